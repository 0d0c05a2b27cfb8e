/*
 * Chat row for entering a phone number. It inflates its layout and finds the input and send views.
 * It then hands itself to PhoneTextWatcher, which updates the button and keyboard, and to
 * SendPhoneClickListener, which checks the number and submits it.
 */
package app.chat.v7;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallavio.huoyancha.R;

public class PhoneInputView extends RelativeLayout {
    public EditText phoneInput;
    public TextView sendButton;

    public PhoneInputView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_bot_chat_phone, this);
        this.phoneInput = (EditText) findViewById(R.id.et_phone);
        this.sendButton = (TextView) findViewById(R.id.tv_send_phone);
        // Both listeners read phoneInput and sendButton through this view, so those fields must be
        // assigned before the listeners are attached.
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        this.sendButton.setOnClickListener(new SendPhoneClickListener(this));
    }
}
