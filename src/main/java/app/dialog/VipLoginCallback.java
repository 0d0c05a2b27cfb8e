/*
 * Continues a VIP purchase after login by starting VipCenterActivity from the context of the
 * dialog that asked for the login.
 */
package app.dialog;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class VipLoginCallback implements LoginBaseActivity.LoginCallback {
    
    public final VipDialog dialog;

    public VipLoginCallback(VipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoggedIn(UserDO user) {
        // The returned user is ignored; only the dialog's context is used here.
        VipCenterActivity.start(dialog.getContext());
    }
}
