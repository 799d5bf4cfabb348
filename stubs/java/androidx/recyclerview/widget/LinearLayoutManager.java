/** Stand-in for androidx LinearLayoutManager: a marker; the RecyclerView stand-in lists rows vertically. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    /**
     * Orientation and reverseLayout are ignored.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
