package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jallavio.huoyancha.ui.BotChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.chat.v7.PhoneInputView;
import app.chat.v7.SelfMessageView;
import app.chat.v7.TheirMessageView;
import testing.Backend;

/** The bot greets, echoes a message, asks for a phone number, rejects a short one and submits an 11-digit one. */
@RunWith(RobolectricTestRunner.class)
public class BotChatTest {

    @Test
    public void leavePhoneNumber() {
        Backend.start();
        BotChatActivity chat = Robolectric.buildActivity(BotChatActivity.class).setup().get();
        // One second of looper time lets the bot's first message appear. It sits at index 0 as a
        // SelfMessageView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(chat.chatContainer.getChildAt(0) instanceof SelfMessageView);

        chat.inputEditText.setText("想注册商标");
        chat.sendButton.performClick();
        // The user's text is added at once as a TheirMessageView at index 1, with no looper time
        // needed.
        assertEquals("想注册商标", ((TheirMessageView) chat.chatContainer.getChildAt(1)).messageView.getText().toString());
        // Another 1.5 seconds lets the bot add its phone input card at index 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        PhoneInputView card = (PhoneInputView) chat.chatContainer.getChildAt(2);

        // A 7-digit number is rejected with a toast that says the number is wrong.
        card.phoneInput.setText("1391234");
        card.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        card.phoneInput.setText("13912345678");
        card.sendButton.performClick();
        // The 11-digit number goes to the backend in the background, so the test waits until the
        // confirmation dialog appears.
        assertTrue(Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("感谢您的提交，我们会第一时间给您联系，请保持电话畅通!", shadowOf(done).getMessage().toString());
        // Confirming the dialog finishes the chat screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }
}
