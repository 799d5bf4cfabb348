/*
 * Shows both teams' playing elevens for the match in LiveDataActivity.matchId, each team on its
 * own tab over a pager. onCreateView sets up the banner, layouts and swipe refresh, starts
 * loadPlayers, then builds the two roster pages and the TeamPagerAdapter. loadPlayers splits the
 * returned players by team side, titles the tabs through setTabTitles and gives each list to a
 * PlayerAdapter in the matching roster page. A failed reply, or one with no players, swaps the
 * content for noDataLayout.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.adapters.PlayerAdapter;
import app.gallery.BannerClickListener;
import app.pager.TeamPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.AllPlayersModel;
import com.telreria.thopptvcrickets02.utility.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    public Context context;
    public LinearLayout contentLayout;
    public LinearLayout noDataLayout;
    /**
     * Holds the players whose side is "Team A", ignoring case; teamBPlayers holds every other
     * player, so an unexpected side value lands in team B.
     */
    public ArrayList<AllPlayersModel.PlayerInfo> teamAPlayers;
    public ArrayList<AllPlayersModel.PlayerInfo> teamBPlayers;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public TeamPagerAdapter pagerAdapter;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * The pager pages in a fixed order: index 0 is the team A roster and index 1 the team B
     * roster. loadPlayers casts by these positions.
     */
    public List<Fragment> fragments = new Vector<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playing_xi, container, false);
        context = getActivity();
        ImageView qurekaBanner = (ImageView) rootView.findViewById(R.id.QurekaAds_banner);
        // With ads disabled, the image banner is hidden and AdManager fills relative_banner
        // instead; otherwise the image is shown. The click listener below is attached in both
        // cases.
        if (!SplashActivity.adsEnabled) {
            qurekaBanner.setVisibility(View.GONE);
            RelativeLayout bannerContainer = rootView.findViewById(R.id.relative_banner);
            AdManager.showBanner(getActivity(), bannerContainer);
        } else {
            qurekaBanner.setVisibility(View.VISIBLE);
        }
        qurekaBanner.setOnClickListener(new BannerClickListener(this, 1));
        contentLayout = (LinearLayout) rootView.findViewById(R.id.mainLL);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.noDataLy);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);

        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.pager);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new PlayingXiRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        // The request is enqueued, so its callback runs later on the main thread, after this
        // method has created fragments and pagerAdapter, which onResponse needs.
        loadPlayers();
        //view pager setup
        this.fragments.clear();
        fragments.add(new TeamARosterFragment());
        fragments.add(new TeamBRosterFragment());
        pagerAdapter = new TeamPagerAdapter(getActivity().getSupportFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));

        return rootView;
    }

    /**
     * Creates two tabs the first time, otherwise renames the existing ones. Either is null when no
     * player belonged to that side.
     */
    public void setTabTitles(String teamATitle, String teamBTitle) {
        try {
            // On the first call two tabs are added; tabs.isEmpty() is true only for the first
            // addTab, so only the team A tab starts selected.
            if (tabLayout.getTabCount() == 0) {
                TabLayout tabLayout = this.tabLayout;
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(teamATitle);
                tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
                tab = tabLayout.newTab();
                tab.setText(teamBTitle);
                tabLayout.addTab(tab, tabLayout.tabs.isEmpty());

            } else if (tabLayout.getTabCount() >= 0) {
                // getTabAt returns null for a missing position, so the null checks skip a tab that
                // doesn't exist instead of throwing.
                TabLayout.Tab first = tabLayout.getTabAt(0);
                if (first != null) {
                    first.setText(teamATitle);
                }
                TabLayout.Tab second = tabLayout.getTabAt(1);
                if (second != null) {
                    second.setText(teamBTitle);
                }
            }
        } catch (Exception je) {
            je.printStackTrace();
        }
        // Runs after the try block, so the gravity is set even when renaming or adding tabs threw.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public void loadPlayers() {
        try {
            // When getActivity() returns null the method returns before any request or toast.
            if (getActivity() == null) return;
            // Offline, only the no_internet toast appears; the spinner is not started and the
            // views keep their current state.
            if (isNetworkConnected()) {
                showRefresh(swipeRefresh);
                Map<String, String> params = new HashMap<>();
                // The match id is sent as a string under the key "MatchId"; a match id of 42 is
                // sent as "42".
                params.put("MatchId", "" + LiveDataActivity.matchId);
                Call<AllPlayersModel> call = buildApi(SplashActivity.matchApiUrl).getAllPlayers(params);
                call.enqueue(new Callback<AllPlayersModel>() {
                    @Override
                    public void onResponse(Call<AllPlayersModel> call, Response<AllPlayersModel> response) {
                        try {

                            // An error reply has a null body, so this throws into the catch below,
                            // which only hides the spinner and leaves the views unchanged.
                            if (response.body().getSuccess()) {
                                // The swipe layout is made visible again here because an earlier
                                // empty or unsuccessful reply hides it, and pull-to-refresh stays
                                // gone until then.
                                swipeRefresh.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                // Fresh lists on each reply keep a refresh from duplicating
                                // players.
                                teamAPlayers = new ArrayList<>();
                                teamBPlayers = new ArrayList<>();
                                int count = response.body().getPlayers().size();
                                if (count > 0) {
                                    String teamATitle, teamBTitle;
                                    teamATitle = teamBTitle = null;
                                    // Split players by team side; each tab title shows team name and runs
                                    for (int index = 0; index < count; index++) {
                                        if (response.body().getPlayers().get(index).getTeamSide().equalsIgnoreCase("Team A")) {
                                            // Each side's title comes from the last player seen on
                                            // that side. Team name "Lions" with runs "150" gives
                                            // "Lions (150) ", with a trailing space.
                                            teamATitle = response.body().getPlayers().get(index).getTeamName() + " (" + response.body().getPlayers().get(index).getTeamRuns() + ") ";
                                            teamAPlayers.add(response.body().getPlayers().get(index));
                                        } else {
                                            teamBTitle = response.body().getPlayers().get(index).getTeamName() + " (" + response.body().getPlayers().get(index).getTeamRuns() + ") ";
                                            teamBPlayers.add(response.body().getPlayers().get(index));
                                        }
                                    }
                                    setTabTitles(teamATitle, teamBTitle);
                                    // If a roster page has not created its view yet, its
                                    // recyclerView is null. The NullPointerException then goes to
                                    // the catch, which only hides the spinner.
                                    TeamARosterFragment teamAPage = (TeamARosterFragment) pagerAdapter.getItem(0);
                                    PlayerAdapter teamAAdapter = new PlayerAdapter(teamAPage.getActivity(), teamAPlayers, SplashActivity.playerImageUrl);
                                    teamAPage.recyclerView.setAdapter(teamAAdapter);
                                    TeamBRosterFragment teamBPage = (TeamBRosterFragment) pagerAdapter.getItem(1);
                                    PlayerAdapter teamBAdapter = new PlayerAdapter(teamBPage.getActivity(), teamBPlayers, SplashActivity.playerImageUrl);
                                    teamBPage.recyclerView.setAdapter(teamBAdapter);
                                    hideRefresh(swipeRefresh);
                                } else {
                                    hideRefresh(swipeRefresh);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.GONE);
                                    // Hides the swipe layout as well, so the no-data view stands
                                    // alone and can't be pulled to refresh.
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            } else {
                                hideRefresh(swipeRefresh);
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.GONE);
                            }
                        } catch (Exception je) {
                            hideRefresh(swipeRefresh);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllPlayersModel> call, Throwable t) {
                        hideRefresh(swipeRefresh);
                        // Uses the context saved in onCreateView, so the toast can still be built
                        // after the fragment is detached.
                        showToast(context, context.getString(R.string.inter_conn_weak));

                    }
                });
            } else {
                showToast(context, getString(R.string.no_internet));
            }


        } catch (Exception je) {
            je.printStackTrace();
        }
    }

}
