/*
 * Opens an in-app page chosen by a number passed through the intent. launcher packs the number,
 * and onCreate reads it, sets the title and loads the matching asset. The same number builds the
 * asset file name, so each number used needs its own page_N.html under web.
 */
package com.evravan.mfctyy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.evravan.mfctyy.R;

import app.main.listener.BackClickListener;
import app.main.listener.UrlOverrideWebViewClient;

/**
 * In-app web page. The page number picks a local page: 0 and 4 the user agreement, 1 and 5 the
 * privacy policy.
 */
public class WebViewActivity extends Activity {
    public static final String EXTRA_PAGE = "page";

    /**
     * startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which this intent
     * does not set.
     */
    public static void launcher(Context context, int page) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // A missing extra defaults to 0, which loads page_0.html under the user agreement title.
        int page = getIntent().getIntExtra(EXTRA_PAGE, 0);

        TextView title = findViewById(R.id.tv_web_title);
        // Any number but 1 or 5 gets the user agreement title; for example, page 4 gives that
        // title and loads page_4.html.
        title.setText(page == 1 || page == 5 ? R.string.screens_secret_privacy : R.string.screens_secret_user);
        findViewById(R.id.tv_web_back).setOnClickListener(new BackClickListener(this));

        WebView webView = findViewById(R.id.web_view);
        // Link handling is given to UrlOverrideWebViewClient, built with this activity.
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        webView.loadUrl("file:///android_asset/web/page_" + page + ".html");
    }
}
