/*
 * Works with ProgressWebView: the view's progressBar is shown when a page starts and hidden when
 * it finishes, while ProgressWebChromeClient updates the value in between.
 */
package lib.assemble.base.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privevia.assemble.webview.ProgressWebView;

/**
 * Keeps links inside the web view and shows the bar while a page loads.
 */
public class ProgressWebViewClient extends WebViewClient {
    public final ProgressWebView webView;

    public ProgressWebViewClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url here and returning true keeps links in this view instead of handing them
        // to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.progressBar.setVisibility(View.INVISIBLE);
    }
}
