/*
 * Starts the invite-code entry activity from InviteActivity when clicked. It behaves the same as
 * OpenUseInviteCodeListener, so either one can open code entry.
 */
package app.invite;

import android.view.View;

import com.privevia.user.invite.InviteActivity;
import com.privevia.user.invite.UseInviteCodeActivity;

/**
 * 使用邀请码 按钮 监听器
 */
public class OpenUseInviteCodeButtonListener implements View.OnClickListener {

	public final InviteActivity activity;

	public OpenUseInviteCodeButtonListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final InviteActivity activity = this.activity;
		activity.startActivity(new android.content.Intent(activity, UseInviteCodeActivity.class));
	}
}
