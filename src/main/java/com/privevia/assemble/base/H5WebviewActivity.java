/*
 * Shows a web page in-app. start puts the url into the Intent, and onCreate resolves it through
 * ToastUtil.resolveUrl and loads it into the layout's ProgressWebView. The back key first walks
 * back through the page history and only then closes the screen.
 */
package com.privevia.assemble.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jallavio.huoyancha.R;
import com.privevia.assemble.webview.ProgressWebView;

import lib.core.base.util.ToastUtil;

/**
 * In-app web page: loads the url extra in a ProgressWebView.
 */
public class H5WebviewActivity extends BaseActivity {
    public static final String EXTRA_URL = "extra_url";

    public ProgressWebView webView;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, H5WebviewActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_webview);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webview);
        webView.loadUrl(ToastUtil.resolveUrl(getIntent().getStringExtra(EXTRA_URL)));
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page while the web view has one; only at the first page does
        // the activity handle it and close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
