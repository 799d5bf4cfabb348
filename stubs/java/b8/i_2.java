/**
 * Stand-in for the GMS Task (shortened build): completes once; each listener runs once on the main
 * looper after completion (posted at once when it is added to a completed task).
 */
package b8;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** isSuccessful. */
    public synchronized boolean o() {
        return successful;
    }

    /** addOnCompleteListener tied to an activity. */
    public i_2 b(Activity activity, d_2 listener) {
        return c(listener);
    }

    /** addOnCompleteListener. */
    public synchronized i_2 c(d_2 listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Completes the task (first call only) and posts its listeners. */
    public synchronized void complete(boolean success) {
        if (complete) {
            return;
        }
        complete = true;
        successful = success;
        for (d_2 listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    private void post(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.j(this));
    }
}
