/*
 * Opens the invite rules page in the in-app web view activity when clicked. The page address is
 * fixed in code, so pointing to another page means editing this listener.
 */
package app.invite;

import android.view.View;

import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.user.invite.InviteActivity;

/**
 * 展示邀请规则 监听器
 */
public class OpenInviteRulesListener implements View.OnClickListener {

    public final InviteActivity activity;

    public OpenInviteRulesListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        H5WebviewActivity.start(activity, "http://rules.app.example/index.php/home/index/page.html?id=51");
    }
}
