/*
 * Shows the two playing elevens of a Test match in a tabbed pager that cannot be swiped, and
 * reloads them on pull-down. onCreateView sets up the banner, the tab and refresh listeners, and a
 * pager over two roster fragments, then calls loadData. The Retrofit callback splits the players
 * by side, names each tab after its team and runs, and gives each roster page its own
 * PlayerAdapter. The fragment list, pager adapter and tabs are created once, and every reload
 * reuses them. When neither side has players, the no-data layout replaces the content.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.adapters.PlayerAdapter;
import app.gallery.BannerClickListener;
import app.pager.TeamPagerAdapter;
import app.ui.SwipeListFragment;
import app.ui.SwipeRefreshListener;
import app.ui.TabSelectedListener;
import app.ui.TestTeamARosterFragment;
import app.ui.TestTeamBRosterFragment;

import com.google.android.material.tabs.TabLayout;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.AllPlayersModel;
import com.telreria.thopptvcrickets02.utility.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Playing XI of a Test match: one roster page per team behind two tabs, reloaded by pull-down.
 */
public class TestPlayingXiFragment extends SwipeListFragment {
    public LinearLayout contentLayout;
    public LinearLayout noDataLayout;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public TeamPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playing_xi, container, false);
        ImageView banner = rootView.findViewById(R.id.QurekaAds_banner);
        // With adsEnabled false the house banner image is hidden and an SDK banner is put into
        // relative_banner; with it true the image stays as laid out.
        if (!SplashActivity.adsEnabled) {
            banner.setVisibility(View.GONE);
            AdManager.showBanner(getActivity(), rootView.findViewById(R.id.relative_banner));
        }
        banner.setOnClickListener(new BannerClickListener(this, 1));
        contentLayout = rootView.findViewById(R.id.mainLL);
        noDataLayout = rootView.findViewById(R.id.noDataLy);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tabLayout.selectedListeners.add(new TabSelectedListener(this));
        viewPager = rootView.findViewById(R.id.pager);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        // Page 0 must be team A and page 1 team B, because loadData casts getItem(0) and
        // getItem(1) to exactly these types.
        fragments.add(new TestTeamARosterFragment());
        fragments.add(new TestTeamBRosterFragment());
        // The page count passed to the adapter comes from the list, here two, and the activity's
        // fragment manager holds the pages.
        pagerAdapter = new TeamPagerAdapter(getActivity().getSupportFragmentManager(), fragments.size(), fragments);
        viewPager.setAdapter(pagerAdapter);
        loadData();
        return rootView;
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = matchRequest();
        if (params == null) {
            return;
        }
        buildApi(SplashActivity.matchApiUrl).getAllPlayers(params).enqueue(new Callback<AllPlayersModel>() {
            @Override
            public void onResponse(Call<AllPlayersModel> call, Response<AllPlayersModel> response) {
                hideRefresh(swipeRefreshLayout);
                // A missing body or a false success flag ends the load after the spinner is
                // hidden, leaving tabs and pages as they were.
                if (response.body() == null || !response.body().getSuccess()) {
                    return;
                }
                ArrayList<AllPlayersModel.PlayerInfo> teamA = new ArrayList<>();
                ArrayList<AllPlayersModel.PlayerInfo> teamB = new ArrayList<>();
                // A title stays null if its side gets no players, and that null is then set as the
                // tab's text.
                String teamATitle = null, teamBTitle = null;
                for (AllPlayersModel.PlayerInfo player : response.body().getPlayers()) {
                    // Team name plus runs in parentheses and a trailing space, e.g. name Lions and
                    // runs 312 give "Lions (312) ". Each player overwrites the title, so the last
                    // player of a side decides it.
                    String title = player.getTeamName() + " (" + player.getTeamRuns() + ") ";
                    // Only a side equal to "Team A", ignoring case, goes to the first list; every
                    // other value goes to team B.
                    if (player.getTeamSide().equalsIgnoreCase("Team A")) {
                        teamATitle = title;
                        teamA.add(player);
                    } else {
                        teamBTitle = title;
                        teamB.add(player);
                    }
                }
                // The data counts as empty only when both sides are empty; one side with players
                // still shows both tabs.
                boolean empty = teamA.isEmpty() && teamB.isEmpty();
                noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    return;
                }
                // The first successful load adds the two tabs and selects the first; later reloads
                // rename those same tabs, so repeated pulls never add more.
                if (tabLayout.getTabCount() == 0) {
                    tabLayout.addTab(tabLayout.newTab().setText(teamATitle), true);
                    tabLayout.addTab(tabLayout.newTab().setText(teamBTitle), false);
                } else {
                    tabLayout.getTabAt(0).setText(teamATitle);
                    tabLayout.getTabAt(1).setText(teamBTitle);
                }
                // The casts rely on the page order set in onCreateView. Each page's recyclerView
                // field is read directly, so it must already be set when the answer arrives.
                TestTeamARosterFragment pageA = (TestTeamARosterFragment) pagerAdapter.getItem(0);
                pageA.recyclerView.setAdapter(new PlayerAdapter(pageA.getActivity(), teamA, SplashActivity.playerImageUrl));
                TestTeamBRosterFragment pageB = (TestTeamBRosterFragment) pagerAdapter.getItem(1);
                pageB.recyclerView.setAdapter(new PlayerAdapter(pageB.getActivity(), teamB, SplashActivity.playerImageUrl));
            }

            @Override
            public void onFailure(Call<AllPlayersModel> call, Throwable t) {
                requestFailed();
            }
        });
    }
}
