/*
 * Base for match-screen fragments whose lists reload through a swipe spinner. Subclasses implement
 * loadData. They call matchRequest to get request fields, or null to skip the request, and
 * requestFailed when the request errors.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;

import java.util.HashMap;

/**
 * A fragment of the match screen whose list is reloaded by pull-to-refresh (SwipeRefreshListener).
 */
public abstract class SwipeListFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefreshLayout;

    public abstract void loadData();

    /**
     * The fields of a request about the open match, with the spinner shown; null when detached, or
     * when offline (after the no-internet toast).
     */
    public HashMap<String, String> matchRequest() {
        if (getActivity() == null) {
            return null;
        }
        if (!isNetworkConnected()) {
            showToast(getActivity(), getString(R.string.no_internet));
            return null;
        }
        showRefresh(swipeRefreshLayout);
        HashMap<String, String> params = new HashMap<>();
        params.put("MatchId", "" + LiveDataActivity.matchId);
        return params;
    }

    /** A request that failed: the spinner stops and a weak connection is reported while attached. */
    public void requestFailed() {
        // The spinner is hidden first, so it stops even if the toast call then fails.
        hideRefresh(swipeRefreshLayout);
        showToast(getActivity(), context.getString(R.string.inter_conn_weak));
    }
}
