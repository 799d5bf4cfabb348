/*
 * Shows a match's odds as a vertical list and reloads them on pull-down. onCreateView wires the
 * list and the refresh listener, then calls loadData. loadData asks the match API asynchronously
 * and puts a fresh adapter on the list for each usable answer. The request parameters come from
 * matchRequest in the base class, and failures go to the inherited requestFailed.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MatchOddsAdapter;
import app.ui.SwipeListFragment;
import app.ui.SwipeRefreshListener;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MatchOddsModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The match's odds history, reloaded by pull-down.
 */
public class OddsFragment extends SwipeListFragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_match, container, false);
        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // swipeRefreshLayout is a base-class field; it must be set before loadData runs, because
        // the response callback passes it to hideRefresh.
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        loadData();
        return view;
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = matchRequest();
        // A null parameter map ends the load without sending a request, so the refresh spinner is
        // not hidden on this path.
        if (params == null) {
            return;
        }
        buildApi(SplashActivity.matchApiUrl).getMatchOdds(params).enqueue(new Callback<MatchOddsModel>() {
            @Override
            public void onResponse(Call<MatchOddsModel> call, Response<MatchOddsModel> response) {
                // The spinner is hidden before the body is checked, so a missing body or null
                // match list still ends the refresh but leaves the previous adapter showing.
                hideRefresh(swipeRefreshLayout);
                if (response.body() != null && response.body().getMatches() != null) {
                    // Each answer builds a new adapter over a copied list instead of updating the
                    // old one, so the list shows only the latest answer.
                    recyclerView.setAdapter(new MatchOddsAdapter(getActivity(), new ArrayList<>(response.body().getMatches())));
                }
            }

            @Override
            public void onFailure(Call<MatchOddsModel> call, Throwable t) {
                requestFailed();
            }
        });
    }
}
