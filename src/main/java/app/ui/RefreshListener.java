package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = fragment;
        int i = HomeFragment.INITIAL_STATE;
        homeFragment.refresh();
    }

    public RefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
