/*
 * Scrolls the bot chat's ScrollView to its bottom so the newest message shows.
 * SendMessageClickListener posts this after the reply.
 */
package app.listener;

import android.widget.ScrollView;

import com.jallavio.huoyancha.ui.BotChatActivity;

public class BotScrollRunnable implements Runnable {
  public final BotChatActivity activity;

  public BotScrollRunnable(BotChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.chatScrollView.fullScroll(ScrollView.FOCUS_DOWN);
  }
}
