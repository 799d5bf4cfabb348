/** Stand-in for androidx FragmentTransaction (a BackStackRecord, as FragmentManager.beginTransaction gives it). */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment takes the place of those shown in the container (the tag is not kept). */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    /** Runs the operations at once; nothing goes on the back stack, so -1. */
    public int commit() {
        // androidx commit only schedules these for the main thread; commitNow runs them at once.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
