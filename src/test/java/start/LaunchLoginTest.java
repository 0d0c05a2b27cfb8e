package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.MainActivity;
import com.jallavio.huoyancha.ui.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.LoginManager;
import app.privacy.PrivacyPolicyDialog;
import lib.base.account.prefs.PrefsManager;

/** Jobs 0 and 1: first start from the launcher shows the privacy dialog; agreeing leads to SMS login, then the tab frame. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoginTest {

    /** The launcher activity the manifest names, started with the intent Android would use. */
    public static SplashActivity launch() {
        Login.server.baseUrl();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    @After
    public void firstStartAgain() { // the app's preferences outlive a test's application
        PrefsManager.preferences.edit().clear().commit();
        LoginManager.logout();
    }

    @Test
    public void privacyThenSmsLoginThenMain() {
        launch();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(PrefsManager.preferences.getBoolean("key_agree_privacy_policy", false));
        assertTrue(UMConfigure.isInit); // Umeng's full init ran to its end: its asms companion is there

        Login.bySms("13900000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Login.next(MainActivity.class);
    }
}
