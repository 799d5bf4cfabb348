/** Stand-in for a renamed OkHttp utility: hands on to okhttp3.internal.Util.checkDuration. */
package util;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static int checkDuration(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
