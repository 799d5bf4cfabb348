/*
 * Shows a match screen with a swipeable pager of live and upcoming matches above a list of match
 * results. onCreateView wires the views, sends the live-matches request through loadLiveMatches
 * and, when online, the results request handled by MultiMatchCallback. It then starts reloadTask
 * on handler. Each live reply becomes MatchPagerAdapter's list, with an empty entry inserted at
 * index 2 when there are at least three matches. instantiateItem turns each entry into a finished,
 * upcoming or live card. currentPage and autoScrollHandler are shared with MultiMatchCallback and
 * AutoScrollTask, which move the pager every three seconds.
 */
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

public class MultiMatchFragment extends BaseFragment {
    /**
     * Start value of currentPage. AutoScrollTask wraps the counter to a literal 0, not to this
     * constant.
     */
    public static final int FIRST_INDEX = 0;
    /**
     * The pager's adapter, refilled by each successful loadLiveMatches reply.
     */
    public MatchPagerAdapter liveAdapter;
    /**
     * Replaced by MultiMatchCallback on each HTTP 200 reply; resultAdapter is built over this
     * list.
     */
    public ArrayList<MatchResultModel.MatchResultEntry> results;
    public MatchResultAdapter resultAdapter;
    public RecyclerView matchList;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public ViewPager pager;
    /**
     * Formatted once, when the fragment object is created, in day-month-year form.
     */
    public final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    /**
     * Read and incremented by AutoScrollTask; each increment selects the next pager page.
     */
    public int currentPage = FIRST_INDEX;
    /**
     * Stays null until the first HTTP 200 results reply. MultiMatchCallback then creates it, so
     * the auto-scroll is started only once.
     */
    public Handler autoScrollHandler;
    public Handler handler;
    /**
     * Created in onCreateView, run directly there and in onResume, and removed from handler in
     * onPause and onStop.
     */
    public Runnable reloadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_multiple_match, container, false);

        pager = rootView.findViewById(R.id.mViewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.mTabLayout);
        // Linked before the adapter is set below, so the tabs follow the adapter once it is
        // attached.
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
        // Colors of the spinner shown while requests are pending.
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary,
                R.color.colorAccent);

        // Shown before any request is sent; the results callbacks hide it, or the offline branch
        // below does.
        showRefresh(swipeRefresh);

        // handler is still null at this point, so this first call skips removing reloadTask.
        loadLiveMatches();

        dismissProgress();

        if (isNetworkConnected()) {
            HashMap<String, String> params = new HashMap<>();
            // Requests results 1 to 10. With no network neither request is sent, and the indicator
            // shown above is hidden at once.
            params.put("start", "1");
            params.put("end", "10");

            Call<MatchResultModel> call = buildApi(SplashActivity.matchApiUrl).getAllMatchesResult(params);
            // Results 1 to 10 are loaded only on this first view creation; reloadTask does not
            // resend this request.
            call.enqueue(new MultiMatchCallback(this));
        } else {
            hideRefresh(swipeRefresh);
        }

        handler = new Handler();
        // Run directly rather than posted, so its first pass happens during onCreateView. onPause
        // and onStop remove it from handler, and onResume runs it again.
        reloadTask = new RepeatingTask(this, 1);
        reloadTask.run();

        return rootView;
    }

    @Override
    public void onPause() {
        // The fragment framework checks mCalled after this callback returns; setting it here meets
        // that check without calling the superclass method.
        mCalled = true;
        if (handler != null)
            handler.removeCallbacks(reloadTask);
    }

    @Override
    public void onResume() {
        mCalled = true;
        // On first display the task runs twice: once in onCreateView and again here, because
        // onResume follows onCreateView.
        reloadTask.run();
    }

    @Override
    public void onStop() {
        mCalled = true;
        if (handler != null)
            handler.removeCallbacks(reloadTask);
    }

    /**
     * Fetches all live matches and hands them to liveAdapter. Offline, nothing is sent and the
     * pager keeps its current pages. A failed call is only logged and is not retried.
     */
    public void loadLiveMatches() {
        try {
            if (isNetworkConnected()) {
                // Any pending run of reloadTask is dropped before the request is sent.
                if (handler != null)
                    handler.removeCallbacks(reloadTask);

                Call<ArrayList<MultimatchModel>> call = buildApi(SplashActivity.matchApiUrl).getAllLiveMatchs();
                call.enqueue(new Callback<ArrayList<MultimatchModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MultimatchModel>> call, Response<ArrayList<MultimatchModel>> response) {
                        try {
                            if (response.code() == 200) {
                                ArrayList<MultimatchModel> items = new ArrayList<>();

                                // Indexes follow the reply, while items grows by one extra entry
                                // once i reaches 2.
                                for (int i = 0; i < response.body().size(); i++) {
                                    MultimatchModel item = response.body().get(i);
                                    // An item with null jsonData throws here. The catch below then
                                    // drops the whole reply, and the pager keeps its old pages.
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
                                        // With matches A, B, C and D, items becomes A, B, empty,
                                        // C, D with five pages. With only two matches, i never
                                        // reaches 2 and no such entry is added.
                                        items.add(new MultimatchModel());
                                    }

                                    items.add(item);
                                }

                                // The indicator is hidden only for an HTTP 200 reply. Other codes
                                // leave the pager and the indicator as they were.
                                liveAdapter.setMatches(items);
                                hideRefresh(swipeRefresh);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MultimatchModel>> call, Throwable t) {
                        // Only logged. The pager keeps its old pages, and the indicator is left to
                        // the results callbacks.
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
        /**
         * Holds the inserted empty entry too, so its indexes match pager positions.
         */
        public ArrayList<MultimatchModel> matches = new ArrayList<>();

        @Override
        @SuppressLint("SetTextI18n")
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching; the page is added to the container at the end of this
            // method.
            View page = LayoutInflater.from(MultiMatchFragment.this.getActivity()).inflate(R.layout.raw_live_matches, container, false);
            CardView adCard = page.findViewById(R.id.card_ads);
            RelativeLayout matchLayout = page.findViewById(R.id.relative_main);

            // Position 2 always shows the ad card. matches.get(2) is not read, so the empty
            // model's fields are never touched.
            if (position == 2) {
                adCard.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                adCard.setOnClickListener(new AdClickListener(this, 1));
            } else {
                adCard.setVisibility(View.GONE);
                matchLayout.setVisibility(View.VISIBLE);

                final TextView txtTitle = page.findViewById(R.id.txtTitle);
                final TextView txtTime = page.findViewById(R.id.txtTime);

                final TextView statusText = page.findViewById(R.id.liveTxt);
                LinearLayout rateLL = page.findViewById(R.id.rateLL);
                final TextView oversText = page.findViewById(R.id.overs);
                final TextView rateText = page.findViewById(R.id.rate);
                final TextView rate2Text = page.findViewById(R.id.rate2);
                final TextView oversBText = page.findViewById(R.id.oversb);
                final TextView resultText = page.findViewById(R.id.txtResult);
                final TextView scoreAText = page.findViewById(R.id.scorea);
                final TextView scoreBText = page.findViewById(R.id.scoreb);

                final TextView txtLeftSideTeam = page.findViewById(R.id.txtLeftSideTeam);
                final TextView txtRightSideTeam = page.findViewById(R.id.txtRightSideTeam);

                ImageView favTeamA = page.findViewById(R.id.favTeamA);
                ImageView favTeamB = page.findViewById(R.id.favTeamB);

                final ImageView leftSideTeamImg = page.findViewById(R.id.leftSideTeamImg);
                final ImageView rightSideTeamImg = page.findViewById(R.id.rightSideTeamImg);

                // Each match card gets a listener that holds its pager position.
                matchLayout.setOnClickListener(new MatchItemClickListener(this, position));

                // Positions other than 2 map straight to matches. Position 3 reads matches.get(3),
                // the match that came third in the reply.
                MultimatchModel item = matches.get(position);

                MainJsonData mainData = null;
                // mainData stays null for an empty jsonData, and that skips all live-score
                // handling below.
                if (item.getJsonData().length() > 0)
                    mainData = new Gson().fromJson(item.getJsonData(), MainJsonData.class);

                // The "" + form turns a null team name into the text "null" instead of throwing.
                txtLeftSideTeam.setText("" + item.getTeamA());
                txtRightSideTeam.setText("" + item.getTeamB());

                // Image URL is SplashActivity.teamImageUrl followed by the team image path.
                if (item.getTeamAImage() != null) {
                    androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                    com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.teamImageUrl + item.getTeamAImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(leftSideTeamImg);
                }

                if (item.getTeamBImage() != null) {
                    androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                    com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.teamImageUrl + item.getTeamBImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(rightSideTeamImg);
                }

                // A non-blank result marks the match as finished. The card then shows only the
                // result text and hides the rates, overs and scores.
                if (item.getResult().trim().length() > 0) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("finished");
                    statusText.setTextColor(Color.parseColor("#F1AA33"));
                    rateLL.setVisibility(View.GONE);
                    oversText.setVisibility(View.GONE);
                    oversBText.setVisibility(View.GONE);
                    resultText.setVisibility(View.VISIBLE);
                    resultText.setText("" + item.getResult());
                    scoreAText.setVisibility(View.GONE);
                    scoreBText.setVisibility(View.GONE);
                } else {
                    today.trim().equals(item.getMatchDate().trim());
                    // Upcoming is the default for matches with no result. Every score view stays
                    // hidden unless live data below changes it.
                    statusText.setText("Upcoming");
                    scoreAText.setVisibility(View.GONE);
                    scoreBText.setVisibility(View.GONE);
                    rateLL.setVisibility(View.GONE);
                    oversText.setVisibility(View.GONE);
                    oversBText.setVisibility(View.GONE);
                    resultText.setVisibility(View.GONE);

                    if (mainData != null) {
                        if (item.getJsonData().length() > 0) {
                            Jsondata liveData = mainData.getJsonData();

                            String runsJson = item.getJsonRuns();
                            // Runs come from a second JSON string, jsonRuns, parsed with Gson into
                            // RunsResponse.
                            Jsonruns jsonRuns = new Gson().fromJson(runsJson, RunsResponse.class).getRuns();

                            // Any bowler value other than "0", case ignored, switches the card to
                            // Live. With "0" it stays Upcoming, and the texts set below go into
                            // hidden views.
                            if (!liveData.getBowler().equalsIgnoreCase("0")) {
                                statusText.setText("Live");
                                rateLL.setVisibility(View.VISIBLE);
                                scoreAText.setVisibility(View.VISIBLE);
                                scoreBText.setVisibility(View.VISIBLE);
                                resultText.setVisibility(View.GONE);
                            }

                            scoreAText.setText("" + liveData.getWicketA());
                            scoreBText.setText("" + liveData.getWicketB());

                            oversText.setText("Overs (" + liveData.getOversA().trim() + ")");
                            oversBText.setText("" + liveData.getOversB());

                            rateText.setText("" + jsonRuns.getRateA());
                            rate2Text.setText("" + jsonRuns.getRateB());

                            // Team names from the live data replace those set from the item above.
                            txtLeftSideTeam.setText("" + liveData.getTeamA());
                            txtRightSideTeam.setText("" + liveData.getTeamB());

                            // A banner, when present, replaces the team image loaded from the item
                            // above.
                            if (liveData.getTeamABanner() != null) {
                                androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                                com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.teamImageUrl + liveData.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(leftSideTeamImg);
                            }

                            if (liveData.getTeamBBanner() != null) {
                                androidx.fragment.app.FragmentActivity activity = MultiMatchFragment.this.requireActivity();
                                com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).load(SplashActivity.teamImageUrl + liveData.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(rightSideTeamImg);
                            }

                            // If the favourite equals team A, only A's icon shows. If it equals
                            // team B, only B's shows. If it matches neither, both show.
                            if (jsonRuns.getFavouriteTeam().equalsIgnoreCase(liveData.getTeamA())) {
                                favTeamA.setVisibility(View.VISIBLE);
                                favTeamB.setVisibility(View.GONE);
                            } else {
                                if (jsonRuns.getFavouriteTeam().equalsIgnoreCase(liveData.getTeamB())) {
                                    favTeamA.setVisibility(View.GONE);
                                } else {
                                    favTeamA.setVisibility(View.VISIBLE);
                                }

                                favTeamB.setVisibility(View.VISIBLE);
                            }

                            // A rate of "0" hides the rates row and both favourite icons.
                            if (jsonRuns.getRateA().equalsIgnoreCase("0")) {
                                rateLL.setVisibility(View.GONE);
                                favTeamA.setVisibility(View.GONE);
                                favTeamB.setVisibility(View.GONE);
                            }

                            // This runs last, so the rates row's final visibility depends only on
                            // the match type. A non-Test match with rate "0" still shows the row.
                            if (liveData.getMatchType().equals("Test")) {
                                rateLL.setVisibility(View.GONE);
                            } else {
                                rateLL.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Title and time are set for finished, upcoming and live cards alike.
                txtTitle.setText("" + item.getTitle());
                txtTime.setText("" + item.getMatchTime());
            }

            container.addView(page);
            // The page view itself is the key object; ViewPager later passes it to
            // isViewFromObject and destroyItem.
            return page;
        }

        /**
         * Replaces the whole list, then tells ViewPager the data changed.
         */
        public void setMatches(ArrayList<MultimatchModel> items) {
            if (this.matches == null) {
                this.matches = new ArrayList<>();
            }
            matches.clear();
            matches.addAll(items);
            // Notifies the pager's own observer under the adapter's lock, then the other
            // registered observers. ViewPager then asks getItemPosition about each page, so every
            // current page is destroyed and rebuilt from the new list.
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
            // Removes the view that instantiateItem added to the container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Includes the inserted ad entry, so five matches give six pages.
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
