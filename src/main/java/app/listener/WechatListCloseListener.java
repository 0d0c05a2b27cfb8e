/*
 * Click handler that closes the WeChat list screen by calling finish on the WechatListActivity it
 * was built with.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.WechatListActivity;

public class WechatListCloseListener implements View.OnClickListener {

    public final WechatListActivity activity;

    public WechatListCloseListener(WechatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
