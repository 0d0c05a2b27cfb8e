/*
 * Runs the invite-code form through four submissions: empty, the user's own code, a friend's code,
 * and the friend's code again on a new screen. submit types the code and taps the button. When a
 * toast text is given, it waits for exactly that toast.
 */
package money;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jallavio.huoyancha.R;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.UseInviteCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Backend;

/** Invite code rules: not empty, not one's own, a friend's once, not twice. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    @Test
    public void inviteCodeRules() throws Exception {
        BackendServer server = Backend.start();
        // The friend logs in first so that their account and code exist. Logging in as me second
        // leaves me as the current user.
        UserDO friend = Backend.login("13900000124", false);
        UserDO me = Backend.login("13900000024", false);
        UseInviteCodeActivity a = Robolectric.buildActivity(UseInviteCodeActivity.class).setup().get();
        submit(a, "", "邀请码不得为空");
        submit(a, me.inviteCode, "不能填写自己的邀请码");
        // Success shows a dialog rather than a toast, so no text is passed.
        submit(a, friend.inviteCode, null);
        assertTrue(Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        a = Robolectric.buildActivity(UseInviteCodeActivity.class).setup().get();
        submit(a, friend.inviteCode, "您已填写过邀请码");
    }

    private static void submit(UseInviteCodeActivity a, String code, String toast) {
        ((EditText) a.findViewById(R.id.et_invite_code)).setText(code);
        a.findViewById(R.id.btn_writeinvitecode).performClick();
        // The expected text doubles as the assertion message, so a timeout names the toast that
        // never came.
        if (toast != null) assertTrue(toast, Backend.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }
}
