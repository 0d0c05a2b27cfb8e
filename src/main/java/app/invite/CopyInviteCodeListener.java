/*
 * Copies the current text of the invite activity's invite-code field to the clipboard through
 * AppUtils.copyText. It then confirms with a toast, which shows even when the field is empty.
 */
package app.invite;

import android.view.View;

import app.common.AppUtils;
import lib.core.base.util.ToastUtil;

import com.privevia.user.invite.InviteActivity;

/**
 * 复制邀请码 监听器
 */
public class CopyInviteCodeListener implements View.OnClickListener {

    public final InviteActivity activity;

    public CopyInviteCodeListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InviteActivity activity = this.activity;

        String inviteCode = activity.inviteCodeEdit.getText().toString();
        AppUtils.copyText(activity, inviteCode);
        ToastUtil.show("邀请码已复制");
    }
}
