/*
 * Runs repeating tasks on one shared scheduler with a single daemon thread named LFScheduler, so
 * the thread does not keep the JVM alive. runTaskTimer returns a TimerTask whose future field lets
 * callers cancel or inspect the schedule.
 */
package ml.luxinfine.helper.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SchedulerUtils {
    /**
     * With one thread, tasks run one at a time, so a slow task delays all others;
     * scheduleAtFixedRate also stops repeating a task once it throws.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "LFScheduler");
        thread.setDaemon(true);
        return thread;
    });

    // Runs the task every period, the first time one period from now
    public static TimerTask runTaskTimer(Runnable task, long period, TimeUnit unit) {
        return new TimerTask(executor.scheduleAtFixedRate(task, period, period, unit));
    }

    public static final class TimerTask {
        public final ScheduledFuture<?> future;

        TimerTask(ScheduledFuture<?> future) {
            this.future = future;
        }
    }
}
