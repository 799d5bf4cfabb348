/*
 * On each swipe-down of a SwipeRefreshLayout, calls loadData on the SwipeListFragment it was built
 * with.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeListFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.loadData();
    }

    public SwipeRefreshListener(SwipeListFragment fragment  ) {
        this.fragment = fragment;
    }
}
