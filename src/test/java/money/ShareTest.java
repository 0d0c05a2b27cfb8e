/*
 * Opens the promoter screen for a new user and waits for the share code to match the user's invite
 * code. It then checks the discount label and expects the withdrawal button to be refused with a
 * toast.
 */
package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.share.ShareAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Backend;

/** The promoter screen shows the user's share code and terms; with no earnings withdrawal is refused. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareCodeAndNoWithdrawal() throws Exception {
        BackendServer server = Backend.start();
        UserDO user = Backend.login("13900000023", false);
        ShareAppActivity a = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        TextView code = a.findViewById(R.id.tv_share_code);
        assertTrue(Backend.idleUntil(() -> user.inviteCode.equals(code.getText().toString())));
        // This is read without its own wait, relying on the label having been filled by the time
        // the share code loaded.
        assertEquals("9.0折", ((TextView) a.findViewById(R.id.tv_share_code_money)).getText().toString());
        a.findViewById(R.id.btn_request_cash).performClick();
        assertTrue(Backend.idleUntil(() -> "没有提现金额，请推广后再来吧".equals(ShadowToast.getTextOfLatestToast())));
    }
}
