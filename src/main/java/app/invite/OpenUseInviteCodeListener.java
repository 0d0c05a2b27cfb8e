/*
 * Launches UseInviteCodeActivity from the invite activity on click. The intent carries no extras,
 * so the entry screen receives nothing from the caller.
 */
package app.invite;

import android.view.View;

import com.privevia.user.invite.InviteActivity;
import com.privevia.user.invite.UseInviteCodeActivity;

/**
 * 打开使用邀请码 监听器
 */
public class OpenUseInviteCodeListener implements View.OnClickListener {

	public final InviteActivity activity;

	public OpenUseInviteCodeListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final InviteActivity activity = this.activity;
		activity.startActivity(new android.content.Intent(activity, UseInviteCodeActivity.class));
	}
}
