/*
 * Container screen: the promoter content lives in ShareFragment, and this activity supplies only
 * the layout and the back action.
 */
package com.privevia.user.share;

import android.os.Bundle;

import com.jallavio.huoyancha.R;
import com.privevia.assemble.base.BaseActivity;

import app.share.ShareAppCloseListener;
import app.share.ShareFragment;

/**
 * "分享赚钱" screen: hosts ShareFragment (promoter code, earnings, withdrawal) under a back button.
 */
public class ShareAppActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        findViewById(R.id.iv_back).setOnClickListener(new ShareAppCloseListener(this));
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // ShareFragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_share_content, new ShareFragment()).commit();
        }
    }
}
