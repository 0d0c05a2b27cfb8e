/*
 * Click handler that closes the Weibo list screen by calling finish on the WeiboListActivity given
 * at construction.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.WeiboListActivity;

/** 微博列表关闭监听器 */
public class WeiboListCloseListener implements View.OnClickListener {

    public final WeiboListActivity activity;

    public WeiboListCloseListener(WeiboListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
