/*
 * Simulates the same account logging in on a second device. The user object from the first SMS
 * login is kept. A second SMS login with the same phone follows, and saving the kept user back
 * makes the app hold the older session. A new MainActivity then syncs the profile, which must sign
 * the user out, show the toast and open the SMS login screen.
 */
package start;

import static org.junit.Assert.assertTrue;

import com.jallavio.huoyancha.ui.MainActivity;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginSmsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.LoginManager;
import app.excel.LoginLauncher;
import testing.Backend;

/** The main screen syncs the profile; a login on another device signs this one out (code 7). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void loginElsewhereForcesLogout() {
        LoginManager.logout();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        LoginLauncher.launchLogin(main, null);
        Login.bySms("13900000002");
        UserDO thisDevice = LoginManager.getUser();
        Robolectric.setupActivity(MainActivity.class);
        // With the current session, the profile sync leaves the user logged in; this is the
        // baseline for the check after the second login.
        assertTrue(Backend.idleUntil(() -> LoginManager.isLoggedIn()));

        LoginLauncher.launchLogin(main, null); // the same account on another device
        Login.bySms("13900000002");
        LoginManager.saveUser(thisDevice);
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(Backend.idleUntil(() -> !LoginManager.isLoggedIn()));
        assertTrue(ShadowToast.showedToast("该账号已经被其他设备登录，请重新登录"));
        Login.next(LoginSmsActivity.class);
    }
}
