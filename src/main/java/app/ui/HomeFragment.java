/*
 * Keeps a live cricket scorecard up to date by polling a match endpoint once a second.
 * onCreateView binds every view and starts a single-thread ticker whose task calls fetchLiveLine.
 * That method enqueues a Retrofit request for LiveDataActivity.matchId. In the callback it decodes
 * two JSON strings with Gson, one into match data and one into rate and session data, and writes
 * them into the views. updateViews fills the score line and the last-six-balls strip, and
 * speakBall reads a changed score aloud. Between polls the fragment keeps lastScore, scoreChanged,
 * the last loaded banner names and the runs and balls texts, which the next poll reads back for
 * strike rates; onResume restarts the ticker and speech engine, while onPause and onStop stop the
 * ticker.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.Jsondata;
import com.telreria.thopptvcrickets02.model.Jsonruns;
import com.telreria.thopptvcrickets02.model.LiveLineModel;
import com.telreria.thopptvcrickets02.model.MainJsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.anim.OscillatingInterpolator;
import app.gallery.CardClickListener;
import app.gallery.StreamResponseHandler;
import app.model.RunsWrapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are bound once in onCreateView and then written from the Retrofit callback on
 * every poll, so they must all be bound before the first poll can arrive.
 */
public class HomeFragment extends BaseFragment {
    /**
     * speakBall checks this box each time a changed score arrives, so ticking it only affects
     * scores that change afterwards.
     */
    public CheckBox speakerCheckBox;
    public TextView testTeamAText;
    public TextView testTeamARate1Text;
    public TextView testTeamARate2Text;
    public TextView testTeamBText;
    public TextView testTeamBRate1Text;
    public TextView testTeamBRate2Text;
    /**
     * Loaded from R.anim.blink in onCreateView. updateViews gives it a fresh oscillating
     * interpolator and replays it on the score view whenever scoreChanged is set, and clears it
     * otherwise.
     */
    public Animation blinkAnimation;
    public TextView nonStrikerBatsmanText;
    public TextView bowlerStatusText;
    public TextView currentRunRateText;
    /**
     * Captured from getContext() once in onCreateView and reused for Glide loads and the API error
     * toast, so it stays the context from view creation.
     */
    public Context context;
    public TextView drawRateAText;
    public TextView drawRateBText;
    public TextView requiredRunRateText;
    /**
     * Created anew in every onResume and shut down in onPause; speakBall uses whichever instance
     * is current at the moment a score changes.
     */
    public TextToSpeech textToSpeech;
    public TextView favouriteText;
    public LinearLayout sixBallsLayout;
    public LinearLayout odiLayout;
    public RelativeLayout testLayout;
    /**
     * Incremented once per tick before each poll; nothing in this class resets it when the ticker
     * is stopped and started again.
     */
    public int tickCount = 0;
    /**
     * Assigned together with tickerExecutor in startTicker, so it is non-null whenever the
     * executor is, which the shutdown code in onPause and onStop relies on when it cancels it.
     */
    public ScheduledFuture<?> tickerFuture;
    /**
     * A null value means no ticker is running. onPause and onStop set it back to null after
     * shutting it down, and that is what lets startTicker build a new one.
     */
    public ScheduledExecutorService tickerExecutor;
    /**
     * Banner names last handed to Glide for each team. The main update path reloads an image only
     * when the incoming name differs, so the same logo is not fetched on every one-second poll.
     */
    public String teamAImagePath = "";
    public String teamBImagePath = "";
    /**
     * Score text of the latest response, compared with lastScore to decide whether the score
     * changed.
     */
    public String currentScore = "";
    public TextView nonStrikerFoursText;
    public TextView nonStrikerSixesText;
    public TextView nonStrikerBallsText;
    public TextView nonStrikerRunsText;
    public TextView oversText;
    /**
     * Score text seen on the previous poll. While it is empty, the next response counts as a
     * change and its score is stored. With lastScore "1", a new score "1" clears scoreChanged,
     * while "4" sets it and makes "4" the new lastScore.
     */
    public String lastScore = "";
    public TextView rateAText;
    public TextView rateBText;
    public TextView strikerBatsmanText;
    public TextView liveScoreText;
    /**
     * Set on every response path before updateViews runs; updateViews blinks and speaks only when
     * it is true.
     */
    public boolean scoreChanged;
    public TextView scoreAText;
    public TextView scoreBText;
    public NestedScrollView scrollView;
    public TextView sessionText;
    public TextView sessionOverText;
    public TextView sessionBText;
    public TextView sessionBallText;
    public TextView sessionRunText;
    public TextView nonStrikerStrikeRateText;
    public TextView strikerStrikeRateText;
    public TextView strikerFoursText;
    public TextView strikerSixesText;
    public TextView strikerBallsText;
    public TextView strikerRunsText;
    public TextView summaryText;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Inflated layout root, returned as the fragment's view; every other view is looked up from
     * it.
     */
    public View rootView;
    public TextView targetText;
    public ImageView teamAImage;
    public ImageView teamBImage;
    public TextView teamAText;
    public TextView teamBText;
    public TextView fifthBallText;
    public TextView fourthBallText;
    public TextView firstBallText;
    public TextView sixthBallText;
    public TextView thirdBallText;
    public TextView secondBallText;
    /**
     * Card for the two batsmen. It is hidden when the runs half of the batsman stats splits into
     * no values.
     */
    public LinearLayout playerCardLayout;

