/*
 * Shows a pull-to-refresh list of news articles. onCreateView sets up the RecyclerView and
 * SwipeRefreshLayout and loads the news once. NewsRefreshListener calls loadNews again on every
 * swipe. loadNews enqueues a Retrofit request against SplashActivity.newsApiUrl, and a successful
 * reply with articles rebuilds newsList and installs a new NewsAdapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.NewsAdapter;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.NewsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends BaseFragment {
    public NewsAdapter newsAdapter;
    public RecyclerView recyclerView;
    /**
     * Rebuilt from scratch on each successful reply, so a refresh replaces articles instead of
     * appending to them.
     */
    public ArrayList<NewsModel.Article> newsList;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        loadNews();
        return rootView;
    }

    public void loadNews() {
        try {
            // When detached or offline, nothing is requested, the spinner is not started and no
            // message is shown.
            if (getActivity() != null && isNetworkConnected()) {
                showRefresh(swipeRefresh);
                Call<NewsModel> call = buildApi(SplashActivity.newsApiUrl).getNews();
                call.enqueue(new Callback<NewsModel>() {
                    @Override
                    public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                        // Hidden first, so the spinner also stops without success or without a body.
                        hideRefresh(swipeRefresh);
                        try {

                            // An error reply has a null body, so this throws a
                            // NullPointerException that the catch below only prints; the spinner
                            // is already hidden by then.
                            if (response.body().getSuccess()) {
                                newsList = new ArrayList<>();
                                // With zero articles, newsList is emptied but no new adapter is
                                // set, so the RecyclerView keeps whatever adapter it had before.
                                if (response.body().getNewsList().size() > 0) {
                                    newsList.addAll(response.body().getNewsList());
                                    newsAdapter = new NewsAdapter(getActivity(), newsList);
                                    recyclerView.setAdapter(newsAdapter);
                                    newsAdapter.notifyDataSetChanged();
                                }
                                hideRefresh(swipeRefresh);
                            }
                        } catch (Exception je) {
                            je.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsModel> call, Throwable t) {
                        hideRefresh(swipeRefresh);
                        showToast(context, context.getString(R.string.inter_conn_weak));
                    }
                });
            }


        } catch (Exception je) {
            je.printStackTrace();
        }
    }


}
