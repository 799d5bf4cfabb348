/** Stand-in for the GMS Tasks helper: call(executor, callable) runs the callable. */
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static Task call(Executor executor, Callable<?> callable) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                // The result and any exception are dropped; GMS keeps them on the task.
                callable.call();
                task.complete(true);
            } catch (Exception e) {
                task.complete(false);
            }
        });
        return task;
    }
}
