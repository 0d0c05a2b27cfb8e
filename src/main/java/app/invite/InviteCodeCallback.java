/*
 * Receives the result of submitting an invite code, and a failure shows the message as a toast. A
 * success casts the data to the updated UserDO and stores it with AppUtils.saveUser. It then shows
 * a one-button dialog whose ConfirmFinishListener closes the entry activity, so the saved user is
 * already in place before the dialog appears.
 */
package app.invite;

import lib.core.base.util.ToastUtil;
import app.base.common.dialog.message.MessageDialog;
import app.common.AppUtils;
import app.user.api.InviteRequest;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.UseInviteCodeActivity;

public class InviteCodeCallback implements InviteRequest.InviteRequestCallback {
    public final UseInviteCodeActivity activity;

    public InviteCodeCallback(UseInviteCodeActivity activity) {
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
        builder.message = "邀请码填写成功";
        builder.positiveText = "确定";
        builder.positiveListener = new ConfirmFinishListener(this);
        builder.create().show();
    }
}
