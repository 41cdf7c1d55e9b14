/*
 * WebView client that loads every requested URL in the same WebView and returns true to mark each
 * navigation as handled.
 */
package app.main.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evravan.mfctyy.ui.WebViewActivity;

public class UrlOverrideWebViewClient extends WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
    public UrlOverrideWebViewClient(WebViewActivity webViewActivity) {
    }
}
