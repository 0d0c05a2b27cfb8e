/*
 * Dispatches wheel messages by their what code. 1000 redraws the view and 2000 calls
 * g(ACTION.FLING). 3000 posts an ItemSelectedTask to run 200 ms later, only if wheelView.e is
 * non-null; other codes do nothing.
 */
package app.wheel.task;

import android.os.Handler;
import android.os.Message;

import app.wheel.attr.ItemSelectedTask;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.g(WheelView.ACTION.FLING);
                break;
            case 3000:
                WheelView wheelView=this.wheelView;
                // With e null, message 3000 does nothing, so ItemSelectedTask never runs with a
                // null e.
                if(wheelView.e != null) {
                    wheelView.postDelayed(new ItemSelectedTask(wheelView), 200L);
                    break;
                }
                break;
        }
    }
}
