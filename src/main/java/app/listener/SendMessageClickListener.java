/*
 * Sends a chat message. It hides the keyboard, takes and clears the input, and adds the text to
 * chatContainer as a time-stamped TheirMessageView. It then schedules the bot reply after 1 s and
 * a scroll to the bottom after 1.5 s.
 */
package app.listener;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.common.AppUtils;
import app.chat.v7.TheirMessageView;
import com.jallavio.huoyancha.ui.BotChatActivity;

import java.text.SimpleDateFormat;

public class SendMessageClickListener implements View.OnClickListener {
  public final BotChatActivity activity;

  public SendMessageClickListener(BotChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AppUtils.hideKeyboard(activity.activity);
    String textContent = activity.inputEditText.getText().toString(); // 输入内容
    activity.inputEditText.setText("");

    LinearLayout container

        = activity.chatContainer;
    TheirMessageView view = new TheirMessageView(activity);
    view.setMessage(textContent);
    view.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .format(System.currentTimeMillis()));//发送时间
    container.addView(view);

    // Both Handlers use the clicking thread's looper. The scroll is due 500 ms after the reply, so
    // it runs once the reply view is added. Empty input is still posted.
    new Handler().postDelayed(new BotSendReplyRunnable(activity, textContent),
        1000);

    new Handler().postDelayed(new BotScrollRunnable(activity), 1500);
  }
}
