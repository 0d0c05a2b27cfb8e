package lib.common.base.schedule;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The process-wide timer that runs ScheduleTasks, and the tasks it holds.
 */
public class TaskScheduler {
    private static TaskScheduler instance;

    public final Timer timer = new Timer(true);
    public final List<ScheduleTask> tasks = new ArrayList<>();

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }
}
