/*
 * Shows the bot chat screen, with a back button, a scrolling message container, an input field and
 * a send button, each wired in onCreate to a listener built from this activity. About one second
 * after creation a greeting runnable is posted to the UI thread. The public view fields and the
 * self-reference are where those listeners and the runnable can reach the screen's views.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.core.base.util.ToastUtil;
import app.listener.BotChatCloseClickListener;
import app.listener.BotGreetingRunnable;
import app.listener.SendMessageClickListener;
import app.chat.v7.PhoneInputView;

import com.jallavio.huoyancha.R;

public class BotChatActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public BotChatActivity activity;
    public ScrollView chatScrollView;
    public LinearLayout chatContainer;
    public EditText inputEditText;
    public TextView sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot_chat);
        activity = this;
        ToastUtil.fitStatusBar(activity);

        findViewById(R.id.iv_back).setOnClickListener(new BotChatCloseClickListener(this));
        chatScrollView = findViewById(R.id.scrollView);
        chatContainer = findViewById(R.id.ll_chat_message);

        // The post runs on this thread's looper only after onCreate has returned, so the input and
        // send views assigned below are already set when it fires.
        new Handler().postDelayed(new BotGreetingRunnable(this), 1000);

        inputEditText = findViewById(R.id.et_send);
        sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(new SendMessageClickListener(this));
    }


    /**
     * Each call builds a new PhoneInputView bound to this activity; nothing here keeps the
     * instance.
     */
    public PhoneInputView createAdapter() {
        return new PhoneInputView(this);
    }
}
