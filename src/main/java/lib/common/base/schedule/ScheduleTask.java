package lib.common.base.schedule;

import java.util.TimerTask;

/**
 * A repeating task run by TaskScheduler's timer; running is true once it has been started.
 */
public class ScheduleTask extends TimerTask {
    public boolean running;

    @Override
    public void run() {
        running = true;
    }
}
