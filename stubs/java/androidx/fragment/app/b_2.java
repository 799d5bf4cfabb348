/** Stand-in for androidx BackStackRecord (shortened build): a fragment transaction. */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final d0_2 manager;
    private final List<Runnable> ops = new ArrayList<>();

    public b_2(d0_2 manager) {
        this.manager = manager;
    }

    /** replace: the fragment takes the place of those shown in the container (the tag is not kept). */
    public b_2 f(int containerId, o_2 fragment, String tag) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    /** commit: runs the operations at once. */
    public void i() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
