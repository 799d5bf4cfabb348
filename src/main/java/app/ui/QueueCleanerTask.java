package app.ui;

import app.tasks.DelayedTask;
import app.tasks.TaskQueue;
import app.util.TaskUtils;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Evicts and runs expired idle entries from a TaskQueue. When the queue holds nothing, it marks
 * the queue inactive and ends.
 */
public final class QueueCleanerTask implements Runnable {
    public final Object target;

    /**
     * The int argument is ignored.
     */
    public QueueCleanerTask(Object obj, int i) {
        this.target = obj;
    }

    @Override
    public final void run() {
        TaskQueue taskQueue = (TaskQueue) this.target;
        Executor executor = TaskQueue.executor;
        Objects.requireNonNull(taskQueue);
        while (true) {
            long nanoTime = System.nanoTime();
            long waitNanos;
            cleanup: {
                DelayedTask oldestIdle;
                synchronized (taskQueue) {
                    oldestIdle = null;
                    // Starts below any real value, so the first idle entry is always picked.
                    long longestIdle = Long.MIN_VALUE;
                    int idleCount = 0;
                    int busyCount = 0;
                    for (DelayedTask task : taskQueue.tasks) {
                        if (taskQueue.remainingDelay(task, nanoTime) > 0) {
                            busyCount++;
                            continue;
                        }
                        idleCount++;
                        long idleNanos = nanoTime - task.startTime;
                        if (idleNanos > longestIdle) {
                            oldestIdle = task;
                            longestIdle = idleNanos;
                        }
                    }
                    waitNanos = taskQueue.keepAliveNanos;
                    // Evicts once the oldest idle entry reaches keepAliveNanos, or when idle
                    // entries exceed maxThreads.
                    if (longestIdle < waitNanos && idleCount <= taskQueue.maxThreads) {
                        // Nothing to evict yet: wait until the oldest idle entry expires
                        if (idleCount > 0) {
                            waitNanos -= longestIdle;
                            break cleanup;
                        }
                        // Only delayed entries remain, so it waits a full keepAliveNanos and scans
                        // again.
                        if (busyCount > 0) {
                            break cleanup;
                        }
                        taskQueue.active = false;
                        waitNanos = -1L;
                        break cleanup;
                    }
                    taskQueue.tasks.remove(oldestIdle);
                }
                // Runs outside the lock, so the runnable never blocks the queue.
                TaskUtils.execute(oldestIdle.runnable);
                waitNanos = 0L;
            }
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                // For example, 2,500,000 ns splits into 2 ms plus 500,000 ns.
                long waitMillis = waitNanos / 1000000L;
                long extraNanos = waitNanos - (waitMillis * 1000000L);
                synchronized (taskQueue) {
                    try {
                        // Early wake-ups or interrupts just lead to a rescan.
                        taskQueue.wait(waitMillis, (int) extraNanos);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
}
