/*
 * Fills the province list of SelectGaodeCityActivity from an Api result: success closes the
 * loading dialog and, if the province adapter already exists, hands it the returned list; failure
 * closes the dialog and toasts the server message.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

import java.util.List;

import lib.core.base.util.ToastUtil;

public class GaodeCitiesCallback implements Api.Callback{
    public final SelectGaodeCityActivity activity;
    public GaodeCitiesCallback(SelectGaodeCityActivity selectGaodeCityActivity) {
        this.activity = selectGaodeCityActivity;
    }

    @Override
    public void OnSuccess(Object data) {
        List provinces = (List) data;
        activity.loadingDialog.dismiss();
        if (null != activity.provinceAdapter) {
            activity.provinceAdapter.setData(provinces);
        }
    }

    @Override
    public void onFial(int error_code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }
}
