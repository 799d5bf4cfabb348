/*
 * Shows up to three tabbed web pages of stats for the match in LiveDataActivity.matchId.
 * onCreateView inflates the layout and links the tabs to the pager. If the activity is attached
 * and the network is up, it shows progress and sends the stats request to MatchStatsCallback. That
 * callback fills stats and calls setupTabs, which builds a pager adapter from the first entry.
 * Without network only a toast is shown, and neither layout's visibility is changed.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MatchStatsModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class MatchStatsFragment extends BaseFragment {
    /**
     * Set in onCreateView; MatchStatsCallback uses it for its toasts.
     */
    public Context activityContext;
    public LinearLayout mainLayout, noDataLayout;
    /**
     * Null until a successful reply; setupTabs needs at least one entry here.
     */
    public ArrayList<MatchStatsModel.MatchStatEntry> stats;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        activityContext = getActivity();

        mainLayout = view.findViewById(R.id.mainLy);
        noDataLayout = view.findViewById(R.id.noDataLy);

        tabLayout = view.findViewById(R.id.sliding_tabs);
        viewPager = view.findViewById(R.id.viewPager);

        tabLayout.setupWithViewPager(viewPager);
        NoOpTabListener tabListener = new NoOpTabListener(this);
        // The listener goes straight into the tab layout's selectedListeners list, and the
        // contains check keeps an equal listener from being added twice.
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }

        if (getActivity() != null) {
            try {
                if (isNetworkConnected()) {
                    showProgress("Loading..");

                    HashMap<String, String> params = new HashMap<>();
                    // The id is sent as a string, so a matchId of 42 becomes "42".
                    params.put("MatchId", "" + LiveDataActivity.matchId);

                    Call<MatchStatsModel> call = buildApi(SplashActivity.matchApiUrl).getMatchStats(params);
                    call.enqueue(new MatchStatsCallback(this));
                } else {
                    showToast(activityContext, getString(R.string.no_internet));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Each of the three name/description pairs of stats.get(0) becomes a tab only when its name is
     * non-null and non-empty. Names "Batting", "" and null give one tab. A new adapter is built on
     * every call.
     */
    public void setupTabs() {
        // If the fragment is detached, getActivity() is null. The exception this causes is caught
        // in MatchStatsCallback, which shows the no-data layout.
        TabPagerAdapter adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());

        if (stats.get(0).getStat1Name() != null && stats.get(0).getStat1Name().length() > 0) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putSerializable("webViewData", stats.get(0).getStat1Descr());
            webViewFragment.setArguments(args);

            String tabTitle = stats.get(0).getStat1Name();
            // fragmentList and titleList are appended together, so index i of each list belongs to
            // the same tab.
            adapter.fragmentList.add(webViewFragment);
            adapter.titleList.add(tabTitle);

            Log.e(" addFragment ", " addFragment ");
        }

        if (stats.get(0).getStat2Name() != null && stats.get(0).getStat2Name().length() > 0) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putSerializable("webViewData", stats.get(0).getStat2Descr());
            webViewFragment.setArguments(args);

            String tabTitle = stats.get(0).getStat2Name();
            adapter.fragmentList.add(webViewFragment);
            adapter.titleList.add(tabTitle);

            Log.e(" addFragment ", " addFragment ");
        }

        if (stats.get(0).getStat3Name() != null && stats.get(0).getStat3Name().length() > 0) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putSerializable("webViewData", stats.get(0).getStat3Descr());
            webViewFragment.setArguments(args);

            String tabTitle = stats.get(0).getStat3Name();
            adapter.fragmentList.add(webViewFragment);
            adapter.titleList.add(tabTitle);

            Log.e(" addFragment ", " addFragment ");
        }

        // Set only after all tabs are added. The tab layout was linked to this pager in
        // onCreateView, so it takes its titles from the new adapter.
        viewPager.setAdapter(adapter);
    }
}
