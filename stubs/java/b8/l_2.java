/** Stand-in for the GMS Tasks helper (shortened build): c(executor, callable) runs the callable. */
package b8;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    private l_2() {
    }

    public static i_2 c(Executor executor, Callable<?> callable) {
        i_2 task = new i_2();
        executor.execute(() -> {
            try {
                callable.call();
                task.complete(true);
            } catch (Exception e) {
                task.complete(false);
            }
        });
        return task;
    }
}
