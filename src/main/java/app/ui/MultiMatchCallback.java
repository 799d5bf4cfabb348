package app.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import app.adapters.MatchResultAdapter;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MatchResultModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the results list and starts the auto-scroll once. Only HTTP 200 is handled. Other codes
 * and failures only stop the loading indicator; failures are also logged.
 */
public class MultiMatchCallback implements Callback<MatchResultModel> {
    public final MultiMatchFragment fragment;

    public MultiMatchCallback(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResponse(Call<MatchResultModel> call, Response<MatchResultModel> response) {
        // An answer that comes after the tab was left has no activity to show its list in.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.code() == 200) {
            fragment.results = new ArrayList<>();
            // A new adapter is set only when results exist. With an empty response, any earlier
            // adapter stays and keeps its old list.
            if (response.body().getAllMatches().size() > 0) {
                fragment.results.addAll(response.body().getAllMatches());

                fragment.resultAdapter = new MatchResultAdapter(fragment.requireActivity(), fragment.results, SplashActivity.teamImageUrl);
                fragment.matchList.setAdapter(fragment.resultAdapter);
                fragment.matchList.scrollToPosition(1);
                fragment.resultAdapter.notifyDataSetChanged();

                fragment.hideRefresh(fragment.swipeRefresh);
            }

            if (fragment.resultAdapter != null) {
                fragment.resultAdapter.notifyDataSetChanged();
            }
            fragment.hideRefresh(fragment.swipeRefresh);

            // The null check starts auto-scroll only once per fragment.
            if (fragment.autoScrollHandler == null) {
                fragment.autoScrollHandler = new Handler();

                // pageCount is the result count, so currentPage cycles from 0 to pageCount-1. With
                // pageCount 0 the wrap happens only on the first run, and currentPage then keeps growing.
                int pageCount = response.body().getAllMatches().size();
                fragment.autoScrollHandler.postDelayed(new AutoScrollTask(fragment, pageCount), 3000L);
            }
        } else {
            fragment.hideRefresh(fragment.swipeRefresh);
        }
    }

    @Override
    public void onFailure(Call<MatchResultModel> call, Throwable t) {
        fragment.hideRefresh(fragment.swipeRefresh);
        Log.e("onFailure ", "" + t.getMessage());
    }
}
