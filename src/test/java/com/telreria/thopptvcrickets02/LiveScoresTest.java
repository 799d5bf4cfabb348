/*
 * Drives LiveCricketActivity and its Home, Results, Upcoming and News tabs under Robolectric
 * against a MockWebServer that is set up before each test. The dispatcher records every request
 * and answers it by path: first with any answer a test put in answers under the path's last
 * segment, else with the sample file at that path, else with 404. The static match and news API
 * URLs are then pointed at this server. Tests act through the helpers at the end (tab, pull, rows,
 * shown) and read count and bodies to check what was requested.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.LiveCricketActivity;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.NewsDetailsActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Live scores (job 6): Home img_live_score -> LiveCricketActivity and its four bottom-navigation
 * tabs. The match and news APIs are a MockWebServer answering each path with the sample file there
 * (or with the answer a test set); images come from the backend stand-in as the sample data says.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {
    /**
     * Directory, relative to the working directory, that holds the sample answers; a request's
     * path is appended to it to find the file.
     */
    private static final String SAMPLE = "stubs/backend/sample";
    /** The promo page of the sample config (AdManager.targetUrl). */
    private static final String PROMO = "http://localhost:8089/page/promo.html";
    /**
     * One server for the whole test, started in setUp and shut down in tearDown even when a test
     * has already shut it down to force failures.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers set by a test, by the request path's last segment. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Concurrent collections, because dispatch runs on the server's threads while the test reads
     * them and adds to them on the main thread.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHarness.configure(false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                // The text after the last slash is the key, for example getAllLiveMatchs from
                // /api/getAllLiveMatchs; an answer set under that key wins even where a sample
                // file exists.
                MockResponse answer = answers.get(path.substring(path.lastIndexOf('/') + 1));
                // The full path, with its leading slash, is appended to SAMPLE, while the sample
                // is loaded by the path without that slash.
                File file = new File(SAMPLE + path);
                return answer != null ? answer
                        : file.isFile() ? new MockResponse().setBody(AppHarness.sample(path.substring(1)))
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Both APIs use this one server; their base paths keep the match files and the news files
        // apart under SAMPLE.
        SplashActivity.matchApiUrl = server.url("/api/").toString();
        SplashActivity.newsApiUrl = server.url("/news/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeLiveScoreOpensLiveCricketThroughTheAdGate() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_live_score).performClick();
        // Before adsEnabled is set, the click starts LiveCricketActivity directly.
        assertEquals(LiveCricketActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());

        // With adsEnabled the promo dialog comes first; its tap opens the promo page, then the screen.
        SplashActivity.adsEnabled = true;
        home.findViewById(R.id.img_live_score).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgblur).performClick();
        // Read in order: the promo page is started first and the screen second.
        assertEquals(PROMO, AppHarness.nextStarted(home).getDataString());
        assertEquals(LiveCricketActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void homeTabShowsLiveCarouselAndResultsAndOpensLiveMatch() throws Exception {
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        ViewGroup results = activity.findViewById(R.id.recyclerUpcommingMatches);
        // Four live matches and the ad page at index 2; the two sample results under the carousel.
        AppHarness.idleUntil(() -> pager.getAdapter().getCount() == 5 && rows(results).size() == 2);
        View page = shown(pager);
        // Both team images of the shown page are waited on through AppHarness.served before the
        // text is checked.
        AppHarness.idleUntil(() -> AppHarness.served(page.findViewById(R.id.leftSideTeamImg)) && AppHarness.served(page.findViewById(R.id.rightSideTeamImg)));
        assertEquals("India vs Australia, 1st ODI", AppHarness.text(page, R.id.txtTitle));
        assertEquals("Live", AppHarness.text(page, R.id.liveTxt));
        assertEquals("India", AppHarness.text(page, R.id.txtLeftSideTeam));
        assertEquals("150/4", AppHarness.text(page, R.id.scorea));
        assertEquals("280/8", AppHarness.text(page, R.id.scoreb));
        assertEquals("Overs (25.3)", AppHarness.text(page, R.id.overs));
        assertEquals("45", AppHarness.text(page, R.id.rate));
        assertEquals("47", AppHarness.text(page, R.id.rate2));
        assertEquals("India vs England, 1st T20", AppHarness.text(rows(results).get(0), R.id.txtTitle));
        assertEquals("India won by 5 wickets", AppHarness.text(rows(results).get(0), R.id.txtResult));

        // A tap on a live page opens LiveDataActivity with the page's full title and the match's
        // status and format as extras.
        page.findViewById(R.id.relative_main).performClick();
        Intent detail = AppHarness.nextStarted(activity);
        assertEquals(LiveDataActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("MatchId"));
        assertEquals("India vs Australia, 1st ODI", detail.getStringExtra("Match"));
        assertEquals("Live", detail.getStringExtra("MatchType"));
        assertEquals("ODI", detail.getStringExtra("MatchT"));
    }

    @Test
    public void carouselScrollsEveryThreeSecondsReloadsAndKeepsItsAdPage() throws Exception {
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        AppHarness.idleUntil(() -> pager.getAdapter().getCount() == 5 && rows(activity.findViewById(R.id.recyclerUpcommingMatches)).size() == 2);
        // A step every 3 s: the first (3 s) passes page 0, so page 1 shows from 6 s on, not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("England vs India, 2nd T20", AppHarness.text(shown(pager), R.id.txtTitle));

        // The periodic reload asks the server again and rebuilds the pages from the new answer
        // (after the start's three loads: view creation, the task's first run, resume).
        AppHarness.idleUntil(() -> count("getAllLiveMatchs") == 3);
        // Renames the second match, so the reload's effect appears on page 1.
        answers.put("getAllLiveMatchs", new MockResponse().setBody(AppHarness.sample("api/getAllLiveMatchs")
                .replace("\"Title\": \"England vs India, 2nd T20\"", "\"Title\": \"Reloaded\"")));
        // Advances the main looper by 30 s so the periodic reload can come due; the count of four
        // checked below shows exactly one request more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppHarness.idleUntil(() -> {
            // Page 1 is set again inside the condition because the carousel keeps stepping on its
            // own, so every check looks at page 1.
            pager.setCurrentItem(1);
            return AppHarness.text(shown(pager), R.id.txtTitle).equals("Reloaded");
        });
        assertEquals(4, count("getAllLiveMatchs"));

        // Page 2 is the house ad whatever the matches; its tap opens the promo page.
        pager.setCurrentItem(2);
        View ad = shown(pager);
        // The ad page hides the match layout.
        assertEquals(View.GONE, ad.findViewById(R.id.relative_main).getVisibility());
        ad.findViewById(R.id.card_ads).performClick();
        assertEquals(PROMO, AppHarness.nextStarted(activity).getDataString());
        pager.setCurrentItem(3);
        // Page 3 shows the third match, because the ad at page 2 pushes the later matches one page
        // on.
        assertEquals("Australia vs England, 1st Test", AppHarness.text(shown(pager), R.id.txtTitle));

        // Leaving the Live tab while its timer runs: the gone carousel builds no pages, no crash.
        for (String other : new String[] {"Results", "Upcoming", "News"}) {
            tab(activity, "Home");
            ViewPager live = activity.findViewById(R.id.mViewPager);
            // Each round returns to Home and waits for the carousel to be rebuilt, so its timer is
            // running again when the tab is left.
            AppHarness.idleUntil(() -> live.getAdapter().getCount() == 5 && rows(activity.findViewById(R.id.recyclerUpcommingMatches)).size() == 2);
            tab(activity, other);
            // 10 s covers three of the carousel's 3-second steps while the carousel is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
    }

    @Test
    public void resultsTabPagesOnPullUpAndOpensResult() throws Exception {
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        tab(activity, "Results");
        ScrollView list = activity.findViewById(R.id.recyclerMatches);
        AppHarness.idleUntil(() -> rows(list).size() == 2);
        View row = rows(list).get(1);
        AppHarness.idleUntil(() -> AppHarness.served(row.findViewById(R.id.leftSideTeamImg)));
        assertEquals("Australia vs India, 3rd Test", AppHarness.text(row, R.id.txtTitle));
        assertEquals("Match drawn", AppHarness.text(row, R.id.txtResult));
        assertEquals("Sample Stadium", AppHarness.text(row, R.id.txtVenue));
        assertEquals("India", AppHarness.text(row, R.id.txtRightSideTeam));
        // The first load asks for rows 1 to 15; bodies sorts the fields, so the order the app
        // writes them in does not matter.
        assertTrue(bodies("getAllMatchesResult").contains("end=15&start=1"));

        // Pulling up at the end of the list asks for the next fifteen and appends them.
        list.scrollTo(0, list.getChildAt(0).getHeight());
        // Dragging up from y 300 to y 20 is the pull-up; the same two-row sample is served again,
        // so the list grows from 2 to 4 rows.
        pull(activity.findViewById(R.id.swipeRefreshLayout), 300, 20);
        AppHarness.idleUntil(() -> rows(list).size() == 4);
        assertTrue(bodies("getAllMatchesResult").contains("end=30&start=16"));

        // Row 1 is still the drawn match after the append, so its extras are known.
        rows(list).get(1).findViewById(R.id.card_view).performClick();
        Intent detail = AppHarness.nextStarted(activity);
        assertEquals(LiveDataActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("MatchId"));
        assertEquals("Australia vs India, 3rd Test", detail.getStringExtra("Match"));
        assertEquals("Result", detail.getStringExtra("MatchType"));
        assertEquals("Test", detail.getStringExtra("MatchT"));
    }

    @Test
    public void upcomingTabListsMatchesAndRefreshes() throws Exception {
        // Home's results come back only after Upcoming has replaced it.
        answers.put("getAllMatchesResult", new MockResponse().setBody(AppHarness.sample("api/getAllMatchesResult"))
                .setBodyDelay(200, TimeUnit.MILLISECONDS));
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        tab(activity, "Upcoming");
        // Half a second gives the Home answer, delayed by 200 ms, time to arrive after the tab
        // change; the checks below show it did not disturb Upcoming.
        AppHarness.settle(500);
        ViewGroup list = activity.findViewById(R.id.recyclerUpcoming);
        AppHarness.idleUntil(() -> rows(list).size() == 2);
        View row = rows(list).get(1);
        AppHarness.idleUntil(() -> AppHarness.served(row.findViewById(R.id.rightSideTeamImg)));
        assertEquals("Australia vs England, 2nd Test", AppHarness.text(row, R.id.txtTitle));
        assertEquals("2024-05-10 10:00", AppHarness.text(row, R.id.txtMatchTime));
        assertEquals("England", AppHarness.text(row, R.id.txtRightSideTeam));
        // Upcoming rows hide the result text.
        assertEquals(View.GONE, row.findViewById(R.id.txtResult).getVisibility());

        // A pull down asks the server again and replaces the rows.
        answers.put("getUpcomingMatches", new MockResponse().setBody(AppHarness.sample("api/getUpcomingMatches")
                .replace("Australia vs England, 2nd Test", "Rescheduled")));
        // Dragging down from y 20 to y 300 is the pull-to-refresh.
        pull(activity.findViewById(R.id.swipeRefreshLayout), 20, 300);
        AppHarness.idleUntil(() -> AppHarness.text(rows(list).get(1), R.id.txtTitle).equals("Rescheduled"));
        // Still two rows, because the refresh replaces the rows and does not append; the two
        // requests are the tab's first load and the pull.
        assertEquals(2, rows(list).size());
        assertEquals(2, count("getUpcomingMatches"));
    }

    @Test
    public void upcomingShowsTheCodesToastsWhenTheServerFailsOrIsUnreachable() throws Exception {
        // A well-formed answer with success false must still give the API-error toast.
        answers.put("getUpcomingMatches", new MockResponse().setBody("{\"success\": false, \"AllMatch\": []}"));
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        tab(activity, "Upcoming");
        AppHarness.idleUntil(() -> activity.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));

        // With the server down, the request fails and the weak-connection toast shows.
        server.shutdown();
        pull(activity.findViewById(R.id.swipeRefreshLayout), 20, 300);
        AppHarness.idleUntil(() -> activity.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()));

        // With no active network, the no-internet toast shows.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(activity.findViewById(R.id.swipeRefreshLayout), 20, 300);
        AppHarness.idleUntil(() -> activity.getString(R.string.no_internet).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeTabSpinnerStopsOnErrorAnswersFailuresAndOffline() throws Exception {
        answers.put("getAllLiveMatchs", new MockResponse().setResponseCode(500));
        answers.put("getAllMatchesResult", new MockResponse().setResponseCode(500));
        // Round 0 gets 500 answers, round 1 a shut-down server and round 2 no network; each round
        // builds a fresh activity, and its spinner must stop.
        for (int round = 0; round < 3; round++) {
            if (round == 1) {
                server.shutdown();
            } else if (round == 2) {
                shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
            SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
            AppHarness.idleUntil(() -> !swipe.isRefreshing());
        }
    }

    @Test
    public void newsSpinnerStopsOnEveryAnswerAndUpcomingFailingAfterLeavingIsSilent() throws Exception {
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        // Set after the activity is built, so only the News tab's first load gets success false.
        answers.put("getNews", new MockResponse().setBody("{\"success\": false}"));
        tab(activity, "News");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // An answer with success false stops the spinner, and so does the 500 after the next pull.
        AppHarness.idleUntil(() -> count("getNews") == 1 && !swipe.isRefreshing());
        answers.put("getNews", new MockResponse().setResponseCode(500));
        pull(swipe, 20, 300);
        AppHarness.idleUntil(() -> count("getNews") == 2 && !swipe.isRefreshing());
        // The server goes away; Upcoming is left before its failure comes back.
        server.shutdown();
        // Upcoming is left right away, before its failed request comes back.
        tab(activity, "Upcoming");
        tab(activity, "News");
        // Looked up again after the tab switches, since the layout shown now may be a new view.
        SwipeRefreshLayout shown = activity.findViewById(R.id.swipeRefreshLayout);
        AppHarness.idleUntil(() -> activity.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()) && !shown.isRefreshing());
        // Gives any late failure from the Upcoming tab time to arrive while the test still runs,
        // so a crash or stray toast would show here.
        AppHarness.settle(500);
    }

    @Test
    public void newsTabListsStoriesRefreshesAndOpensDetails() throws Exception {
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        tab(activity, "News");
        ViewGroup list = activity.findViewById(R.id.recyclerUpcoming);
        AppHarness.idleUntil(() -> rows(list).size() == 2);
        View row = rows(list).get(1);
        AppHarness.idleUntil(() -> AppHarness.served(row.findViewById(R.id.newsImage)));
        assertEquals("England name T20 squad", AppHarness.text(row, R.id.newsHeading));
        assertEquals("Two uncapped players in the squad.", AppHarness.text(row, R.id.newsText));

        pull(activity.findViewById(R.id.swipeRefreshLayout), 20, 300);
        // The refresh makes two requests in all, and the list still has two rows, replaced rather
        // than appended.
        AppHarness.idleUntil(() -> count("getNews") == 2 && rows(list).size() == 2);

        rows(list).get(1).findViewById(R.id.card_view).performClick();
        Intent story = AppHarness.nextStarted(activity);
        assertEquals(NewsDetailsActivity.class.getName(), story.getComponent().getClassName());
        // Built from the captured intent, so the details screen gets exactly the extras the row's
        // click put in it.
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, story).setup().get();
        assertEquals("England name T20 squad", AppHarness.text(details.getWindow().getDecorView(), R.id.txt_news_title));
        assertEquals("England have named their squad for the T20 series.",
                ((TextView) details.findViewById(R.id.txt_details)).getText().toString());
        AppHarness.idleUntil(() -> AppHarness.served(details.findViewById(R.id.img_news)));
    }

    @Test
    public void withAdsEnabledListAdRowsOpenThePromoPage() throws Exception {
        SplashActivity.adsEnabled = true;
        LiveCricketActivity activity = Robolectric.buildActivity(LiveCricketActivity.class).setup().get();
        ViewGroup recent = activity.findViewById(R.id.recyclerUpcommingMatches);
        AppHarness.idleUntil(() -> rows(recent).size() == 2);
        // With ads on, the first row of the recent results carries the ad button, and that button
        // opens the promo page.
        rows(recent).get(0).findViewById(R.id.QurekaAds_native).performClick();
        assertEquals(PROMO, AppHarness.nextStarted(activity).getDataString());

        tab(activity, "News");
        ViewGroup news = activity.findViewById(R.id.recyclerUpcoming);
        AppHarness.idleUntil(() -> rows(news).size() == 2);
        // The first news row shows the native ad block.
        assertEquals(View.VISIBLE, rows(news).get(0).findViewById(R.id.ry_native).getVisibility());
        rows(news).get(0).findViewById(R.id.QurekaAds_native).performClick();
        assertEquals(PROMO, AppHarness.nextStarted(activity).getDataString());

        // A story then opens through the promo dialog: promo page first, then the story.
        rows(news).get(1).findViewById(R.id.card_view).performClick();
        // The story's tap opens the promo dialog first; its imgblur tap starts both screens.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgblur).performClick();
        assertEquals(PROMO, AppHarness.nextStarted(activity).getDataString());
        assertEquals(NewsDetailsActivity.class.getName(), AppHarness.nextStarted(activity).getComponent().getClassName());
    }

    /**
     * Counts the recorded requests whose path ends with "/" plus the name; a path with a query
     * string after the name does not count.
     */
    private int count(String name) {
        int n = 0;
        for (RecordedRequest request : requests) {
            n += request.getPath().endsWith("/" + name) ? 1 : 0;
        }
        return n;
    }

    /** The form bodies sent to the named path, each with its fields sorted. */
    private List<String> bodies(String name) {
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().endsWith("/" + name)) {
                // The body is cloned so that reading it leaves the recorded buffer intact for
                // later calls; the fields are split on & and sorted, so start=1&end=15 becomes
                // end=15&start=1.
                String[] fields = request.getBody().clone().readUtf8().split("&");
                Arrays.sort(fields);
                bodies.add(String.join("&", fields));
            }
        }
        return bodies;
    }

    /** Taps the bottom-navigation item with this title. */
    private static void tab(Activity activity, String title) {
        // Each child of the navigation is cast to TextView, so a child of another type throws
        // ClassCastException. Only the first matching title is clicked, and AssertionError is
        // thrown if none matches.
        ViewGroup nav = activity.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (((TextView) nav.getChildAt(i)).getText().toString().equals(title)) {
                nav.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** A finger drag on the view from y = fromY to y = toY. */
    private static void pull(View view, int fromY, int toY) {
        // All four events share one down time: a down, a move to the midpoint (160 for pull(v, 20,
        // 300)), a move to toY, and an up. fromY below toY drags down for a refresh; fromY above
        // toY drags up to load more.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** The list's rows (the stand-in list holds them in one column). */
    private static List<View> rows(ViewGroup list) {
        // The rows are the children of the list's first child; a list with no child makes column
        // null and throws NullPointerException.
        ViewGroup column = (ViewGroup) list.getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            rows.add(column.getChildAt(i));
        }
        return rows;
    }

    private static View shown(ViewPager pager) {
        // The first child whose visibility is VISIBLE is taken as the page shown; AssertionError
        // is thrown if there is none.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

}
