/*
 * Closes the bot chat screen by finishing BotChatActivity when the attached view is clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.BotChatActivity;

public class BotChatCloseClickListener implements View.OnClickListener {

    private final BotChatActivity activity;

    public BotChatCloseClickListener(BotChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is saved or confirmed first. The screen simply ends.
        activity.finish();
    }

}
