/*
 * Connects a SwipeRefreshLayout's pull gesture to the upcoming-matches fragment, so each pull runs
 * a fresh load.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.UpcomingMatchesFragment;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The fragment whose loadMatches runs on every pull.
     */
    public final UpcomingMatchesFragment fragment;

    public FragmentRefreshListener(UpcomingMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Each pull-to-refresh reruns the load used when the view is first created.
        fragment.loadMatches();
    }
}
