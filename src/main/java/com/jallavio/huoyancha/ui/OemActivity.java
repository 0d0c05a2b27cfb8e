/*
 * Shows a single TextView made in code, filled with the sales phone and WeChat ID from AppUtil
 * instead of a layout file.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.helper.AppUtil;

/**
 * OEM贴牌 page of the personal centre: how to reach the sales advisor.
 */
public class OemActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("OEM贴牌");
        TextView text = new TextView(this);
        // Padding is given in pixels, not dp, so its size shrinks visually as screen density
        // grows.
        text.setPadding(40, 40, 40, 40);
        text.setText("OEM贴牌合作，请联系销售顾问：" + AppUtil.getSalesPhone() + "\n微信：" + AppUtil.getSalesWechat());
        setContentView(text);
    }
}
