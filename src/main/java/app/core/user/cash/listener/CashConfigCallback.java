package app.core.user.cash.listener;

import app.user.api.CashApi;
import lib.core.base.util.ToastUtil;

import com.privevia.user.api.domain.CashConfigDO;
import com.privevia.user.cash.ui.CashActivity;

/**
 * Fills the credit cards from the withdrawal config and opens the apply button when withdrawals are open.
 */
public class CashConfigCallback implements CashApi.CashCallback {
    public final CashActivity activity;

    public CashConfigCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onSuccess(Object result) {
        activity.cashConfig = (CashConfigDO) result;
        activity.cashCardAdapter.setData(activity.cashConfig.list);
        activity.setApplyEnabled(activity.cashConfig.open == 1);
    }
}
