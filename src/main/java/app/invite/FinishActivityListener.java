/*
 * Click handler that finishes the invite-code entry activity passed to its constructor, closing
 * that screen.
 */
package app.invite;

import android.view.View;

import com.privevia.user.invite.UseInviteCodeActivity;

public class FinishActivityListener implements View.OnClickListener {

	public final UseInviteCodeActivity activity;

	public FinishActivityListener(UseInviteCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
