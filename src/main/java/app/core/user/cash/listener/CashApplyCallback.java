/*
 * Handles the answer to a withdrawal request made from CashActivity. Both outcomes first hide the
 * loading indicator. A failure shows the message as a warning. On success the returned user is
 * stored through AppUtils.saveUser, CashResultActivity opens and the cash screen finishes.
 */
package app.core.user.cash.listener;

import android.content.Intent;

import app.common.AppUtils;
import app.user.api.CashApi;
import lib.core.base.util.ToastUtil;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.cash.ui.CashActivity;
import com.privevia.user.cash.ui.CashResultActivity;

/**
 * Result of a phone-credit withdrawal: keeps the user with the coins taken off and shows the result screen.
 */
public class CashApplyCallback implements CashApi.CashCallback {
    public final CashActivity activity;

    public CashApplyCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.hideLoading();
        ToastUtil.showWarning(message);
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.hideLoading();
        // The result must be a UserDO; any other type throws ClassCastException here.
        AppUtils.saveUser((UserDO) result);
        activity.startActivity(new Intent(activity, CashResultActivity.class));
        activity.finish();
    }
}
