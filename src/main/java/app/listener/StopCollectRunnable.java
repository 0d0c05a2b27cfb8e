/*
 * Runnable that only shows a fixed toast message when run; the activity passed to the constructor
 * is not kept.
 */
package app.listener;

import com.jallavio.huoyancha.ui.MapSearchActivity;

import lib.core.base.util.ToastUtil;

public class StopCollectRunnable implements Runnable {

    public StopCollectRunnable(MapSearchActivity activity) {
    }

    @Override
    public void run() {
        ToastUtil.show("停止采集了");
    }

}
