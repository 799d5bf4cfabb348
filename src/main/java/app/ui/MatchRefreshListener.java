/*
 * Paging listener for MatchResultFragment: each pull moves the fragment's page window forward and
 * requests that page.
 */
package app.ui;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public final class MatchRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    public final MatchResultFragment fragment;

    public MatchRefreshListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pulling up at the end of the list loads the next 15 results.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // From the first window of 1 to 15 this gives 16 to 30, then 31 to 45; the direction
        // argument is not used.
        fragment.pageStart = fragment.pageEnd + 1;
        fragment.pageEnd += 15;
        fragment.loadMatches(fragment.pageStart, fragment.pageEnd);
        fragment.refreshLayout.setRefreshing(false);
    }

}
