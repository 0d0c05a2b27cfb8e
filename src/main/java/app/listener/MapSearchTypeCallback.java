/*
 * Loads the top-level map search types into MapSearchTypeActivity. Success dismisses the loading
 * dialog and passes the returned list to the type adapter; failure dismisses it, toasts the
 * message and finishes the screen.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.ui.MapSearchTypeActivity;

import java.util.List;

import lib.core.base.util.ToastUtil;

public class MapSearchTypeCallback implements Api.Callback {
    public final MapSearchTypeActivity activity;
    public MapSearchTypeCallback(MapSearchTypeActivity mapSearchTypeActivity) {
        this.activity = mapSearchTypeActivity;
    }

    @Override
    public void OnSuccess(Object data) {
        List fatherTypes = (List) data;
        activity.loadingDialog.dismiss();
        activity.typeAdapter.setData(fatherTypes);
    }

    @Override
    public void onFial(int error_code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
        activity.finish();
    }
}
