/*
 * Drives LiveDataActivity for one live match under Robolectric and checks how the HomeFragment
 * inside it polls getLiveLineDetail and fills the scoreboard. Each test either uses the backend
 * set up by AppHarness.configure or serves the poll itself from a MockWebServer. In the second
 * case SplashActivity.matchApiUrl is pointed at that server before the activity is opened. open
 * builds the activity with the match extras, text and fragment read back what it shows, and
 * tearDown pauses the activity before the server closes.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Semaphore;
import java.util.function.IntFunction;

import app.anim.OscillatingInterpolator;
import app.ui.HomeFragment;
import app.ui.TouchInterceptListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 7, live scoreboard: LiveDataActivity for a "Live" match with app.ui.HomeFragment polling getLiveLineDetail. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreboardTest {
    /**
     * Set by each test so that tearDown closes whatever that test opened; either field may stay
     * null.
     */
    private ActivityController<LiveDataActivity> controller;
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Pausing comes first, so polling is stopped before the server below is shut down.
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * setup takes the activity through create, start and resume, with the extras LiveDataActivity
     * reads: match id, title padded with spaces, match status and format.
     */
    static ActivityController<LiveDataActivity> open(String type, String matchT) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDataActivity.class)
                .putExtra("MatchId", "101").putExtra("Match", " India vs Australia ")
                .putExtra("MatchType", type).putExtra("MatchT", matchT);
        return Robolectric.buildActivity(LiveDataActivity.class, intent).setup();
    }

    /**
     * Reads the text of a view in the current activity by id; the cast throws ClassCastException
     * if that view is not a TextView.
     */
    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /** The sample live line with another live-score text. */
    private static String liveLine(String score) {
        // The live line sits as a JSON string inside the sample's JSON, so its quotes appear
        // backslash-escaped in the text, and the pattern matches that escaped form; a sample
        // without that exact score text comes back unchanged.
        return AppHarness.sample("api/getLiveLineDetail").replace("\\\"score\\\":\\\"4\\\"", "\\\"score\\\":\\\"" + score + "\\\"");
    }

    /** Serves getLiveLineDetail from a MockWebServer; body(n) answers the n-th request (from 1). */
    private void serve(IntFunction<MockResponse> body) throws Exception {
        AppHarness.configure(false);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer counts a request before dispatching it, so the count is 1 for the
                // first poll, 2 for the second and so on; this runs on a server thread, not the
                // main thread.
                return body.apply(server.getRequestCount());
            }
        });
        server.start();
        SplashActivity.matchApiUrl = server.url("/api/").toString();
    }

    private HomeFragment fragment() {
        View score = controller.get().findViewById(R.id.textView99);
        // The live-score view's touch listener is a TouchInterceptListener that holds the
        // fragment, and that is the test's only route to the HomeFragment's textToSpeech and
        // tickCount.
        return ((TouchInterceptListener) shadowOf(score).getOnTouchListener()).fragment;
    }

    @Test
    public void liveMatchShowsServedScoreboard() throws Exception {
        AppHarness.configure(false);
        controller = open("Live", "ODI");
        LiveDataActivity a = controller.get();
        // The extra " India vs Australia " is shown trimmed.
        assertEquals("India vs Australia", a.txt_title.getText().toString());
        // The strike rates come from the runs and balls the previous poll wrote.
        AppHarness.idleUntil(() -> text(R.id.srStriker).equals("136.0"));
        assertEquals("4", text(R.id.textView99));
        assertEquals("India", text(R.id.teama));
        assertEquals("Australia", text(R.id.teamb));
        assertEquals("150/4", text(R.id.score));
        assertEquals("280/8", text(R.id.scoreb));
        assertEquals("25.3", text(R.id.overs));
        // 25.3 overs are 153 balls, or 25.5 overs, so the current rate is 150 / 25.5 = 5.882,
        // shown as 5.88.
        assertEquals("C.R.R : 5.88", text(R.id.ccRR));
        // The 131 runs still needed over 147 balls, which is 24.5 overs, give 131 / 24.5 = 5.347,
        // shown as 5.35.
        assertEquals("R.R.R : 5.35", text(R.id.RRR));
        assertEquals("Rohit", text(R.id.strikerbatsman));
        assertEquals("Virat", text(R.id.batsman));
        // Batsman runs and balls ("45,30|40,22", non-striker first) fill the batsmen card.
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_view2222).getVisibility());
        assertEquals("30", text(R.id.strikerruns));
        assertEquals("22", text(R.id.strikerballs));
        assertEquals("45", text(R.id.nonstrikerruns));
        assertEquals("40", text(R.id.nonstrikerballs));
        // The expected 112.0 here and 136.0 for the striker agree with 45*100/40 = 112 and
        // 30*100/22 = 136 taken as whole numbers.
        assertEquals("112.0", text(R.id.srOther));
        assertEquals("3", text(R.id.striker4s));
        assertEquals("45", text(R.id.rateA));
        assertEquals("47", text(R.id.rateB));
        assertEquals("260", text(R.id.session));
        assertEquals("Australia", text(R.id.fav));
        // 131 = 280 + 1 - 150 runs, and 147 = 300 balls of 50 overs minus the 153 already bowled.
        assertEquals("India needs 131 runs in 147 balls to win", text(R.id.target));
        assertEquals("1", text(R.id.textFirstballScore));
        assertEquals("w", text(R.id.textFourthballScore));
        assertEquals("4", text(R.id.textSixthballScore));
        // The ODI format shows llODI and hides llTest; the Test-match case below checks the
        // reverse.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llODI).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llTest).getVisibility());
    }

    @Test
    public void changedScoreUpdatesBlinksAndIsSpokenWhenTicked() throws Exception {
        // One answer per permit, so each step sees exactly one poll answered.
        Semaphore answers = new Semaphore(0);
        // An array, so that the lambda reads a score the test changes later.
        String[] score = {"4"};
        serve(n -> {
            // Blocks the server thread until the test releases a permit, so no answer leaves
            // before the test is ready to check it.
            answers.acquireUninterruptibly();
            return new MockResponse().setBody(liveLine(score[0]));
        });
        try {
            controller = open("Live", "ODI");
            TextView live = controller.get().findViewById(R.id.textView99);
            // Lets the first poll be answered.
            answers.release();
            AppHarness.idleUntil(() -> live.getText().toString().equals("4"));
            // The first score counts as a change: it blinks, but the unticked speaker stays silent.
            assertTrue(live.getAnimation().getInterpolator() instanceof OscillatingInterpolator);
            ShadowTextToSpeech tts = shadowOf(fragment().textToSpeech);
            assertNull(tts.getLastSpokenText());
            // The same score again stops the blink.
            answers.release();
            AppHarness.idleUntil(() -> live.getAnimation() == null);
            // Ticking the speaker speaks the score shown.
            controller.get().<View>findViewById(R.id.Speaker).performClick();
            assertEquals("4 run", tts.getLastSpokenText());
            // The served file changes: the next poll shows, blinks and speaks it.
            score[0] = "6-6-6";
            answers.release();
            AppHarness.idleUntil(() -> live.getText().toString().equals("6-6-6"));
            assertTrue(live.getAnimation() != null);
            assertEquals("6 run", tts.getLastSpokenText());
        } finally {
            // Releases many permits so that any dispatch still blocked on a server thread can
            // return, and the server shutdown in tearDown is not held up.
            answers.release(1000);
        }
    }

    @Test
    public void pullToRefreshPollsAtOnce() throws Exception {
        // Each answer's score is its request number.
        serve(n -> new MockResponse().setBody(liveLine("" + n)));
        controller = open("Live", "ODI");
        TextView live = controller.get().findViewById(R.id.textView99);
        AppHarness.idleUntil(() -> live.getText().length() > 0);
        // Pausing stops the one-second polling; wait until the last poll sent has been shown.
        controller.pause();
        // Once the shown score equals the request count, the last request sent has been displayed,
        // so polls is the highest number shown so far.
        AppHarness.idleUntil(() -> live.getText().toString().equals("" + server.getRequestCount()));
        int polls = server.getRequestCount();
        SwipeRefreshLayout swipe = controller.get().findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // Pulled down from below the live-score text, which keeps its own touches.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        // The drag starts the refresh at once, before any answer arrives.
        assertTrue(swipe.isRefreshing());
        // The answer to the pull shows a newer poll and hides the spinner.
        AppHarness.idleUntil(() -> Integer.parseInt(live.getText().toString()) > polls && !swipe.isRefreshing());
        // Puts the activity back in the resumed state before tearDown pauses it.
        controller.resume();
    }

    @Test
    public void testMatchShowsTestRatesAndNoTarget() throws Exception {
        // Takes the third entry of the live-match sample, a Test match, whose teams show once the
        // screen is opened with "Test". Its jsondata and jsonruns strings become the one-element
        // array that answers every poll.
        JsonObject test = JsonParser.parseString(AppHarness.sample("api/getAllLiveMatchs")).getAsJsonArray().get(2).getAsJsonObject();
        JsonObject line = new JsonObject();
        line.addProperty("jsondata", test.get("jsondata").getAsString());
        line.addProperty("jsonruns", test.get("jsonruns").getAsString());
        JsonArray body = new JsonArray();
        body.add(line);
        serve(n -> new MockResponse().setBody(body.toString()));
        controller = open("Live", "Test");
        AppHarness.idleUntil(() -> text(R.id.TestTeamA).equals("Australia"));
        LiveDataActivity a = controller.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llTest).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llODI).getVisibility());
        // Test matches fill the Test rate fields in place of the ODI rate fields.
        assertEquals("30", text(R.id.TestTeamARate1));
        assertEquals("270", text(R.id.TestTeamBRate2));
        assertEquals("60", text(R.id.drawRateA));
        // No "R.RR" part: the required rate falls back to 0.0; total balls "0" hides the target.
        assertEquals("C.R.R : 3.36", text(R.id.ccRR));
        assertEquals("R.R.R : 0.0", text(R.id.RRR));
        assertEquals(View.GONE, a.findViewById(R.id.target).getVisibility());
    }

    @Test
    public void errorAnswerShowsToastAndOfflineSendsNothing() throws Exception {
        // Every request is answered with 500.
        serve(n -> new MockResponse().setResponseCode(500));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the network can be restored later; setting null makes the app see no active
        // network.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        controller = open("Live", "ODI");
        HomeFragment home = fragment();
        // At least three ticks pass with no network. The checks below show that no request reached
        // the server and no toast appeared, so offline ticks are skipped silently.
        AppHarness.idleUntil(() -> home.tickCount >= 3);
        assertEquals(0, server.getRequestCount());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Back online, the next poll gets the 500 and shows the API error.
        shadowOf(cm).setActiveNetworkInfo(network);
        AppHarness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(controller.get().getString(R.string.api_error), ShadowToast.getTextOfLatestToast());
        // After the 500 the live-score text stays empty, since no poll ever succeeded.
        assertEquals("", text(R.id.textView99));
    }
}
