/*
 * Runnable that passes the wheel's current item index to wheelView.e.a. WheelMessageHandler posts
 * it 200 ms after message 3000, but only when e is non-null.
 */
package app.wheel.attr;

import com.contrarywind.view.WheelView;

public class ItemSelectedTask implements Runnable {
    public final WheelView wheelView;

    public ItemSelectedTask(WheelView wheelView) {
        this.wheelView=wheelView;
    }

    @Override
    public void run() {
        wheelView.e.a(wheelView.getCurrentItem());
    }
}
