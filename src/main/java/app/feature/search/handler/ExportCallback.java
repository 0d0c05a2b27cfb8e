/*
 * Ends the map merchant export request. Both outcomes dismiss the LoadingDialog2 given at
 * construction and show a toast: a fixed success message, or the server's message on failure.
 */
package app.feature.search.handler;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.ui.MapSearchActivity;

import app.common.AppUtils;
import lib.common.loading.LoadingDialog2;

/** Result of the map merchant export request: closes the progress dialog and tells the user. */
public class ExportCallback implements Api.Callback {
    public final MapSearchActivity activity;
    public final LoadingDialog2 dialog;

    public ExportCallback(MapSearchActivity activity, LoadingDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The response data is not read; only the fact that the request succeeded matters here.
     */
    @Override
    public void OnSuccess(Object data) {
        dialog.dismiss();
        AppUtils.showToast("导出成功，请在导出记录中查看");
    }

    @Override
    public void onFial(int code, String msg) {
        dialog.dismiss();
        AppUtils.showToast(msg);
    }
}