    /**
     * Inflates the live-line layout, picks which ad area shows, binds every view field and wires
     * the listeners, then starts polling and returns the view. The ticker's first run has no
     * delay, so every field the callback writes must be bound before startTicker is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_line, container, false);
        CardView qurekaCard = rootView.findViewById(R.id.QurekaAds_native);
        // With ads disabled, the card is hidden and a native ad is loaded into the ry_native
        // container instead. With ads enabled, the card is shown. In both cases the card gets the
        // same click listener next.
        if (!SplashActivity.adsEnabled) {
            qurekaCard.setVisibility(View.GONE);
            RelativeLayout nativeAdContainer = rootView.findViewById(R.id.ry_native);
            AdManager.loadNativeAd(getActivity(), nativeAdContainer);
        } else {
            qurekaCard.setVisibility(View.VISIBLE);
        }
        qurekaCard.setOnClickListener(new CardClickListener(this, 1));
        testLayout = rootView.findViewById(R.id.llTest);
        odiLayout = rootView.findViewById(R.id.llODI);
        testTeamAText = rootView.findViewById(R.id.TestTeamA);
        testTeamBText = rootView.findViewById(R.id.TestTeamB);
        testTeamARate1Text = rootView.findViewById(R.id.TestTeamARate1);
        testTeamARate2Text = rootView.findViewById(R.id.TestTeamARate2);
        testTeamBRate1Text = rootView.findViewById(R.id.TestTeamBRate1);
        testTeamBRate2Text = rootView.findViewById(R.id.TestTeamBRate2);
        drawRateAText = rootView.findViewById(R.id.drawRateA);
        drawRateBText = rootView.findViewById(R.id.drawRateB);
        strikerFoursText = rootView.findViewById(R.id.striker4s);
        nonStrikerFoursText = rootView.findViewById(R.id.nonstriker4s);
        strikerSixesText = rootView.findViewById(R.id.strikerSix);
        nonStrikerSixesText = rootView.findViewById(R.id.nonstrikerSix);
        context = getContext();
        speakerCheckBox = rootView.findViewById(R.id.Speaker);
        requiredRunRateText = rootView.findViewById(R.id.RRR);
        scrollView = rootView.findViewById(com.airbnb.lottie.R.id.scrollView);
        summaryText = rootView.findViewById(R.id.summary);
        strikerStrikeRateText = rootView.findViewById(R.id.srStriker);
        nonStrikerStrikeRateText = rootView.findViewById(R.id.srOther);
        teamAText = rootView.findViewById(R.id.teama);
        teamBText = rootView.findViewById(R.id.teamb);
        oversText = rootView.findViewById(R.id.overs);
        currentRunRateText = rootView.findViewById(R.id.ccRR);
        scoreAText = rootView.findViewById(R.id.score);
        scoreBText = rootView.findViewById(R.id.scoreb);
        rateAText = rootView.findViewById(R.id.rateA);
        rateBText = rootView.findViewById(R.id.rateB);
        favouriteText = rootView.findViewById(R.id.fav);
        sessionOverText = rootView.findViewById(R.id.sessionover);
        sessionText = rootView.findViewById(R.id.session);
        sessionBText = rootView.findViewById(R.id.sessionb);
        sessionRunText = rootView.findViewById(R.id.sessionrunx);
        sessionBallText = rootView.findViewById(R.id.sessionballx);
        bowlerStatusText = rootView.findViewById(R.id.bowlerstatus);
        strikerBatsmanText = rootView.findViewById(R.id.strikerbatsman);
        nonStrikerBatsmanText = rootView.findViewById(R.id.batsman);
        strikerRunsText = rootView.findViewById(R.id.strikerruns);
        strikerBallsText = rootView.findViewById(R.id.strikerballs);
        nonStrikerRunsText = rootView.findViewById(R.id.nonstrikerruns);
        nonStrikerBallsText = rootView.findViewById(R.id.nonstrikerballs);
        sixBallsLayout = rootView.findViewById(R.id.layout6Balls);
        targetText = rootView.findViewById(R.id.target);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        firstBallText = rootView.findViewById(R.id.textFirstballScore);
        secondBallText = rootView.findViewById(R.id.textSecondballScore);
        thirdBallText = rootView.findViewById(R.id.textThirdballScore);
        fourthBallText = rootView.findViewById(R.id.textFourthballScore);
        fifthBallText = rootView.findViewById(R.id.textFifthballScore);
        sixthBallText = rootView.findViewById(R.id.textSixthballScore);

        teamAImage = rootView.findViewById(R.id.img_teamA);
        teamBImage = rootView.findViewById(R.id.img_teamB);
        playerCardLayout = rootView.findViewById(R.id.card_view2222);
        liveScoreText = rootView.findViewById(R.id.textView99);
        // Lets the score text scroll inside its own bounds. The two touch listeners set below are
        // each built around this fragment.
        liveScoreText.setMovementMethod(new ScrollingMovementMethod());
        speakerCheckBox.setOnCheckedChangeListener(new SearchToggleListener(this));
        scrollView.setOnTouchListener(new ParentTouchListener(this));
        liveScoreText.setOnTouchListener(new TouchInterceptListener(this));
        AnimationUtils.loadAnimation(getContext(), R.anim.bounce);

        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        swipeRefreshLayout.setOnRefreshListener(new StreamResponseHandler(this));

        // The refresh spinner cycles through these four colours in order, with the accent colour
        // used twice.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorAccent,
                R.color.colorPrimary);
        // Starts polling right away. onResume calls startTicker again, and the null check inside
        // it keeps that from creating a second scheduler.
        startTicker();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops polling and releases the speech engine. cancel(true) interrupts a tick in progress and
     * shutdownNow stops the scheduler. Nulling the field is what lets startTicker create a new
     * ticker on resume. The TextToSpeech object is shut down but stays assigned until onResume
     * replaces it.
     */
    @Override
    public void onPause() {
        if (tickerExecutor != null) {
            tickerFuture.cancel(true);
            tickerExecutor.shutdownNow();
            tickerExecutor = null;
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    /**
     * Restarts the ticker, which does nothing if the one from onCreateView is still running. It
     * then builds a new speech engine whose init listener is given this fragment.
     */
    @Override
    public void onResume() {
        startTicker();
        textToSpeech = new TextToSpeech(getContext(), new TtsInitListener(this));
        super.onResume();
    }

    /**
     * Repeats the ticker shutdown from onPause. When onPause has already run, the executor is null
     * and this block is skipped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (tickerExecutor != null) {
            tickerFuture.cancel(true);
            tickerExecutor.shutdownNow();
            tickerExecutor = null;
        }
    }

    /**
     * Schedules fetchLiveLine on one background thread every second, with no initial delay. Being
     * synchronized and checking for null makes repeated calls harmless: only the first call after
     * a shutdown builds an executor. The task only enqueues the network call, so the ticker thread
     * does not wait for responses. At a fixed rate a slow run delays the next one instead of
     * overlapping it.
     */
    public final synchronized void startTicker() {
        if (tickerExecutor == null) {
            tickerExecutor = Executors.newSingleThreadScheduledExecutor();
            tickerFuture = tickerExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    tickCount++;
                    fetchLiveLine();
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Pull-to-refresh polls at once; every answer path hides the indicator again.
     */
    public void refresh() {
        fetchLiveLine();
    }

    /**
     * Builds a one-entry query map holding the match id as text and enqueues the live-line request
     * on the API built from SplashActivity.matchApiUrl. Nothing is sent while isNetworkConnected
     * is false, and the refresh spinner is then not hidden here. Each answer passes through the
     * labelled block below: the main update, up to two fallback updates in its catches, a path for
     * a striker run count that shows a dash, and a final recovery after the block.
     */
    public final void fetchLiveLine() {
        if (isNetworkConnected()) {
            HashMap<String, String> params = new HashMap<>();
            // Concatenating with an empty string turns the id into its string form, whatever its
            // type.
            params.put("MatchId", "" + LiveDataActivity.matchId);
            Call<ArrayList<LiveLineModel>> call = buildApi(SplashActivity.matchApiUrl).getLiveLineDetail(params);
            call.enqueue(new Callback<ArrayList<LiveLineModel>>() {
                // Runs once per answer and uses only the first element of the body, whose two
                // fields are JSON strings decoded separately. The main update, the fallbacks and
                // the final recovery each end with hideRefresh. A non-200 code or a missing JSON
                // field returns without hiding the spinner.
                @Override
                @SuppressLint("SetTextI18n")
                public void onResponse(Call<ArrayList<LiveLineModel>> call,
                                       Response<ArrayList<LiveLineModel>> response) {
                    // Starts as "0.0" and changes only once the run-rate text has been parsed. The
                    // fallback paths put its current value into both strike-rate views.
                    String requiredRate = "0.0";
                    Jsondata data;
                    Jsonruns runs;
                    // Holds the exception that sent control out of the labelled block, so that the
                    // code after the block can print and log it.
                    Exception error;
                    // Failures after the data is parsed leave this block and end in the recovery code below it
                    failed:
                    {
                        boolean strikerRunsDashed;
                        try {
                            // A non-200 code shows the API error toast and ends the response with
                            // no view changes.
                            if (response.code() != 200) {
                                showToast(context, getString(R.string.api_error));
                                return;
                            }
                            // The payload is decoded before the null check that follows. An
                            // exception from decoding, from a null body or from an empty list
                            // reaches the outer catch, which hides the spinner and returns.
                            MainJsonData mainData = new Gson().fromJson(response.body().get(0).getJsonData(), MainJsonData.class);
                            // A missing jsonData or jsonRuns string ends the response with no view
                            // changes.
                            if (response.body().get(0).getJsonData() == null || response.body().get(0).getJsonRuns() == null) {
                                return;
                            }
                            data = mainData.getJsonData();
                            // jsonRuns is unwrapped through RunsWrapper, so runs holds the inner
                            // record and not the wrapper.
                            runs = new Gson().fromJson((response.body().get(0).getJsonRuns()), RunsWrapper.class).getJsonRuns();
                            // Fours and sixes for both batsmen are written before anything that
                            // can fail later, so they update on every successful decode.
                            strikerFoursText.setText(data.getStrikerFours());
                            nonStrikerFoursText.setText(data.getNonStrikerFours());
                            strikerSixesText.setText(data.getStrikerSixes());
                            nonStrikerSixesText.setText(data.getNonStrikerSixes());
                            // A match type of "Test", in any case, shows the test panel with both
                            // teams' rates and draw rates. Any other type shows the ODI panel and
                            // leaves the test views as they were.
                            if (data.getMatchType().equalsIgnoreCase("Test")) {
                                odiLayout.setVisibility(View.GONE);
                                testLayout.setVisibility(View.VISIBLE);
                                testTeamAText.setText(data.getTestTeamA());
                                testTeamBText.setText(data.getTestTeamB());
                                testTeamARate1Text.setText(data.getTestTeamARate1());
                                testTeamARate2Text.setText(data.getTestTeamARate2());
                                testTeamBRate1Text.setText(data.getTestTeamBRate1());
                                testTeamBRate2Text.setText(data.getTestTeamBRate2());
                                drawRateAText.setText(data.getTestDrawRate1());
                                drawRateBText.setText(data.getTestDrawRate2());
                            } else {
                                testLayout.setVisibility(View.GONE);
                                odiLayout.setVisibility(View.VISIBLE);
                            }
                            // Reads the striker runs view as the previous poll left it. If this
                            // read throws, control leaves the labelled block for the final
                            // recovery.
                            try {
                                strikerRunsDashed = strikerRunsText.getText().toString().contains("-");
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } catch (Exception e) {
                            hideRefresh(swipeRefreshLayout);
                            return;
                        }
                        // The full update runs only when the striker runs view has no dash and
                        // both striker runs and balls views have text. Otherwise control skips to
                        // the dashed path after this if. The runs and balls read here are the ones
                        // written further down on the previous poll, so strike rates lag one
                        // response behind.
                        if (!strikerRunsDashed && !TextUtils.isEmpty(strikerRunsText.getText()) && !TextUtils.isEmpty(strikerBallsText.getText())) {
                            double strikerRuns = 0;
                            try {
                                // Unparseable text leaves the value at 0.
                                strikerRuns = Integer.parseInt(strikerRunsText.getText().toString().trim());
                            } catch (Exception e) {
                            }
                            double strikerBalls = 0;
                            try {
                                strikerBalls = Integer.parseInt(strikerBallsText.getText().toString().trim());
                            } catch (Exception e) {
                            }
                            try {
                                // The strike rate is runs per 100 balls, truncated to a whole
                                // number and shown as a double: 37 runs off 25 balls gives 148.0.
                                // With 0 balls, 0 runs gives NaN, which the int cast turns into 0.
                                // Any other run count over 0 balls gives Infinity, which the cast
                                // clamps to Integer.MAX_VALUE.
                                strikerStrikeRateText.setText("" + (double) (int) (strikerRuns / strikerBalls * 100.0));
                                // The non-striker strike rate uses the same formula. It is updated
                                // only when the non-striker runs view has no dash and both
                                // non-striker views have text.
                                if (!nonStrikerRunsText.getText().toString().contains("-")
                                        && !TextUtils.isEmpty(nonStrikerRunsText.getText())
                                        && !TextUtils.isEmpty(nonStrikerBallsText.getText())) {
                                    double nonStrikerRuns = 0;
                                    try {
                                        nonStrikerRuns = Integer.parseInt(nonStrikerRunsText.getText().toString().trim());
                                    } catch (Exception e) {
                                    }
                                    double nonStrikerBalls = 0;
                                    try {
                                        nonStrikerBalls = Integer.parseInt(nonStrikerBallsText.getText().toString().trim());
                                    } catch (Exception e) {
                                    }
                                    nonStrikerStrikeRateText.setText("" + (double) (int) (nonStrikerRuns / nonStrikerBalls * 100.0));
                                }
                                // This change check appears on every response path, so whichever
                                // path runs leaves scoreChanged set just before it calls
                                // updateViews.
                                if (lastScore.equalsIgnoreCase("")) {
                                    scoreChanged = true;
                                    lastScore = data.getScore();
                                } else {
                                    currentScore = data.getScore();
                                    if (currentScore.equalsIgnoreCase(lastScore)) {
                                        scoreChanged = false;
                                    } else {
                                        scoreChanged = true;
                                        lastScore = currentScore;
                                    }
                                }
                                Log.e("LLL_SCORE_FLAG", "" + scoreChanged + " ====");
                                if ((data.getScore().contains("break") || data.getScore().contains("time"))
                                        && !data.getLast6Balls().equalsIgnoreCase("------")) {
                                    data.getTotalBalls().equalsIgnoreCase("00");
                                }
                                // The score line, overs and last-six strip are refreshed only when
                                // the incoming score is non-empty. The oversText written here is
                                // what the target message reads further down to count balls
                                // bowled.
                                if (liveScoreText.getText() != null && data.getScore().length() > 0) {
                                    scoreAText.setText(data.getWicketA());
                                    scoreBText.setText(data.getWicketB());
                                    oversText.setText(data.getOversA());
                                    updateViews(data);
                                }
                                // Team A's banner is loaded only while the fragment has a context,
                                // the name is non-empty, and it differs from the last one loaded.
                                // The name is recorded before the load starts, so a failed load is
                                // not retried until the name changes.
                                if (getContext() != null && !TextUtils.isEmpty(data.getTeamABanner()) && !data.getTeamABanner().equals(teamAImagePath)) {
                                    teamAImagePath = data.getTeamABanner();
                                    // The URL is the shared image base followed by the banner
                                    // name. The launcher icon shows while the image loads and
                                    // stays if the load fails.
                                    com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                            .placeholder(R.mipmap.ic_launcher)
                                            .b().error(R.mipmap.ic_launcher)).into(teamAImage);
                                }
                                // Team B's banner is reloaded only when its name differs from
                                // teamBImagePath.
                                if (getContext() != null && !data.getTeamBBanner().equals(teamBImagePath)) {
                                    teamBImagePath = data.getTeamBBanner();
                                    com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                            .placeholder(R.mipmap.ic_launcher)
                                            .b().error(R.mipmap.ic_launcher)).into(teamBImage);
                                }
                                // Run rates come as "C.RR: x R.RR: y|..."
                                if (data.getRunRates().substring(0, data.getRunRates().indexOf("|")).contains("C.RR")) {
                                    // Only the text before the first '|' is used, and a run-rate
                                    // value without '|' throws in the test above and moves to the
                                    // fallback. Tracing "C.RR: 8.50 R.RR: 9.25|x": the head splits
                                    // after C.RR into ": 8.50 R.RR: 9.25", then at R.RR into ":
                                    // 8.50 " and ": 9.25". Once colons are removed and the text
                                    // trimmed, these become "8.50" and "9.25".
                                    String[] runRateParts = data.getRunRates().substring(0, data.getRunRates().indexOf("|")).split("C.RR")[1].split("R.RR");
                                    String currentRate = runRateParts[0];
                                    // Commas are stripped only when a colon was present. A part
                                    // with no colon is shown as it came, apart from trimming.
                                    if (currentRate.contains(":")) {
                                        currentRate = currentRate.replace(":", "");
                                        if (currentRate.contains(",")) {
                                            currentRate = currentRate.replace(",", "");
                                        }
                                    }
                                    currentRunRateText.setText("C.R.R : " + currentRate.trim());
                                    try {
                                        // With no R.RR part the split gives one element and the
                                        // required rate stays "0.0".
                                        if (runRateParts.length < 2 || runRateParts[1] == null) {
                                            requiredRate = "0.0";
                                        } else {
                                            if (runRateParts[1].contains(":")) {
                                                requiredRate = runRateParts[1].replace(":", "");
                                                if (requiredRate.contains(",")) {
                                                    requiredRate = requiredRate.replace(",", "");
                                                }
                                            } else {
                                                requiredRate = runRateParts[1];
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    requiredRunRateText.setText("R.R.R : " + requiredRate.trim());
                                }
                                // The batsman value is read as "striker|non-striker": the text
                                // before the first '|' goes to the striker view and the text after
                                // it to the non-striker view. A value without '|' throws here and
                                // moves to the fallback.
                                strikerBatsmanText.setText(data.getBatsman().substring(0, data.getBatsman().indexOf("|")));
                                nonStrikerBatsmanText.setText(data.getBatsman().substring(data.getBatsman().indexOf("|") + 1));
                                // Batsman stats hold runs and balls as "a,b|c,d". The first value
                                // of each pair goes to the non-striker views and the second to the
                                // striker views: "23,41|18,30" gives the non-striker 23 off 18 and
                                // the striker 41 off 30. These texts feed the strike rates on the
                                // next poll.
                                String runsPart = data.getBatsmanStats().substring(0, data.getBatsmanStats().indexOf("|"));
                                if (runsPart.length() > 0) {
                                    // A runs part made only of commas splits into an empty array,
                                    // which hides the player card. An empty runs part leaves the
                                    // card as it was.
                                    if (runsPart.split(",").length > 0) {
                                        if (runsPart.split(",")[0] != null) {
                                            nonStrikerRunsText.setText(runsPart.split(",")[0]);
                                        }
                                        if (runsPart.split(",").length > 1) {
                                            strikerRunsText.setText(runsPart.split(",")[1]);
                                        }
                                        playerCardLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        playerCardLayout.setVisibility(View.GONE);
                                    }
                                }
                                String ballsPart = data.getBatsmanStats().substring(data.getBatsmanStats().indexOf("|") + 1);
                                if (ballsPart.length() > 0) {
                                    if (ballsPart.split(",").length > 0) {
                                        if (ballsPart.split(",")[0] != null) {
                                            nonStrikerBallsText.setText(ballsPart.split(",")[0]);
                                        }
                                        if (ballsPart.split(",").length > 1) {
                                            // A balls part with only one value leaves the striker's
                                            // balls as they were.
                                            strikerBallsText.setText(ballsPart.split(",")[1]);
                                        }
                                    }
                                }
                                bowlerStatusText.setText(data.getBowler());
                                // The total balls value decides the target line. Null, empty or
                                // "0" hides it. "00" keeps its current visibility and text. Any
                                // other value shows it and recomputes the message.
                                if (data.getTotalBalls() != null) {
                                    if (data.getTotalBalls().equalsIgnoreCase("")) {
                                        targetText.setVisibility(View.GONE);
                                    } else if (data.getTotalBalls().equalsIgnoreCase("0")) {
                                        targetText.setVisibility(View.GONE);
                                    } else if (data.getTotalBalls().equalsIgnoreCase("00")) {
                                        // the target view is left as it is
                                    } else {
                                        targetText.setVisibility(View.VISIBLE);
                                        try {
                                            // Balls left are total balls minus balls bowled, read
                                            // from the overs text "O.B": a total of "120" with
                                            // overs "15.3" gives 120 - (6*15 + 3) = 27. Runs
                                            // needed are team B's runs minus team A's runs plus
                                            // one, taken from before the '/' of each score. Scores
                                            // "180/4" and "150/6" give 31, so the line reads
                                            // "<team A> needs 31 runs in 27 balls to win". If the
                                            // overs text has no '.' or a score has no '/', the
                                            // line throws and the view stays visible with its old
                                            // text.
                                            int ballsLeft = (Integer.parseInt(data.getTotalBalls()) - (6 * Integer.parseInt(oversText.getText().toString().substring(0, oversText.getText().toString().indexOf("."))) + Integer.parseInt(oversText.getText().toString().substring(oversText.getText().toString().indexOf(".") + 1))));
                                            targetText.setText(data.getTeamA() + " needs " + (Integer.parseInt(scoreBText.getText().toString().substring(0, scoreBText.getText().toString().indexOf("/"))) - Integer.parseInt(scoreAText.getText().toString().substring(0, scoreAText.getText().toString().indexOf("/"))) + 1) + " " + "runs in " + ballsLeft + " balls to win");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    targetText.setVisibility(View.GONE);
                                }
                                // Rates, session figures and the summary come from the runs
                                // record. The summary is trimmed, so a null summary throws into
                                // the fallback.
                                rateAText.setText(runs.getRateA());
                                rateBText.setText(runs.getRateB());
                                sessionText.setText(runs.getSession());
                                sessionBText.setText(runs.getSessionB());
                                sessionOverText.setText(runs.getSessionOver());
                                favouriteText.setText(runs.getFavouriteTeam());
                                summaryText.setText(runs.getSummary().trim());
                                sessionRunText.setText(runs.getSessionRunX());
                                sessionBallText.setText(runs.getSessionBallX());
                                // The six-ball strip is visible only when the bowler value equals
                                // "0", ignoring case.
                                sixBallsLayout.setVisibility(!data.getBowler().equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
                                if (!TextUtils.isEmpty(data.getCriclivefooter())) {
                                }
                                if (!TextUtils.isEmpty(data.getCriclivefooterUrl())) {
                                    if (tickCount == 3) ;
                                }
                                if (!TextUtils.isEmpty(data.getCriclivefooterRedirect())) {
                                }
                                // The main path ends here with the spinner hidden; nothing after
                                // the if runs.
                                hideRefresh(swipeRefreshLayout);
                                return;
                            } catch (Exception e) {
                                try {
                                    nonStrikerStrikeRateText.setText(requiredRate);
                                    strikerStrikeRateText.setText(requiredRate);
                                    if (lastScore.equalsIgnoreCase("")) {
                                        scoreChanged = true;
                                        lastScore = data.getScore();
                                    } else {
                                        currentScore = data.getScore();
                                        if (currentScore.equalsIgnoreCase(lastScore)) {
                                            scoreChanged = false;
                                        } else {
                                            scoreChanged = true;
                                            lastScore = currentScore;
                                        }
                                    }
                                    Log.e("LLL_SCORE_FLAG_1", "" + scoreChanged + " ====");
                                    scoreAText.setText(data.getWicketA());
                                    scoreBText.setText(data.getWicketB());
                                    oversText.setText(data.getOversA());
                                    updateViews(data);
                                    teamAImagePath = data.getTeamABanner();
                                    com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                            .placeholder(R.mipmap.ic_launcher)
                                            .b().error(R.mipmap.ic_launcher)).into(teamAImage);
                                    teamBImagePath = data.getTeamBBanner();
                                    com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                            .placeholder(R.mipmap.ic_launcher)
                                            .b().error(R.mipmap.ic_launcher)).into(teamBImage);
                                    data.getRunRates().substring(0, data.getRunRates().indexOf("|")).contains("C.RR");
                                    strikerBatsmanText.setText(data.getBatsman().substring(0, data.getBatsman().indexOf("|")));
                                    nonStrikerBatsmanText.setText(data.getBatsman().substring(data.getBatsman().indexOf("|") + 1));
                                    data.getBatsmanStats().substring(data.getBatsmanStats().indexOf("|") + 1);
                                    bowlerStatusText.setText(data.getBowler());
                                    rateAText.setText(runs.getRateA());
                                    rateBText.setText(runs.getRateB());
                                    sessionText.setText(runs.getSession());
                                    sessionBText.setText(runs.getSessionB());
                                    sessionOverText.setText(runs.getSessionOver());
                                    favouriteText.setText(runs.getFavouriteTeam());
                                    summaryText.setText(runs.getSummary().trim());
                                    sessionRunText.setText(runs.getSessionRunX());
                                    sessionBallText.setText(runs.getSessionBallX());
                                    data.getBowler().equalsIgnoreCase("0");
                                    TextUtils.isEmpty(data.getCriclivefooter());
                                    TextUtils.isEmpty(data.getCriclivefooterUrl());
                                    TextUtils.isEmpty(data.getCriclivefooterRedirect());
                                    hideRefresh(swipeRefreshLayout);
                                    return;
                                } catch (Exception e1) {
                                    try {
                                        nonStrikerStrikeRateText.setText(requiredRate);
                                        strikerStrikeRateText.setText(requiredRate);
                                        if (lastScore.equalsIgnoreCase("")) {
                                            scoreChanged = true;
                                            lastScore = data.getScore();
                                        } else {
                                            currentScore = data.getScore();
                                            if (currentScore.equalsIgnoreCase(lastScore)) {
                                                scoreChanged = false;
                                            } else {
                                                scoreChanged = true;
                                                lastScore = currentScore;
                                            }
                                        }
                                        Log.e("LLL_SCORE_FLAG_2", "" + scoreChanged + " ====");
                                        scoreAText.setText(data.getWicketA());
                                        scoreBText.setText(data.getWicketB());
                                        oversText.setText(data.getOversA());
                                        updateViews(data);
                                        teamAImagePath = data.getTeamABanner();
                                        com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                                .placeholder(R.mipmap.ic_launcher)
                                                .b().error(R.mipmap.ic_launcher)).into(teamAImage);
                                        teamBImagePath = data.getTeamBBanner();
                                        com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                                .placeholder(R.mipmap.ic_launcher)
                                                .b().error(R.mipmap.ic_launcher)).into(teamBImage);
                                        data.getRunRates().substring(0, data.getRunRates().indexOf("|")).contains("C.RR");
                                        strikerBatsmanText.setText(data.getBatsman().substring(0, data.getBatsman().indexOf("|")));
                                        nonStrikerBatsmanText.setText(data.getBatsman().substring(data.getBatsman().indexOf("|") + 1));
                                        data.getBatsmanStats().substring(data.getBatsmanStats().indexOf("|") + 1);
                                        bowlerStatusText.setText(data.getBowler());
                                        rateAText.setText(runs.getRateA());
                                        rateBText.setText(runs.getRateB());
                                        sessionText.setText(runs.getSession());
                                        sessionBText.setText(runs.getSessionB());
                                        sessionOverText.setText(runs.getSessionOver());
                                        favouriteText.setText(runs.getFavouriteTeam());
                                        summaryText.setText(runs.getSummary().trim());
                                        sessionRunText.setText(runs.getSessionRunX());
                                        sessionBallText.setText(runs.getSessionBallX());
                                        data.getBowler().equalsIgnoreCase("0");
                                        TextUtils.isEmpty(data.getCriclivefooter());
                                        TextUtils.isEmpty(data.getCriclivefooterUrl());
                                        TextUtils.isEmpty(data.getCriclivefooterRedirect());
                                        hideRefresh(swipeRefreshLayout);
                                    } catch (Exception e2) {
                                        // If the second fallback also fails, its exception goes to
                                        // the recovery after the labelled block.
                                        error = e2;
                                        break failed;
                                    }
                                }
                            }
                        }
                        // Dashed path. It is reached when the striker runs view shows a dash or
                        // either striker view is empty, and after the second fallback completes.
                        // Only the non-striker strike rate is computed, from whatever the
                        // non-striker views hold; unparseable text counts as 0, so 0 runs over 0
                        // balls shows 0.0.
                        double nonStrikerRuns = 0;
                        double nonStrikerBalls = 0;
                        try {
                            try {
                                Log.w("nonstrikerruns:::: ", nonStrikerRunsText.getText().toString());
                                nonStrikerRuns = Integer.parseInt(nonStrikerRunsText.getText().toString().trim());
                            } catch (Exception e) {
                            }
                            try {
                                Log.e("nonstrikerballs:::: ", nonStrikerBallsText.getText().toString());
                                nonStrikerBalls = Integer.parseInt(nonStrikerBallsText.getText().toString().trim());
                            } catch (Exception e) {
                            }
                            nonStrikerStrikeRateText.setText("" + (double) (int) (nonStrikerRuns / nonStrikerBalls * 100.0));
                            if (lastScore.equalsIgnoreCase("")) {
                                scoreChanged = true;
                                lastScore = data.getScore();
                            } else {
                                currentScore = data.getScore();
                                if (currentScore.equalsIgnoreCase(lastScore)) {
                                    scoreChanged = false;
                                } else {
                                    scoreChanged = true;
                                    lastScore = currentScore;
                                }
                            }
                            Log.e("LLL_SCORE_FLAG_3", "" + scoreChanged + " ====");
                            data.getTotalBalls().equalsIgnoreCase("00");
                            scoreAText.setText(data.getWicketA());
                            scoreBText.setText(data.getWicketB());
                            oversText.setText(data.getOversA());
                            updateViews(data);
                            teamAImagePath = data.getTeamABanner();
                            com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .b().error(R.mipmap.ic_launcher)).into(teamAImage);
                            teamBImagePath = data.getTeamBBanner();
                            com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .b().error(R.mipmap.ic_launcher)).into(teamBImage);
                            try {
                                data.getRunRates().substring(0, data.getRunRates().indexOf("|")).contains("C.RR");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            strikerBatsmanText.setText(data.getBatsman().substring(0, data.getBatsman().indexOf("|")));
                            nonStrikerBatsmanText.setText(data.getBatsman().substring(data.getBatsman().indexOf("|") + 1));
                            data.getBatsmanStats().substring(data.getBatsmanStats().indexOf("|") + 1);
                            bowlerStatusText.setText(data.getBowler());
                            rateAText.setText(runs.getRateA());
                            rateBText.setText(runs.getRateB());
                            sessionText.setText(runs.getSession());
                            sessionBText.setText(runs.getSessionB());
                            sessionOverText.setText(runs.getSessionOver());
                            favouriteText.setText(runs.getFavouriteTeam());
                            summaryText.setText(runs.getSummary().trim());
                            sessionRunText.setText(runs.getSessionRunX());
                            sessionBallText.setText(runs.getSessionBallX());
                            data.getBowler().equalsIgnoreCase("0");
                            TextUtils.isEmpty(data.getCriclivefooter());
                            TextUtils.isEmpty(data.getCriclivefooterUrl());
                            TextUtils.isEmpty(data.getCriclivefooterRedirect());
                            hideRefresh(swipeRefreshLayout);
                            return;
                        } catch (Exception e) {
                            // A failure on the dashed path is stored, and control falls out of the
                            // labelled block into the final recovery.
                            error = e;
                        }
                    }
                    // Final recovery: prints and logs the stored exception, then makes one more
                    // plain update like the fallbacks. If that also throws, the exception is
                    // dropped and only the spinner is hidden after the catch.
                    try {
                        error.printStackTrace();
                        Log.e("onResponse error : ", "" + error.getLocalizedMessage());
                        nonStrikerStrikeRateText.setText(requiredRate);
                        strikerStrikeRateText.setText(requiredRate);
                        if (lastScore.equalsIgnoreCase("")) {
                            scoreChanged = true;
                            lastScore = data.getScore();
                        } else {
                            currentScore = data.getScore();
                            if (currentScore.equalsIgnoreCase(lastScore)) {
                                scoreChanged = false;
                            } else {
                                scoreChanged = true;
                                lastScore = currentScore;
                            }
                        }
                        Log.e("LLL_SCORE_FLAG_4", "" + scoreChanged + " ====");
                        scoreAText.setText(data.getWicketA());
                        scoreBText.setText(data.getWicketB());
                        oversText.setText(data.getOversA());
                        updateViews(data);
                        teamAImagePath = data.getTeamABanner();
                        com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamABanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .b().error(R.mipmap.ic_launcher)).into(teamAImage);
                        teamBImagePath = data.getTeamBBanner();
                        com.bumptech.glide.Glide.with(context).load(SplashActivity.teamImageUrl + data.getTeamBBanner()).apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .b().error(R.mipmap.ic_launcher)).into(teamBImage);
                        data.getRunRates().substring(0, data.getRunRates().indexOf("|")).contains("C.RR");
                        strikerBatsmanText.setText(data.getBatsman().substring(0, data.getBatsman().indexOf("|")));
                        nonStrikerBatsmanText.setText(data.getBatsman().substring(data.getBatsman().indexOf("|") + 1));
                        data.getBatsmanStats().substring(data.getBatsmanStats().indexOf("|") + 1);
                        bowlerStatusText.setText(data.getBowler());
                        rateAText.setText(runs.getRateA());
                        rateBText.setText(runs.getRateB());
                        sessionText.setText(runs.getSession());
                        sessionBText.setText(runs.getSessionB());
                        sessionOverText.setText(runs.getSessionOver());
                        favouriteText.setText(runs.getFavouriteTeam());
                        summaryText.setText(runs.getSummary().trim());
                        sessionRunText.setText(runs.getSessionRunX());
                        sessionBallText.setText(runs.getSessionBallX());
                        data.getBowler().equalsIgnoreCase("0");
                        TextUtils.isEmpty(data.getCriclivefooter());
                        TextUtils.isEmpty(data.getCriclivefooterUrl());
                        TextUtils.isEmpty(data.getCriclivefooterRedirect());
                        hideRefresh(swipeRefreshLayout);
                        return;
                    } catch (Exception e) {
                    }
                    // Reached only when the final recovery throws, so the spinner is still cleared
                    // in that case.
                    hideRefresh(swipeRefreshLayout);
                }

                // Transport or conversion failures only hide the spinner and log the message;
                // every view keeps its last value.
                @Override
                public void onFailure(Call<ArrayList<LiveLineModel>> call, Throwable t) {
                    hideRefresh(swipeRefreshLayout);
                    Log.e("onFailure ", "" + t.getMessage());
                }
            });
        }
    }

    /**
     * Writes the score and team names and spreads the last-six-balls text over the six ball views,
     * then blinks and speaks the score when scoreChanged is set. Callers must set scoreChanged
     * first, because this method reads the flag and does not compare scores itself.
     */
    public void updateViews(Jsondata data) {
        liveScoreText.setText(data.getScore());
        teamAText.setText(data.getTeamA());
        teamBText.setText(data.getTeamB());
        // Any non-null value passes this test. It is split on '-' and each piece is lowercased in
        // order: "1-4-W-0-6-1" fills the views with 1, 4, w, 0, 6, 1. Fewer pieces leave the later
        // views with their previous text. An empty string gives one empty piece, which clears only
        // the first view.
        if (data.getLast6Balls() != null || !TextUtils.isEmpty(data.getLast6Balls())) {
            String[] lastBalls = data.getLast6Balls().split("-");
            if (lastBalls.length > 0) {
                firstBallText.setText(lastBalls[0].toLowerCase());
                if (lastBalls.length > 1) {
                    secondBallText.setText(lastBalls[1].toLowerCase());
                }
                if (lastBalls.length > 2) {
                    thirdBallText.setText(lastBalls[2].toLowerCase());
                }
                if (lastBalls.length > 3) {
                    fourthBallText.setText(lastBalls[3].toLowerCase());
                }
                if (lastBalls.length > 4) {
                    fifthBallText.setText(lastBalls[4].toLowerCase());
                }
                if (lastBalls.length > 5) {
                    sixthBallText.setText(lastBalls[5].toLowerCase());
                }
            }
        }
        // On a change, the blink animation gets a fresh oscillating interpolator and restarts on
        // the score view, and the score is spoken. Without a change, any running blink is cleared.
        // Both branches depend on blinkAnimation having been loaded in onCreateView.
        if (scoreChanged) {
            if (blinkAnimation != null) {
                OscillatingInterpolator interpolator = new OscillatingInterpolator(0.1, 15.0);
                blinkAnimation.setInterpolator(interpolator);
                liveScoreText.startAnimation(blinkAnimation);
                speakBall(data.getScore());
            }
        } else if (blinkAnimation != null) {
            liveScoreText.clearAnimation();
        }
    }

    /**
     * Speaks the score only while the speaker box is checked, using QUEUE_FLUSH so anything still
     * queued is replaced. "4-4-4" and "6-6-6" become "4 run" and "6 run". A single digit from 0 to
     * 6 gets " run" appended, so "2" is spoken as "2 run". Any other text is spoken unchanged.
     * Exceptions are printed and swallowed, so a speech failure never stops the update that called
     * this.
     */
    public final void speakBall(String score) {
        try {
            if (speakerCheckBox.isChecked()) {
                String spoken = score;
                if (spoken.equalsIgnoreCase("4-4-4")) {
                    spoken = "4 run";
                } else if (spoken.equalsIgnoreCase("6-6-6")) {
                    spoken = "6 run";
                }
                if (spoken.equalsIgnoreCase("0") || spoken.equalsIgnoreCase("1") || spoken.equalsIgnoreCase("2") || spoken.equalsIgnoreCase("3") || spoken.equalsIgnoreCase("4") || spoken.equalsIgnoreCase("5") || spoken.equalsIgnoreCase("6")) {
                    textToSpeech.speak("" + spoken + " run", android.speech.tts.TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    textToSpeech.speak("" + spoken, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
