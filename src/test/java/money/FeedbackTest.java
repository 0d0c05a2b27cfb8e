/*
 * Submits feedback on one feedback screen, then opens a second screen to see the answer. An empty
 * submission is first refused with a toast. The unread dot then shows, and opening the reply tab
 * lists the single reply and hides the dot.
 */
package money;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.privevia.user.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Backend;

/** Submit feedback, the unread badge lights, the reply tab lists the answer and clears the badge. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void submitThenSeeReply() throws Exception {
        BackendServer server = Backend.start();
        Backend.login("13900000021", false);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.btn_feedback).performClick();
        assertTrue(Backend.idleUntil(() -> "请填写".equals(ShadowToast.getTextOfLatestToast())));
        Thread.sleep(900); // past the double-click guard
        ((EditText) a.findViewById(R.id.et_feedback)).setText("导出失败怎么办");
        a.findViewById(R.id.btn_feedback).performClick();
        assertTrue(Backend.idleUntil(() -> "您的反馈已提交，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast())));

        // A fresh screen is built so the unread state is loaded again now that a reply exists.
        a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View dot = a.findViewById(R.id.v_red_dot);
        assertTrue(Backend.idleUntil(() -> dot.getVisibility() == View.VISIBLE));
        a.findViewById(R.id.tv_reply).performClick();
        RecyclerView list = a.findViewById(R.id.recycler);
        // The dot is hidden as INVISIBLE, not GONE, and the list must hold exactly one reply.
        assertTrue(Backend.idleUntil(() -> list.getChildCount() == 1 && dot.getVisibility() == View.INVISIBLE));
        TextView reply = list.getChildAt(0).findViewById(R.id.tv_reply);
        // The reply must contain a word from the submitted question.
        assertTrue(reply.getText().toString().contains("导出"));
    }
}
