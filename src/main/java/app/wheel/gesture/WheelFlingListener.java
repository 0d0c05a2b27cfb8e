/*
 * Turns a fling on the wheel into repeated SmoothScrollTask runs. It calls wheelView.a() first,
 * then schedules the task on wheelView.h with no first delay and 5 ms between runs, and stores the
 * handle in wheelView.i.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.wheel.task.SmoothScrollTask;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView=this.wheelView;
        wheelView.a();
        wheelView.i = wheelView.h.scheduleWithFixedDelay(new SmoothScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        // Returning true tells the detector the fling was handled.
        return true;
    }
}
