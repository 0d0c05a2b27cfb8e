/*
 * Chat bubble for the other side's message. It works like SelfMessageView, storing text through
 * setMessage and setTime and showing only non-empty values. It also loads a head image at
 * construction, but only when a user is logged in; otherwise the image from the layout stays.
 */
package app.chat.v7;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppUtils;

import com.bumptech.glide.Glide;
import com.jallavio.huoyancha.R;

public class TheirMessageView extends RelativeLayout {
    public ImageView headImageView;
    public String message;
    public TextView messageView;
    public String time;
    public TextView timeView;

    public TheirMessageView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_bot_chat_msg_theirs, this);
        this.messageView = (TextView) findViewById(R.id.tv_message);
        this.timeView = (TextView) findViewById(R.id.tv_time);
        this.headImageView = (ImageView) findViewById(R.id.iv_headimg);
        if (AppUtils.isLoggedIn()) {
            String headimg = AppUtils.getCurrentUser().getHeadimg();
            // Glide loads the current user's head image URL asynchronously and shows
            // img_photo_default until the load completes.
            Glide.with(getContext()).load(headimg).placeholder(R.drawable.img_photo_default).into(this.headImageView);
        }
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
        }
        if (!TextUtils.isEmpty(this.time)) {
            this.timeView.setText(this.time);
        }
    }

    /**
     * An empty or null message is kept in the field but does not clear text already shown.
     */
    public void setMessage(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message)) {
            this.messageView.setText(message);
        }
    }

    /**
     * The same rule applies to time: an empty value is stored, and the old time stays visible.
     */
    public void setTime(String time) {
        this.time = time;
        if (!TextUtils.isEmpty(time)) {
            this.timeView.setText(time);
        }
    }
}
