/*
 * Posts the bot's opening greeting into the chat. run adds a SelfMessageView with a fixed welcome
 * text and the current time to the activity's chatContainer.
 */
package app.listener;

import android.widget.LinearLayout;

import app.chat.v7.SelfMessageView;
import com.jallavio.huoyancha.ui.BotChatActivity;

import java.text.SimpleDateFormat;

public class BotGreetingRunnable implements Runnable {
  public final BotChatActivity activity;

  public BotGreetingRunnable(BotChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    LinearLayout container = activity.chatContainer;
    SelfMessageView view = new SelfMessageView(activity);
    view.setMessage("您好，很高兴为您服务！请问有什么可以帮助您的吗？");
    // The time is formatted to the second, using the default locale and time zone.
    view.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .format(System.currentTimeMillis()));//发送时间
    container.addView(view);
  }
}
