/*
 * Click handler that makes its view act as a back button by forwarding every click to the given
 * WebViewActivity's onBackPressed.
 */
package app.main.listener;

import android.view.View;

import com.evravan.mfctyy.ui.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public BackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
