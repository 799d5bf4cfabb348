/**
 * Stand-in for androidx RecyclerView: a vertical scrolling list that creates and binds one row
 * per adapter item (with or without a layout manager) and rebuilds when the adapter's a.b()
 * (notifyDataSetChanged) is called. Shortened adapter e_2 (a count, f create, e bind) and holder
 * a0_2 (a itemView); the real-named Adapter and ViewHolder extend them.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    /** The adapter's observable: b() is notifyDataSetChanged. */
    public static class DataObservable {
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        public void b() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.rebuild();
            }
        }
    }

    /** Adapter (shortened). */
    public abstract static class e_2 {
        public final DataObservable a = new DataObservable();

        /** getItemCount. */
        public abstract int a();

        /** onCreateViewHolder. */
        public abstract a0_2 f(ViewGroup parent, int viewType);

        /** onBindViewHolder. */
        public abstract void e(a0_2 holder, int position);

        /** getItemViewType. */
        public int c(int position) {
            return 0;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends e_2 {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public a0_2 f(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void e(a0_2 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        @Override
        public int c(int position) {
            return getItemViewType(position);
        }
    }

    /** ViewHolder (shortened): a is the row's view. */
    public static class a0_2 {
        public final View a;

        public a0_2(View itemView) {
            a = itemView;
        }
    }

    public static class ViewHolder extends a0_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final LinearLayout rows;
    private e_2 adapter;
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
    public void setLayoutManager(LinearLayoutManager layout) {
    }

    /** Rows appear without animation. */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(e_2 newAdapter) {
        if (adapter != null) {
            adapter.a.lists.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.a.lists.add(this);
        }
        rebuild();
    }

    /** scrollToPosition: brings the row to the top at the next layout. */
    public void h0(int position) {
        pendingScroll = position;
        requestLayout();
    }

    void rebuild() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0, n = adapter.a(); i < n; i++) {
            a0_2 holder = adapter.f(this, adapter.c(i));
            adapter.e(holder, i);
            rows.addView(holder.a);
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
