package app.ui;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapters.MatchResultAdapter;
import app.gallery.AdClickListener;
import app.model.RunsResponse;
import app.tasks.RepeatingTask;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.Jsondata;
import com.telreria.thopptvcrickets02.model.Jsonruns;
import com.telreria.thopptvcrickets02.model.MainJsonData;
import com.telreria.thopptvcrickets02.model.MatchResultModel;
import com.telreria.thopptvcrickets02.model.MultimatchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A pager of live matches with an ad page at index 2, above a list of the first ten match results.
 */
public class MultiMatchFragment extends BaseFragment {
    public static final int FIRST_INDEX = 0;
    public MatchPagerAdapter liveAdapter;
    public ArrayList<MatchResultModel.MatchResultEntry> results;
    public MatchResultAdapter resultAdapter;
    public RecyclerView matchList;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public ViewPager pager;
    /**
     * Formatted once, when the fragment is constructed, using the device locale.
     */
    public final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    /**
     * Index of the next page AutoScrollTask will pass. It stays one ahead of the page last passed.
     */
    public int currentPage = FIRST_INDEX;
    public Handler autoScrollHandler;
    public Handler handler;
    public Runnable scrollTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_multiple_match, container, false);

        pager = rootView.findViewById(R.id.mViewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.mTabLayout);
        tabLayout.setupWithViewPager(pager);

        liveAdapter = new MatchPagerAdapter();
        pager.setAdapter(liveAdapter);

        matchList = rootView.findViewById(R.id.recyclerUpcommingMatches);
        matchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchList.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is disabled. The layout only serves as a loading indicator, shown by
        // showRefresh and hidden from the response callbacks, or at once when offline.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary,
                R.color.colorAccent);

        showRefresh(swipeRefresh);

        // Runs before handler is created, so the removeCallbacks step inside it is skipped on this
        // first load.
        loadLiveMatches();

        dismissProgress();

        if (isNetworkConnected()) {
            HashMap<String, String> datum = new HashMap<>();
            // Requests results 1 to 10. With no network neither request is sent, and the indicator
            // shown above is hidden at once.
            datum.put("start", "1");
            datum.put("end", "10");

            Call<MatchResultModel> call = buildApi(SplashActivity.streamKeyC).getAllMatchesResult(datum);
            call.enqueue(new MultiMatchCallback(this));
        } else {
            hideRefresh(swipeRefresh);
        }

        handler = new Handler();
        // Run directly rather than posted, so its first pass happens during onCreateView. onPause
        // and onStop remove it from handler, and onResume runs it again.
        scrollTask = new RepeatingTask(this, 1);
        scrollTask.run();

        return rootView;
    }

    @Override
    public void onPause() {
        mCalled = true;
        if (handler != null)
            handler.removeCallbacks(scrollTask);
    }

    @Override
    public void onResume() {
        mCalled = true;
        scrollTask.run();
    }

    @Override
    public void onStop() {
        mCalled = true;
        if (handler != null)
            handler.removeCallbacks(scrollTask);
    }

    /**
     * Fetches live matches and rebuilds the pager. Only HTTP 200 updates the pages. Other codes
     * and failures leave the pages and the refresh indicator unchanged.
     */
    public void loadLiveMatches() {
        try {
            if (isNetworkConnected()) {
                if (handler != null)
                    handler.removeCallbacks(scrollTask);

                Call<ArrayList<MultimatchModel>> call = buildApi(SplashActivity.streamKeyC).getAllLiveMatchs();
                call.enqueue(new Callback<ArrayList<MultimatchModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MultimatchModel>> call, Response<ArrayList<MultimatchModel>> response) {
                        try {
                            if (response.code() == 200) {
                                ArrayList<MultimatchModel> items = new ArrayList<>();

                                for (int i = 0; i < response.body().size(); i++) {
                                    MultimatchModel item = response.body().get(i);
                                    // A null or malformed jsonData throws here. The catch below
                                    // then drops the whole update, not just this item.
                                    if (item.getJsonData().length() > 0) {
                                        MainJsonData multiData = new Gson().fromJson(item.getJsonData(), MainJsonData.class);
                                        if (multiData != null) {
                                            Jsondata jsondata = multiData.getJsonData();

                                            if (!TextUtils.isEmpty(jsondata.getCriclivefooter())) {
                                            }

                                            if (!TextUtils.isEmpty(jsondata.getCriclivefooterUrl())) {
                                            }

                                            if (!TextUtils.isEmpty(jsondata.getCriclivefooterRedirect())) {
                                            }
                                        }
                                    }

                                    // an empty entry at index 2 marks the ad page
                                    if (i == 2) {
                                        // For example, 5 matches give 6 pages, with the
                                        // placeholder at index 2 and the third match moved to
                                        // index 3. With fewer than three matches no placeholder is
                                        // added, and there is no position 2.
                                        items.add(new MultimatchModel());
                                    }

                                    items.add(item);
                                }

                                liveAdapter.setMatches(items);
                                hideRefresh(swipeRefresh);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MultimatchModel>> call, Throwable t) {
                        Log.e("onFailure ", "" + t.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each page object is the inflated view itself. This is why isViewFromObject compares by
     * identity and destroyItem removes the object as a view.
     */
    public class MatchPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public ArrayList<MultimatchModel> matches = new ArrayList<>();

        @Override
        @SuppressLint("SetTextI18n")
        public Object instantiateItem(ViewGroup vg, final int position) {
            View rawLiveMatch = LayoutInflater.from(MultiMatchFragment.this.getActivity()).inflate(R.layout.raw_live_matches, vg, false);
            CardView card_ads = rawLiveMatch.findViewById(R.id.card_ads);
            RelativeLayout relative_main = rawLiveMatch.findViewById(R.id.relative_main);

            // Position 2 shows only the ad card. The placeholder entry at matches.get(2) is never
            // read.
            if (position == 2) {
                card_ads.setVisibility(View.VISIBLE);
                relative_main.setVisibility(View.GONE);
                card_ads.setOnClickListener(new AdClickListener(this, 1));
            } else {
                card_ads.setVisibility(View.GONE);
                relative_main.setVisibility(View.VISIBLE);

                final TextView txtTitle = rawLiveMatch.findViewById(R.id.txtTitle);
                final TextView txtTime = rawLiveMatch.findViewById(R.id.txtTime);

                final TextView live = rawLiveMatch.findViewById(R.id.liveTxt);
                LinearLayout rateLL = rawLiveMatch.findViewById(R.id.rateLL);
                final TextView overs = rawLiveMatch.findViewById(R.id.overs);
                final TextView rate = rawLiveMatch.findViewById(R.id.rate);
                final TextView rate2 = rawLiveMatch.findViewById(R.id.rate2);
                final TextView oversb = rawLiveMatch.findViewById(R.id.oversb);
                final TextView result = rawLiveMatch.findViewById(R.id.txtResult);
                final TextView scorea = rawLiveMatch.findViewById(R.id.scorea);
                final TextView scoreb = rawLiveMatch.findViewById(R.id.scoreb);

                final TextView txtLeftSideTeam = rawLiveMatch.findViewById(R.id.txtLeftSideTeam);
                final TextView txtRightSideTeam = rawLiveMatch.findViewById(R.id.txtRightSideTeam);

                ImageView favTeamA = rawLiveMatch.findViewById(R.id.favTeamA);
                ImageView favTeamB = rawLiveMatch.findViewById(R.id.favTeamB);

                final ImageView leftSideTeamImg = rawLiveMatch.findViewById(R.id.leftSideTeamImg);
                final ImageView rightSideTeamImg = rawLiveMatch.findViewById(R.id.rightSideTeamImg);

                relative_main.setOnClickListener(new MatchItemClickListener(this, position));

                MultimatchModel item = matches.get(position);

                MainJsonData streamData = null;
                // streamData stays null for an empty jsonData, and that skips all live-score
                // handling below.
                if (item.getJsonData().length() > 0)
                    streamData = new Gson().fromJson(item.getJsonData(), MainJsonData.class);

                txtLeftSideTeam.setText("" + item.getTeamA());
                txtRightSideTeam.setText("" + item.getTeamB());

                // Image URL is SplashActivity.streamKeyE followed by the team image path.
                if (item.getTeamAImage() != null) {
                    androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                    com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.streamKeyE + item.getTeamAImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(leftSideTeamImg);
                }

                if (item.getTeamBImage() != null) {
                    androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                    com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.streamKeyE + item.getTeamBImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(rightSideTeamImg);
                }

                // A non-blank result marks the match finished and hides scores, overs and rates.
                // getResult must not be null.
                if (item.getResult().trim().length() > 0) {
                    live.setVisibility(View.VISIBLE);
                    live.setText("finished");
                    live.setTextColor(Color.parseColor("#F1AA33"));
                    rateLL.setVisibility(View.GONE);
                    overs.setVisibility(View.GONE);
                    oversb.setVisibility(View.GONE);
                    result.setVisibility(View.VISIBLE);
                    result.setText("" + item.getResult());
                    scorea.setVisibility(View.GONE);
                    scoreb.setVisibility(View.GONE);
                } else {
                    today.trim().equals(item.getMatchDate().trim());
                    live.setText("Upcoming");
                    scorea.setVisibility(View.GONE);
                    scoreb.setVisibility(View.GONE);
                    rateLL.setVisibility(View.GONE);
                    overs.setVisibility(View.GONE);
                    oversb.setVisibility(View.GONE);
                    result.setVisibility(View.GONE);

                    if (streamData != null) {
                        if (item.getJsonData().length() > 0) {
                            Jsondata model = streamData.getJsonData();

                            String jsonOfRun = item.getJsonRuns();
                            Jsonruns jsonRuns = new Gson().fromJson(jsonOfRun, RunsResponse.class).getRuns();

                            // Any bowler value other than "0" switches the card to Live and shows
                            // the scores.
                            if (!model.getBowler().equalsIgnoreCase("0")) {
                                live.setText("Live");
                                rateLL.setVisibility(View.VISIBLE);
                                scorea.setVisibility(View.VISIBLE);
                                scoreb.setVisibility(View.VISIBLE);
                                result.setVisibility(View.GONE);
                            }

                            scorea.setText("" + model.getWicketA());
                            scoreb.setText("" + model.getWicketB());

                            overs.setText("Overs (" + model.getOversA().trim() + ")");
                            oversb.setText("" + model.getOversB());

                            rate.setText("" + jsonRuns.getRateA());
                            rate2.setText("" + jsonRuns.getRateB());

                            txtLeftSideTeam.setText("" + model.getTeamA());
                            txtRightSideTeam.setText("" + model.getTeamB());

                            if (model.getTeamABanner() != null) {
                                androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                                com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.streamKeyE + model.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(leftSideTeamImg);
                            }

                            if (model.getTeamBBanner() != null) {
                                androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                                com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.streamKeyE + model.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(rightSideTeamImg);
                            }

                            // Marker rule, with case ignored: a favourite equal to team A shows
                            // only A's marker. Equal to team B, only B's marker. Anything else
                            // shows both markers.
                            if (jsonRuns.getFavouriteTeam().equalsIgnoreCase(model.getTeamA())) {
                                favTeamA.setVisibility(View.VISIBLE);
                                favTeamB.setVisibility(View.GONE);
                            } else {
                                if (jsonRuns.getFavouriteTeam().equalsIgnoreCase(model.getTeamB())) {
                                    favTeamA.setVisibility(View.GONE);
                                } else {
                                    favTeamA.setVisibility(View.VISIBLE);
                                }

                                favTeamB.setVisibility(View.VISIBLE);
                            }

                            // Order matters here. The match-type check that runs next has the
                            // final say on rateLL. So for a non-Test match the rate row shows even
                            // when the rate is "0"; only the markers stay hidden.
                            if (jsonRuns.getRateA().equalsIgnoreCase("0")) {
                                rateLL.setVisibility(View.GONE);
                                favTeamA.setVisibility(View.GONE);
                                favTeamB.setVisibility(View.GONE);
                            }

                            // equals is case-sensitive, so only exactly "Test" hides the rate row.
                            if (model.getMatchType().equals("Test")) {
                                rateLL.setVisibility(View.GONE);
                            } else {
                                rateLL.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                txtTitle.setText("" + item.getTitle());
                txtTime.setText("" + item.getMatchTime());
            }

            vg.addView(rawLiveMatch);
            return rawLiveMatch;
        }

        /**
         * Copies items into the existing list, so later changes to the caller's list do not affect
         * the pages. Both notifications run after the copy.
         */
        public void setMatches(ArrayList<MultimatchModel> items) {
            if (this.matches == null) {
                this.matches = new ArrayList<>();
            }
            matches.clear();
            matches.addAll(items);
            synchronized (this) {
                DataSetObserver observer = mViewPagerObserver;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            mObservable.notifyChanged();

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return matches.size();
        }

        @Override
        public int getItemPosition(Object object) {
            int position = matches.indexOf(object);
            // The objects passed here are the page views returned by instantiateItem, not
            // MultimatchModel entries. Any object not found in matches gives POSITION_NONE.
            return position == -1 ? POSITION_NONE : position;
        }

    }
}
