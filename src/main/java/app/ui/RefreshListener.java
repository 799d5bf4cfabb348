/*
 * Swipe-to-refresh callback that forwards each pull gesture to the HomeFragment given at
 * construction by calling its refresh().
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.refresh();
    }

    public RefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
