/*
 * Opens the bot chat screen from the service detail page. It starts BotChatActivity from
 * activity.self with a plain intent carrying no extras.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.ui.BotChatActivity;
import com.jallavio.huoyancha.ui.ServiceDetailActivity;

public class OpenBotChatListener implements View.OnClickListener {
  public final ServiceDetailActivity activity;

  public OpenBotChatListener(ServiceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Context context = activity.self;
    int flag = BotChatActivity.DEFAULT_VALUE;
    context.startActivity(new Intent(context, BotChatActivity.class));
  }
}
