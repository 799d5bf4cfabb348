package app.ui;

/**
 * A fragment whose list is reloaded by pull-to-refresh (SwipeRefreshListener).
 */
public abstract class SwipeListFragment extends BaseFragment {
    public abstract void loadData();
}
