/*
 * Shows the result screen after a top-up request, with a back icon and a confirm button whose
 * click handling lives in the two listeners, each given this activity.
 */
package com.privevia.user.cash.ui;

import android.os.Bundle;
import android.view.View;

import app.core.user.cash.listener.CashResultBackListener;
import app.core.user.cash.listener.CashResultConfirmListener;

import com.privevia.assemble.base.BaseActivity;
import com.jallavio.huoyancha.R;

public class CashResultActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0 ;


    /**
     *
     * @Title:  CashResultActivity.java
     * @Description:    提现结果页面
     *
     */

    public View backButton;
    public View confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_result);

        // Both ids must exist in activity_cash_result, because findViewById returns null for a
        // missing id and the setOnClickListener call would then throw.
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new CashResultBackListener(this));

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new CashResultConfirmListener(this));
    }
}
