/*
 * Handles the match-stats reply for MatchStatsFragment. On success it keeps the first returned
 * match in the fragment's stats, builds the tabs from it and switches between the main and no-data
 * layouts. Every path, failures included, ends by dismissing the progress shown when the request
 * was sent.
 */
package app.ui;

import android.view.View;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.model.MatchStatsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchStatsCallback implements Callback<MatchStatsModel> {
    public final MatchStatsFragment fragment;

    public MatchStatsCallback(MatchStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<MatchStatsModel> call, Throwable t) {
        fragment.dismissProgress();
        fragment.showToast(fragment.activityContext, fragment.activityContext.getString(R.string.inter_conn_weak));
    }

    @Override
    public void onResponse(Call<MatchStatsModel> call, Response<MatchStatsModel> response) {
        try {
            // Any exception here, including one from a null body, lands in the catch below. That
            // catch dismisses progress and shows the no-data layout.
            if (response.body().getSuccess()) {
                // stats is replaced by a fresh list on each successful reply. An empty match list
                // leaves it empty, so the size check below picks the no-data layout.
                fragment.stats = new ArrayList<>();
                if (response.body().getMatches().size() > 0) {
                    // Only the first match is kept. setupTabs reads stats.get(0), so it is called
                    // only once that entry exists.
                    fragment.stats.add(response.body().getMatches().get(0));

                    fragment.setupTabs();
                }

                if (fragment.stats.size() > 0) {
                    fragment.mainLayout.setVisibility(View.VISIBLE);
                    fragment.noDataLayout.setVisibility(View.GONE);
                } else {
                    fragment.mainLayout.setVisibility(View.GONE);
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                }

                fragment.dismissProgress();
            } else {
                // A false success flag leaves both layouts as they were.
                fragment.showToast(fragment.activityContext, fragment.getString(R.string.api_error));
                fragment.dismissProgress();
            }
        } catch (Exception ex) {
            fragment.dismissProgress();
            fragment.mainLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
