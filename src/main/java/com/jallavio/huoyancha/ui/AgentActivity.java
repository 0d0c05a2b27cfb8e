/*
 * Builds its content in code as one padded TextView joining the sales phone and WeChat ID read
 * from AppUtil, with no layout resource.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.helper.AppUtil;

/**
 * 代理商 page of the personal centre: how to reach the sales advisor.
 */
public class AgentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("代理商");
        TextView text = new TextView(this);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        text.setPadding(40, 40, 40, 40);
        text.setText("成为代理商，请联系销售顾问：" + AppUtil.getSalesPhone() + "\n微信：" + AppUtil.getSalesWechat());
        setContentView(text);
    }
}
