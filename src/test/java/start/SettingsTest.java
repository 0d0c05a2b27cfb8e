/*
 * Checks the settings screen before and after login. The logout entry is hidden while logged out.
 * It is checked as visible on a new settings screen built after the SMS login, since the first one
 * was created before it. The privacy entry must open H5WebviewActivity with the CMS page URL in
 * EXTRA_URL. Confirming the logout dialog must clear the login and close the settings screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jallavio.huoyancha.ui.SettingActivity;
import com.privevia.assemble.base.H5WebviewActivity;
import com.jallavio.huoyancha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.LoginManager;
import testing.Backend;

/** Settings open the CMS pages in the in-app web view and log out after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void privacyPageAndLogout() {
        LoginManager.logout();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        settings.personInfoView.performClick(); // not logged in: "请先登录" and the login screen
        Login.bySms("13900000019");
        settings = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_logout).getVisibility());

        settings.privacyView.performClick();
        H5WebviewActivity page = Login.next(H5WebviewActivity.class);
        assertEquals("http://cms.example/index.php/Home/Index/page.html?id=117", page.getIntent().getStringExtra(H5WebviewActivity.EXTRA_URL));

        // Logging out goes through the positive button of the latest AlertDialog; idleUntil then
        // waits until LoginManager reports no login.
        settings.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.idleUntil(() -> !LoginManager.isLoggedIn()));
        assertTrue(settings.isFinishing());
    }
}
