/**
 * Stand-in for androidx RecyclerView: a vertical scrolling list that creates and binds one row
 * per adapter item (with or without a layout manager) and rebuilds when the adapter's
 * notifyDataSetChanged() is called. Its Adapter (getItemCount, onCreateViewHolder,
 * onBindViewHolder, getItemViewType) and ViewHolder (itemView) keep the library's names.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A ScrollView here; androidx RecyclerView extends ViewGroup directly.
 */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> lists = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /** Makes every list showing this adapter rebuild its rows. */
        public final void notifyDataSetChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // A null itemView is accepted here; androidx throws IllegalArgumentException.
            this.itemView = itemView;
        }
    }

    /** A marker: rows are always listed vertically. */
    public abstract static class LayoutManager {
    }

    /** A marker: rows appear without animation. */
    public abstract static class ItemAnimator {
    }

    private final LinearLayout rows;
    private Adapter<ViewHolder> adapter;
    private int pendingScroll = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Rows are always listed vertically, whatever the manager. */
    public void setLayoutManager(LayoutManager layout) {
    }

    /** Rows appear without animation. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.lists.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.lists.add(this);
        }
        rebuild();
    }

    /** Brings the row to the top at the next layout. */
    public void scrollToPosition(int position) {
        // androidx with a LinearLayoutManager scrolls only as far as needed to make the row
        // visible.
        pendingScroll = position;
        requestLayout();
    }

    void rebuild() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Every item gets its own new holder at once and none is reused; androidx creates and
        // binds only the rows that are on screen.
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll >= 0 && pendingScroll < rows.getChildCount()) {
            scrollTo(0, rows.getChildAt(pendingScroll).getTop());
            pendingScroll = -1;
        }
    }
}
