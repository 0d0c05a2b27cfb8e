/*
 * Submits the invite code typed in UseInviteCodeActivity, and empty input is rejected with a
 * toast. Otherwise the activity user's id and the code are posted to the invite-code endpoint
 * through InviteRequest. ProfileDetailTypeRef and ProfileResultForwarder pass the parsed result to
 * InviteCodeCallback. That callback saves the returned user and shows the success dialog.
 */
package app.invite;

import android.text.TextUtils;
import android.view.View;

import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;
import app.user.api.InviteRequest;
import app.user.api.ProfileDetailTypeRef;
import app.user.api.ProfileResultForwarder;

import com.privevia.user.invite.UseInviteCodeActivity;

/**
 * 点击 提交 的 监听器
 */
public class SubmitInviteCodeListener implements View.OnClickListener {
    public final UseInviteCodeActivity activity;


    public SubmitInviteCodeListener(UseInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UseInviteCodeActivity activity = this.activity;

        String inviteCode = activity.inviteCodeEdit.getText().toString();
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil.show("邀请码不得为空");
            return;
        }

        InviteRequest.InviteRequestCallback callback = new InviteCodeCallback(activity);
        InviteRequest inviteRequest = new InviteRequest();
        // activity.user must already be set; otherwise reading id throws NullPointerException
        // before any request is built.
        int userId = activity.user.id;
        ApiRequest request = ApiRequest.create("http://api.app.example/user" + "/writeInviteCode");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("use_invite_code", inviteCode);
        request.build();

        ProfileResultForwarder forwarder = new ProfileResultForwarder(inviteRequest, callback);
        inviteRequest.request(request, new ProfileDetailTypeRef(inviteRequest), forwarder);
    }
}
