/*
 * Follows the 我的 tab of the main screen from logged out through an SMS login started from its
 * header. The name view is looked up only after idleUntil, because the tab's content appears after
 * the tab switch. Pausing and resuming then makes the same view show the saved nickname. A fresh
 * MainActivity must make the test server record OPEN_INDEX for the phone. The profile row and the
 * settings icon are checked through the activities they start.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.MainActivity;
import com.jallavio.huoyancha.ui.SettingActivity;
import com.privevia.user.login.ui.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.LoginManager;
import testing.Backend;

/** Jobs 18 and 26: the 我的 tab shows a guest, logs in from its header, then shows the phone and opens the profile; visits are tracked once logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void guestLogsInFromHeaderAndVisitsAreTracked() {
        LoginManager.logout();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().tabHost.setCurrentTabByTag("我的");
        Backend.idleUntil(() -> main.get().findViewById(R.id.tv_name) != null);
        TextView name = main.get().findViewById(R.id.tv_name);
        assertEquals("游客", name.getText().toString());

        main.get().findViewById(R.id.ll_head).performClick();
        Login.bySms("13900000018");
        main.pause().resume();
        assertEquals(LoginManager.getUser().getNickname(), name.getText().toString());
        // This second MainActivity, created after login, is what the OPEN_INDEX record is awaited
        // for.
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(Backend.idleUntil(() -> Login.server.trackTypes("13900000018").contains("OPEN_INDEX")));

        main.get().findViewById(R.id.rl_person_info).performClick();
        Login.next(PersonalInfoActivity.class);
        main.get().findViewById(R.id.iv_setting).performClick();
        Login.next(SettingActivity.class);
    }
}
