/*
 * Handles the reward request result for InviteActivity, and a failure shows the message as a
 * toast. A success saves the returned UserDO first. It then shows a dialog whose positive button,
 * through CashDialogListener, opens the cash-out screen.
 */
package app.invite;

import lib.core.base.util.ToastUtil;
import app.base.common.dialog.message.MessageDialog;
import app.common.AppUtils;
import app.user.api.InviteRequest;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.InviteActivity;

public class InviteRewardCallback implements InviteRequest.InviteRequestCallback {
    public final InviteActivity activity;

    public InviteRewardCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object data) {
        UserDO user = (UserDO) data;
        AppUtils.saveUser(user);

        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.message = "100元新人奖励金已到账，请前往提现界面进行提现";
        // Being cancelable lets the user dismiss the dialog and stay on the invite screen without
        // going to cash-out.
        builder.cancelable = true;
        builder.positiveText = "去提现";
        builder.positiveListener = new CashDialogListener(this);
        builder.create().show();
    }
}
