/*
 * Chat bubble for the user's own message, with text and time views taken from its inflated layout.
 * Callers fill it through setMessage and setTime, which keep the value in a field and show it only
 * when it is non-empty.
 */
package app.chat.v7;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallavio.huoyancha.R;

public class SelfMessageView extends RelativeLayout {
    public String message;
    public TextView messageView;
    public String time;
    public TextView timeView;

    public SelfMessageView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_bot_chat_msg_self, this);
        this.messageView = (TextView) findViewById(R.id.tv_message);
        this.timeView = (TextView) findViewById(R.id.tv_time);
        ImageView headImageView = findViewById(R.id.iv_headimg);
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
        }
        if (!TextUtils.isEmpty(this.time)) {
            this.timeView.setText(this.time);
        }
    }

    /**
     * A null or empty message is stored but leaves the view unchanged. For example,
     * setMessage("hi") followed by setMessage("") keeps showing "hi" while the field holds "".
     */
    public void setMessage(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message)) {
            this.messageView.setText(message);
        }
    }

    /**
     * Follows the same rule as setMessage: an empty or null time is stored, and the previously
     * shown time stays on screen.
     */
    public void setTime(String time) {
        this.time = time;
        if (!TextUtils.isEmpty(time)) {
            this.timeView.setText(time);
        }
    }
}
