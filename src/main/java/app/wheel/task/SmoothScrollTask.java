/*
 * Advances one fling on a wheel by being run again and again on a schedule. Each run moves
 * totalScrollY by velocity/100, holds it at the ends unless wheelView.z is set, and lowers the
 * velocity by 20 toward zero. Once |velocity| is 20 or less, the run calls wheelView.a() and sends
 * message 2000; otherwise it sends 1000.
 */
package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;

    public final float initialVelocity;
    /**
     * 0x7fffffff marks "not yet set". As a float it is about 2.1e9, far above any clamped speed,
     * so only the first run matches it.
     */
    public float velocity=0x7fffffff;

    public SmoothScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity=initialVelocity;
    }

    @Override
    public final void run() {
        //第一次运行，初始化速度
        if(this.velocity== 0x7fffffff) {
            // The starting speed is clamped to ±2000: 3500 becomes 2000, -2500 becomes -2000, and
            // 800 stays 800.
            if(Math.abs(this.initialVelocity) > 2000.f) {
                velocity=this.initialVelocity > 0.f ? 2000.f : -2000.f;
            }
            else {
                velocity=this.initialVelocity;
            }
        }
        //速度过小时，就不滚动
        if(Math.abs(velocity) >= 0.f && Math.abs(velocity) <= 20.f) {
            wheelView.a();
            sendMessage(2000);
            return;
        }
        // The step is truncated toward zero, so velocity 2000 moves 20 px and 50 moves 0. A
        // positive velocity lowers totalScrollY.
        int i=(int)(velocity/100.f);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY()-i);
        //终点位置，如果位置在顶部或者底部，返回顶部或者底部
        if(!wheelView.z) {
            float itemHeight=wheelView.getItemHeight();
            float top=(-wheelView.getInitPosition())*itemHeight;
            float bottom=(wheelView.getItemsCount()-1-wheelView.getInitPosition())*itemHeight;
            // Within a quarter item of an end, that end becomes the position before this step.
            // Example: itemHeight 100, top 0, totalScrollY 10 and i 20 give top 30, so the step is
            // undone and velocity becomes 40.
            if(wheelView.getTotalScrollY()-itemHeight*0.25 < top) {
                top=wheelView.getTotalScrollY()+i;
            }
            else if(wheelView.getTotalScrollY()+itemHeight*0.25 > bottom) {
                bottom=wheelView.getTotalScrollY()+i;
            }
            if(wheelView.getTotalScrollY() <= top) {
                velocity=40.f;
                wheelView.setTotalScrollY((int)top);
            }
            else if(wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int)bottom);
                velocity=-40.f;
            }
        }
        // After a reversal, the 40 drops to 20 here, so the next run meets the stop check and ends
        // the fling.
        if(velocity < 0.f) {
            velocity+=20.f;
        }
        else {
            velocity-=20.f;
        }
        sendMessage(1000);
    }

    /**
     * The codes sent here match WheelMessageHandler's cases: 1000 redraws the view and 2000 calls
     * g(ACTION.FLING).
     */
    private void sendMessage(int what) {
        wheelView.getHandler().sendEmptyMessage(what);
    }
}
