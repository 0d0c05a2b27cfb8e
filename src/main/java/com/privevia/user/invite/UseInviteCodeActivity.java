/*
 * Lets a logged-in user enter an invite code: a paste button and a submit button each get a
 * listener built with this activity, and the invite header closes it. Without a login it shows a
 * tip and finishes instead of setting up any views.
 */
package com.privevia.user.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import lib.core.base.util.ToastUtil;
import app.common.AppUtils;
import app.invite.FinishActivityListener;
import app.invite.PasteClipboardListener;
import app.invite.SubmitInviteCodeListener;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

public class UseInviteCodeActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public View inviteView;
    public EditText inviteCodeEdit;
    public View writeCodeView;
    public View pasteView;
    public UserDO user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_invite_code);
        if (AppUtils.isLoggedIn()) {
            ToastUtil.setupActivity(this);
            this.user = AppUtils.getCurrentUser();
            this.inviteView = findViewById(R.id.tv_invite);
            findViewById(R.id.iv_invite);
            this.inviteView.setOnClickListener(new FinishActivityListener(this));
            this.inviteCodeEdit = (EditText) findViewById(R.id.et_invite_code);
            this.writeCodeView = findViewById(R.id.btn_writeinvitecode);
            this.pasteView = findViewById(R.id.btn_paste);
            this.pasteView.setOnClickListener(new PasteClipboardListener(this));
            this.writeCodeView.setOnClickListener(new SubmitInviteCodeListener(this));
            // Returning here keeps the logged-in path from reaching the tip and finish() below.
            return;
        }
        ToastUtil.showTip("请先登录");
        finish();
    }

}
