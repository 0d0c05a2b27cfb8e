/*
 * Follows the invite award from refusal to payout. With no friends, the cash button only gives a
 * toast. Two friends writing the user's code through the backend raise the award to 100.0, and the
 * confirm dialog then opens the withdrawal screen. There, CashTest's helpers pick the last card
 * and expect the result screen.
 */
package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.cash.ui.CashActivity;
import com.privevia.user.invite.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Backend;

/**
 * The invite screen shows the code, refuses the award below 100, and after two friends used
 * the code turns the award into coins and leads to the phone-credit withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void awardToCredit() throws Exception {
        BackendServer server = Backend.start();
        UserDO me = Backend.login("13900000224", false);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(me.inviteCode, ((EditText) a.findViewById(R.id.et_invite_code)).getText().toString());
        a.findViewById(R.id.tv_cash).performClick();
        assertTrue(Backend.idleUntil(() -> "新人奖励金不足100元暂时不能提现".equals(ShadowToast.getTextOfLatestToast())));

        for (String phone : new String[]{"13900000324", "13900000424"}) {
            UserDO friend = Backend.login(phone, false);
            // Each friend applies the code by a direct backend call as that friend, without the
            // form that InviteCodeTest covers.
            Backend.post("/user/writeInviteCode", "user_id", "" + friend.id, "use_invite_code", me.inviteCode);
        }
        // Logging back in as the inviter makes the new screen load the inviter's award.
        Backend.login(me.phone, false);
        InviteActivity b = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView award = b.findViewById(R.id.tv_award);
        // Two uses bring the award from below 100 to 100.0, which clears the threshold named in
        // the earlier refusal.
        assertTrue(Backend.idleUntil(() -> "100.0".equals(award.getText().toString())));
        b.findViewById(R.id.tv_cash).performClick();
        assertTrue(Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the contacts tab has asked for its permission before
        assertTrue(Backend.idleUntil(() -> {
            Intent next = shadowOf(b).getNextStartedActivity();
            return next != null && CashActivity.class.getName().equals(next.getComponent().getClassName());
        }));

        // The withdrawal screen is built fresh rather than from the captured intent.
        CashActivity c = CashTest.open();
        // Index 3 is the last of the four cards that open waits for.
        CashTest.pickCard(c, 3);
        c.findViewById(R.id.btn_apply).performClick();
        assertTrue(Backend.idleUntil(() -> CashTest.resultShown(c)));
    }
}
