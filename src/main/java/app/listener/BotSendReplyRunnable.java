/*
 * Adds the bot's reply to the chat. run appends whatever view activity.createAdapter() returns to
 * chatContainer.
 */
package app.listener;

import com.jallavio.huoyancha.ui.BotChatActivity;

public class BotSendReplyRunnable implements Runnable {
  public final BotChatActivity activity;

  public final String text;

  /**
   * SendMessageClickListener passes the user's typed text here.
   */
  public BotSendReplyRunnable(BotChatActivity activity, String textContent) {
    this.activity = activity;
    this.text = textContent;
  }

  @Override
  public void run() {
    activity.chatContainer.addView(activity.createAdapter());
  }
}
