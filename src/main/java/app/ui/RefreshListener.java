package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = fragment;
        int i = HomeFragment.REFRESH_FLAG;
        homeFragment.refresh();
    }

    public RefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
