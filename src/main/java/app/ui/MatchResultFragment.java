/*
 * Shows match results in a list that grows in pages of 15, fetched from the match API with start
 * and end positions. onCreateView resets the list, sets the window to 1 to 15 and loads it.
 * MatchRefreshListener moves the window forward on each pull and calls loadMatches again. Each
 * non-empty page is appended, and a new adapter over the whole list replaces the old one.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MatchResultModel;
import com.telreria.thopptvcrickets02.utility.ApiCall;

import app.adapters.MatchResultAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchResultFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Current page window, inclusive at both ends, shared with MatchRefreshListener, which moves
     * it forward.
     */
    public int pageStart, pageEnd;

    public ArrayList<MatchResultModel.MatchResultEntry> matchResults;
    public MatchResultAdapter adapter;

    public SwipyRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        // Each new view starts with an empty list, so results from an earlier view are not kept.
        matchResults = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new MatchRefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        pageStart=1;
        pageEnd=15;
        loadMatches(pageStart,pageEnd);
        return rootView;
    }

    /**
     * Does nothing when offline or without an activity, since isNetworkConnected then reports
     * false; start is final because the callback scrolls to it.
     */
    public void loadMatches(final int start, int end){
        try {
            if (isNetworkConnected()) {

                HashMap<String,String> params=new HashMap<>();
                // Positions are sent as strings, for example start=16 and end=30 for the second
                // page.
                params.put("start",start+"");
                params.put("end",end+"");

                // A new client is built for every load, with matchApiUrl as the base url.
                ApiCall request = buildApi(SplashActivity.matchApiUrl);
                Call<MatchResultModel> call = request.getAllMatchesResult(params);
                call.enqueue(new Callback<MatchResultModel>() {
                    @Override
                    public void onResponse(Call<MatchResultModel> call, Response<MatchResultModel> response) {

                        try {
                            if (response.code() == 200) {

                                // A status other than 200 or an empty page leaves the list
                                // untouched; a null body throws and is caught below.
                                if (response.body().getAllMatches().size() > 0) {

                                    matchResults.addAll(response.body().getAllMatches());
                                    adapter = new MatchResultAdapter(getActivity(), matchResults, SplashActivity.teamImageUrl);
                                    recyclerView.setAdapter(adapter);
                                    // Scrolls to index start, for example 16 after the second
                                    // page.
                                    recyclerView.scrollToPosition(start);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<MatchResultModel> call, Throwable t) {
                        // Failures are only logged with the exception message.
                        Log.e("onFailure ",""+t.getMessage());
                    }
                });
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

}
