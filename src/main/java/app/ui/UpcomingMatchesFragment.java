/*
 * Shows upcoming matches from a remote API in a vertical list with pull-to-refresh. onCreateView
 * builds the list and the refresh layout, wires the refresh gesture to a FragmentRefreshListener,
 * and starts the first load. loadMatches checks connectivity, shows the spinner and enqueues an
 * asynchronous request. The response callback copies each returned match into a fresh list and
 * installs a new adapter over it. Unsuccessful replies, request failures and missing connectivity
 * are reported by toasts, and every callback path hides the spinner.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.UpcomingMatchAdapter;
import app.listeners.FragmentRefreshListener;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.UpcomingMatchesModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * isNetworkConnected, buildApi, showRefresh, hideRefresh and showToast are inherited, since they
 * are called unqualified with no static imports.
 */
public class UpcomingMatchesFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public UpcomingMatchAdapter adapter;
    public ArrayList<UpcomingMatchesModel.UpcomingMatch> matches;
    /**
     * Set in onCreateView; the network callbacks use it for toasts and string lookups.
     */
    public Context hostContext;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_upcoming_match, viewGroup, false);
        this.hostContext = getActivity();
        this.recyclerView = view.findViewById(R.id.recyclerUpcoming);
        // The LinearLayoutManager default stacks entries vertically; it is built on the
        // application context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        this.swipeRefreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        this.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // Must come after the assignments above, because loadMatches and its callbacks read
        // swipeRefreshLayout, recyclerView and hostContext.
        loadMatches();
        return view;
    }

    /**
     * Does nothing when getActivity() is null. Offline, it only shows a toast. Otherwise the spinner stays
     * up until one of the callbacks hides it.
     */
    public void loadMatches() {
        try {
            if (getActivity() == null) {
                return;
            }
            if (isNetworkConnected()) {
                showRefresh(this.swipeRefreshLayout);
                // The call returns at once; the spinner stays up until onResponse or onFailure
                // runs on a later turn.
                buildApi(SplashActivity.matchApiUrl).getUpcomingMatches().enqueue(new Callback<UpcomingMatchesModel>() {
                    public void onResponse(Call<UpcomingMatchesModel> call, Response<UpcomingMatchesModel> response) {
                        try {
                            // Hiding first means a successful but empty reply also stops the
                            // spinner, because that path returns without another hide.
                            hideRefresh(swipeRefreshLayout);
                            // A null body throws here and lands in the catch, which shows the
                            // API error.
                            if (response.body().getSuccess()) {
                                // Assigned before the size check, so an empty reply leaves matches
                                // empty while any adapter set earlier keeps showing the previous
                                // list.
                                matches = new ArrayList<>();
                                int size = response.body().getAllMatches().size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        // Each entry is copied field by field into a new
                                        // UpcomingMatch instead of reusing the response objects.
                                        UpcomingMatchesModel.UpcomingMatch upcomingMatch = new UpcomingMatchesModel.UpcomingMatch();
                                        upcomingMatch.setTitle(response.body().getAllMatches().get(i).getTitle());
                                        upcomingMatch.setMatchTime(response.body().getAllMatches().get(i).getMatchTime());
                                        upcomingMatch.setVenue(response.body().getAllMatches().get(i).getVenue());
                                        upcomingMatch.setResult(response.body().getAllMatches().get(i).getResult());
                                        upcomingMatch.setTeamA(response.body().getAllMatches().get(i).getTeamA());
                                        upcomingMatch.setTeamB(response.body().getAllMatches().get(i).getTeamB());
                                        upcomingMatch.setTeamAImage(response.body().getAllMatches().get(i).getTeamAImage());
                                        upcomingMatch.setTeamBImage(response.body().getAllMatches().get(i).getTeamBImage());
                                        upcomingMatch.setImageUrl(response.body().getAllMatches().get(i).getImageUrl());
                                        matches.add(upcomingMatch);
                                    }
                                    // Each successful non-empty load builds a new adapter over the
                                    // fresh list and replaces the one on the RecyclerView.
                                    adapter = new UpcomingMatchAdapter(getActivity(), matches, false);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    hideRefresh(swipeRefreshLayout);
                                    return;
                                }
                                // Empty list: nothing changes on screen and no toast appears.
                                return;
                            }
                            hideRefresh(swipeRefreshLayout);
                            // Reached only when the reply reports success as false.
                            showToast(hostContext, getString(R.string.api_error));
                        } catch (Exception e) {
                            // Uses hostContext for the string, so this path still works when the
                            // fragment's own getString throws because the fragment is detached.
                            hideRefresh(swipeRefreshLayout);
                            showToast(hostContext, hostContext.getString(R.string.api_error));
                        }
                    }

                    // Network or conversion failures are reported as a weak connection, not as an
                    // API error.
                    public void onFailure(Call<UpcomingMatchesModel> call, Throwable t) {
                        hideRefresh(swipeRefreshLayout);
                        showToast(hostContext, hostContext.getString(R.string.inter_conn_weak));
                    }
                });
                return;
            }
            showToast(this.hostContext, getString(R.string.no_internet));
        } catch (Exception e) {
            // Exceptions thrown while checking connectivity or starting the request are only
            // printed and never shown to the user.
            e.printStackTrace();
        }
    }
}
