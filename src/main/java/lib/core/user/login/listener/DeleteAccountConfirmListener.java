/*
 * On confirm, dismisses the dialog and posts a delete request carrying the id and token of
 * PersonalInfoActivity.user; success clears the cached user, shows a toast and finishes the
 * screen, while failure only toasts the server's message and clears nothing.
 */
package lib.core.user.login.listener;

import android.content.DialogInterface;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.login.ui.PersonalInfoActivity;

import app.common.AppUtils;
import lib.core.base.util.ToastUtil;
import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;

/**
 * Confirm of the delete-account dialog: deletes the account on the server, clears the user, finishes.
 */
public class DeleteAccountConfirmListener implements DialogInterface.OnClickListener {
    public final PersonalInfoActivity activity;

    public DeleteAccountConfirmListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the request, so the dialog is gone however the request ends.
        dialog.dismiss();
        ApiRequest request = ApiRequest.create("http://api.example/user/deleteUser");
        // activity.user must be non-null here; the id is sent as its decimal string.
        request.addParam("user_id", String.valueOf(activity.user.getId()));
        request.addParam("token", activity.user.getToken());
        new HttpRequester().request(request, new TypeReference<ApiResult<Object>>() {
        }, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                AppUtils.clearUserCache();
                ToastUtil.showToast("账号已注销");
                activity.finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onResult(ApiResult<Object> result) {
            }
        });
    }
}
