/*
 * Finishes a cash-withdrawal request started by CashRequestDialog: both outcomes hide the loading
 * dialog, and success also closes the form with a toast, while failure shows the server message.
 */
package app.share;

import app.api.RequestHelper;
import app.common.AppUtils;
import app.common.loading.LoadingDialog;

public class CashRequestCallback implements RequestHelper.Callback<Object> {

    public final CashRequestDialog dialog;
    public final LoadingDialog loadingDialog;

    public CashRequestCallback(CashRequestDialog dialog, LoadingDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(Object entity) {
        loadingDialog.dismiss();
        dialog.dismiss();
        AppUtils.showToast("申请提现成功");
    }

    @Override
    public void onFailure(int code, String message) {
        // The form stays open on failure so the user can correct it and resubmit.
        loadingDialog.dismiss();
        AppUtils.showToast(message);
    }
}
