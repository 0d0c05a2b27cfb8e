/*
 * Builds a plain-text invitation from the app name and the activity's downloadUrl and inviteCode.
 * It sends the text through the system share chooser.
 */
package app.invite;

import android.content.Intent;
import android.view.View;

import lib.core.base.util.ToastUtil;

import com.privevia.user.invite.InviteActivity;

/**
 * 分享邀请 监听器
 */
public class ShareInviteListener implements View.OnClickListener {

    public final InviteActivity activity;

    public ShareInviteListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InviteActivity activity = this.activity;

        // If downloadUrl or inviteCode is null, it is concatenated as the text "null", so both
        // must be set before this click.
        String shareContent = "欢迎下载【" + ToastUtil.getAppName(activity)
                + "】（也可在应用商店搜索），下载地址： "
                + activity.downloadUrl + " ,安装之后记得填写我的邀请码 "
                + activity.inviteCode
                + " 即可获得100元话费";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享邀请码");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser shows the target picker on every share instead of reusing a default app.
        activity.startActivity(Intent.createChooser(sendIntent, "分享邀请码"));
    }
}
