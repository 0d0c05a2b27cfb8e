package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privevia.user.login.ui.LoginSmsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.LoginManager;
import backend.BackendServer;
import testing.Backend;

/** Test steps shared by the account tests: the screen the app started next, and SMS login through the app's screen. */
final class Login {
    static final BackendServer server = Backend.start();

    /** Builds the activity the app started last, checking its class. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** On the SMS login screen the app just opened: asks for a code, types it, logs in. */
    static void bySms(String phone) {
        LoginSmsActivity sms = next(LoginSmsActivity.class);
        sms.phoneEdit.setText(phone);
        String before = server.lastSmsCode(phone);
        sms.smsCodeView.performClick();
        assertTrue(Backend.idleUntil(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before)));
        sms.smsCodeEdit.setText(server.lastSmsCode(phone));
        sms.loginButton.performClick();
        assertTrue(Backend.idleUntil(sms::isFinishing));
        assertEquals(phone, LoginManager.getUser().getPhone());
    }
}
