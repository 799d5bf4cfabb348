package app.messages;

import collection.CompactMap;
import tasks.TaskHandle;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public class PendingTasks {
    /**
     * Code that reads or changes the map must hold this PendingTasks instance's lock.
     */
    @GuardedBy("this")
    public final Map<String, TaskHandle<String>> pending = new CompactMap();

    public final Executor executor;

    public PendingTasks(Executor executor1) {
        this.executor = executor1;
    }
}
