/*
 * Logs in from the settings screen, edits the nickname and deletes the account. While logged out,
 * the first click on the person-info row leads to the SMS login screen that Login.bySms drives;
 * the second click opens PersonalInfoActivity. The nickname screen must hide its sex and question
 * controls. Confirming it must close the screen and change the saved user's nickname.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.SettingActivity;
import com.privevia.user.login.ui.PersonalInfoActivity;
import com.privevia.user.login.ui.PersonalInfoModActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.LoginManager;
import testing.Backend;

/** From settings, edit the nickname on a screen showing only its text field (a phone account's number stays fixed), then delete the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editNicknameThenDeleteAccount() {
        LoginManager.logout();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.personInfoView.performClick();
        Login.bySms("13900000020");
        settings.personInfoView.performClick();
        PersonalInfoActivity info = Login.next(PersonalInfoActivity.class);

        info.phoneRow.performClick();
        // For an account logged in by phone, tapping the phone row only answers with a toast; no
        // edit screen is expected.
        assertTrue(Backend.idleUntil(() -> "手机号码不能修改".equals(ShadowToast.getTextOfLatestToast())));

        info.nicknameRow.performClick();
        PersonalInfoModActivity mod = Login.next(PersonalInfoModActivity.class);
        assertEquals(View.GONE, mod.sexGroup.getVisibility());
        assertEquals(View.GONE, mod.questionLayout.getVisibility());
        mod.valueEdit.setText("小王");
        mod.confirmButton.performClick();
        assertTrue(Backend.idleUntil(mod::isFinishing));
        assertEquals("小王", LoginManager.getUser().getNickname());

        // Deleting takes the positive button of the confirm dialog. The info screen must then
        // finish with no user logged in.
        info.findViewById(R.id.btn_del_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.idleUntil(info::isFinishing));
        assertTrue(!LoginManager.isLoggedIn());
    }
}
