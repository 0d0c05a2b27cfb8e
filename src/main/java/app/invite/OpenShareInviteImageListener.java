/*
 * Opens the share-image screen after copying the invite activity's QR code resource into the
 * static field of ShareInviteImageActivity.
 */
package app.invite;

import android.content.Intent;
import android.view.View;

import com.privevia.user.invite.InviteActivity;
import com.privevia.user.invite.ShareInviteImageActivity;

/**
 * 展示分享邀请图 监听器
 */
public class OpenShareInviteImageListener implements View.OnClickListener {

	public final InviteActivity activity;

	public OpenShareInviteImageListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final InviteActivity activity = this.activity;

		// -1 means no resource is set. In that case the static field keeps whatever value it
		// already held, possibly one from an earlier launch.
		if (activity.qrCodeImageRes != -1) {
			ShareInviteImageActivity.qrCodeImageRes = activity.qrCodeImageRes;
		}
		activity.startActivity(new Intent(activity, ShareInviteImageActivity.class));
	}
}
