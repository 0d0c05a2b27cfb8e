package lib.assemble.base.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.privevia.assemble.webview.ProgressWebView;

/**
 * Shows the load progress on the web view's bar and hides the bar at 100.
 */
public class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressWebView webView;

    public ProgressWebChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
        webView.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
