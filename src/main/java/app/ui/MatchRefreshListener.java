package app.ui;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Bound to one MatchResultFragment, passed in when its refresh layout is set up.
 */
public final class MatchRefreshListener implements SwipyRefreshLayout.g_2 {
    public final MatchResultFragment fragment;

    public MatchRefreshListener(MatchResultFragment fragment1) {
        this.fragment = fragment1;
    }

}
