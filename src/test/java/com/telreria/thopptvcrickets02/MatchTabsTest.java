/*
 * Tests LiveDataActivity's match-detail screen, whose bottom navigation switches between playing
 * XI (Test XI for Test matches), odds and stats. Each of these loads from
 * SplashActivity.matchApiUrl and fills tabs, pagers and lists. Activities come from
 * LiveScoreboardTest.open and are kept in controllers so tearDown can pause, stop and destroy
 * them; it also shuts down any MockWebServer a test started. The helpers find a view by its shown
 * text, climb to the ancestor that takes clicks, and pick the visible pager page, so the
 * assertions follow what a user sees. Tests needing particular answers point matchApiUrl at their
 * own server; the others use what AppHarness.configure(false) sets up.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ui.TabSelectedListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ui.TestPlayingXiFragment;

/** Job 7, match detail tabs: playing XI, Test XI, odds, stats, back; and their no-data and no-network paths. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {
    /**
     * Every activity opened during a test is kept here so none stays resumed once the test ends.
     */
    private final List<ActivityController<LiveDataActivity>> controllers = new ArrayList<>();
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        for (ActivityController<LiveDataActivity> c : controllers) {
            c.pause().stop().destroy();
        }
        // Stays null in tests that use the harness answers instead of their own server.
        if (server != null) {
            server.shutdown();
        }
    }

    private LiveDataActivity open(String type, String matchT) {
        // LiveScoreboardTest.open builds the screen for the given type and matchT; this wrapper
        // only records the controller for tearDown.
        ActivityController<LiveDataActivity> c = LiveScoreboardTest.open(type, matchT);
        controllers.add(c);
        return c.get();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the argument exactly,
     * trailing spaces included (as in "India (150/4) "), or null if there is none.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text (a bottom-navigation item or a tab). */
    private static void click(View root, String text) {
        View v = find(root, text);
        // Tab and bottom-navigation items take clicks on a parent rather than on the label, so the
        // search climbs until it reaches a view with a click listener. A text that is not found
        // leaves v null and fails the test with a NullPointerException.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The page the pager shows. */
    private static View page(ViewPager pager) {
        // Returns the first child whose visibility is VISIBLE, or null while the pager has no
        // pages yet.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The rows of the list with the given id inside root. */
    private static ViewGroup rows(View root, int listId) {
        // Every step tolerates null, so this can be polled inside idleUntil before the page or the
        // list exists.
        ViewGroup list = root == null ? null : root.findViewById(listId);
        return list == null ? null : (ViewGroup) list.getChildAt(0);
    }


    /**
     * Stays 0 until the shown page's recyclerTeamA has rows, which makes it usable as a wait
     * condition.
     */
    private static int shownRows(ViewPager pager) {
        ViewGroup rows = rows(page(pager), R.id.recyclerTeamA);
        return rows == null ? 0 : rows.getChildCount();
    }

    @Test
    public void otherTypesStartOnPlayingXiWithBothTeams() throws Exception {
        AppHarness.configure(false);
        // The sample answers come once the screen is shown: its pager builds its pages on attach.
        CountDownLatch shown = new CountDownLatch(1);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Each request blocks on the server thread until the screen is shown; the main
                // thread goes on building the activity meanwhile.
                shown.await();
                // The request path minus its leading slash names the sample answer, so "/api/x" is
                // served from "api/x".
                return new MockResponse().setBody(AppHarness.sample(request.getPath().substring(1)));
            }
        });
        server.start();
        // The field is static, so the URL stays set after the test; every test using its own
        // server sets it again before opening the screen.
        SplashActivity.matchApiUrl = server.url("/api/").toString();
        LiveDataActivity a = open("Result", "ODI");
        // Released only after open returns, that is, once the activity is set up and attached.
        shown.countDown();
        // No live tab for a match that is not live: Playing XI, Odds, Stats.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.bottom_navigation)).getChildCount());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        ViewPager pager = a.findViewById(R.id.pager);
        // Waits until team A's list on the shown page has its two rows, because the answers arrive
        // asynchronously.
        AppHarness.idleUntil(() -> shownRows(pager) == 2);
        assertEquals(2, tabs.getTabCount());
        // Tab text carries the score followed by a trailing space, which find must match exactly.
        assertNotNull(find(tabs, "India (150/4) "));
        ViewGroup rows = rows(page(pager), R.id.recyclerTeamA);
        assertEquals("Rohit*", AppHarness.text(rows.getChildAt(0), R.id.txtPlayerName));
        assertEquals("136.4", AppHarness.text(rows.getChildAt(0), R.id.txtPlayerSR));
        assertEquals("Virat*", AppHarness.text(rows.getChildAt(1), R.id.txtPlayerName));
        // Selecting the second team's tab moves the pager to item 1. That page lists the Australia
        // batters, with the dismissal in outBy.
        click(tabs, "Australia (280/8) ");
        assertEquals(1, pager.getCurrentItem());
        rows = rows(page(pager), R.id.recyclerTeamA);
        assertEquals(2, rows.getChildCount());
        assertEquals("Warner", AppHarness.text(rows.getChildAt(0), R.id.txtPlayerName));
        assertEquals("c Rohit b Bumrah", AppHarness.text(rows.getChildAt(0), R.id.outBy));
        assertEquals("Head", AppHarness.text(rows.getChildAt(1), R.id.txtPlayerName));
    }

    @Test
    public void playingElevenTabShowsTestXiForTestMatches() throws Exception {
        AppHarness.configure(false);
        LiveDataActivity a = open("Result", "Test");
        click(a.findViewById(R.id.bottom_navigation), a.getString(R.string.nav_playing11));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Reads the fragment field of the first registered tab listener to show that Test matches
        // use TestPlayingXiFragment.
        assertTrue(((TabSelectedListener) tabs.selectedListeners.get(0)).fragment instanceof TestPlayingXiFragment);
        ViewPager pager = a.findViewById(R.id.pager);
        // Both conditions are polled because the Test XI page and its tabs fill in asynchronously
        // after the click.
        AppHarness.idleUntil(() -> shownRows(pager) == 2 && tabs.getTabCount() == 2);
        assertEquals("Rohit*", AppHarness.text(rows(page(pager), R.id.recyclerTeamA).getChildAt(0), R.id.txtPlayerName));
        click(tabs, "Australia (280/8) ");
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Head", AppHarness.text(rows(page(pager), R.id.recyclerTeamA).getChildAt(1), R.id.txtPlayerName));
    }

    @Test
    public void oddsTabListsServedOdds() throws Exception {
        AppHarness.configure(false);
        LiveDataActivity a = open("Result", "ODI");
        click(a.findViewById(R.id.bottom_navigation), a.getString(R.string.nav_odds));
        // The odds list sits inside main_container; the test waits for the two served rows.
        AppHarness.idleUntil(() -> rows(a.findViewById(R.id.main_container), R.id.recyclerUpcoming).getChildCount() == 2);
        View row = rows(a.findViewById(R.id.main_container), R.id.recyclerUpcoming).getChildAt(0);
        assertEquals("India", AppHarness.text(row, R.id.Battingteam));
        assertEquals("150/4", AppHarness.text(row, R.id.Score));
        assertEquals("25.3", AppHarness.text(row, R.id.oversions));
        assertEquals("45", AppHarness.text(row, R.id.MrateA));
        assertEquals("262", AppHarness.text(row, R.id.SessionB));
        // The time text keeps a leading space, so the comparison includes it.
        assertEquals(" 16:10", AppHarness.text(row, R.id.time));
    }

    @Test
    public void statsTabShowsOneHtmlTabPerStat() throws Exception {
        AppHarness.configure(false);
        LiveDataActivity a = open("Result", "ODI");
        click(a.findViewById(R.id.bottom_navigation), a.getString(R.string.nav_stats));
        // The stats click shows a progress dialog at once. The dialog hides when the answer has
        // been handled, and only then are the tabs read.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AppHarness.idleUntil(() -> !progress.isShowing());
        TabLayout tabs = a.findViewById(R.id.sliding_tabs);
        // One tab per stat name in the answer. Each page's WebView gets that stat's HTML through
        // loadDataWithBaseURL, which the shadow records.
        assertEquals(3, tabs.getTabCount());
        assertNotNull(find(tabs, "Head to Head"));
        assertNotNull(find(tabs, "Venue"));
        ViewPager pager = a.findViewById(R.id.viewPager);
        WebView web = page(pager).findViewById(R.id.webview);
        assertEquals("<h3>Head to Head</h3><p>India 57, Australia 84</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        click(tabs, "Form");
        web = page(pager).findViewById(R.id.webview);
        assertEquals("<h3>Recent form</h3><p>India W W L, Australia W L W</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void backAndTitleTouchCloseTheScreen() throws Exception {
        AppHarness.configure(false);
        LiveDataActivity a = open("Result", "ODI");
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
        // The title closes the screen on a release over its left padding only.
        LiveDataActivity b = open("Result", "ODI");
        long t = SystemClock.uptimeMillis();
        // Both events share one timestamp and y of 5; only the x of the release differs, 200 on
        // the first and 0 on the second.
        b.txt_title.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 5, 0));
        b.txt_title.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 5, 0));
        assertFalse(b.isFinishing());
        b.txt_title.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 5, 0));
        assertTrue(b.isFinishing());
    }

    @Test
    public void emptyAnswersShowNoDataAndStatsSkipEmptyNames() throws Exception {
        AppHarness.configure(false);
        // A one-element array, so the dispatcher reads whatever answer the test has placed there
        // by the time each request arrives.
        String[] stats = {"{\"success\":true,\"Matchst\":[]}"};
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths ending in getMatchStats get stats[0]; every other path gets a successful
                // empty Playerslist.
                return new MockResponse().setBody(request.getPath().endsWith("getMatchStats") ? stats[0]
                        : "{\"success\":true,\"Playerslist\":[]}");
            }
        });
        server.start();
        SplashActivity.matchApiUrl = server.url("/api/").toString();
        LiveDataActivity a = open("Result", "Test");
        View nav = a.findViewById(R.id.bottom_navigation);
        // The start page gets an empty list, so noDataLy shows and mainLL is hidden.
        AppHarness.idleUntil(() -> a.findViewById(R.id.noDataLy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.mainLL).getVisibility());
        click(nav, a.getString(R.string.nav_playing11));
        AppHarness.idleUntil(() -> a.findViewById(R.id.noDataLy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.mainLL).getVisibility());
        click(nav, a.getString(R.string.nav_stats));
        AppHarness.idleUntil(() -> a.findViewById(R.id.noDataLy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.mainLy).getVisibility());
        // A stat with an empty name gets no tab.
        stats[0] = "{\"success\":true,\"Matchst\":[{\"stat1name\":\"Head to Head\",\"stat1descr\":\"<p>a</p>\","
                + "\"stat2name\":\"\",\"stat2descr\":\"<p>b</p>\",\"stat3name\":\"Form\",\"stat3descr\":\"<p>c</p>\"}]}";
        // Leaving for odds and coming back makes stats request again, so the new answer is used.
        // Of its three stats the second has an empty name, leaving two tabs.
        click(nav, a.getString(R.string.nav_odds));
        click(nav, a.getString(R.string.nav_stats));
        TabLayout tabs = a.findViewById(R.id.sliding_tabs);
        AppHarness.idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertNotNull(find(tabs, "Form"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainLy).getVisibility());
        // An answer without success shows the API error.
        stats[0] = "{\"success\":false,\"Matchst\":[]}";
        click(nav, a.getString(R.string.nav_odds));
        click(nav, a.getString(R.string.nav_stats));
        // With success false the screen shows the api_error string as a toast rather than the
        // no-data layout.
        AppHarness.idleUntil(() -> a.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playingXiAnswerWithoutSuccessStopsTheSpinnerAndShowsNoData() throws Exception {
        AppHarness.configure(false);
        server = new MockWebServer();
        // A single enqueued answer, which the start page's playing XI request consumes.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"Playerslist\":[]}"));
        server.start();
        SplashActivity.matchApiUrl = server.url("/api/").toString();
        LiveDataActivity a = open("Result", "ODI");
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshLayout);
        // Both the no-data layout and the stopped swipe spinner are awaited, since they may update
        // in separate steps.
        AppHarness.idleUntil(() -> a.findViewById(R.id.noDataLy).getVisibility() == View.VISIBLE && !swipe.isRefreshing());
        assertEquals(View.GONE, a.findViewById(R.id.mainLL).getVisibility());
    }

    @Test
    public void offlineAndUnreachableServerShowTheirToasts() throws Exception {
        AppHarness.configure(false);
        server = new MockWebServer();
        // Started only to obtain a real URL, then shut down so every request to it fails to
        // connect.
        server.start();
        SplashActivity.matchApiUrl = server.url("/api/").toString();
        server.shutdown();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the second pass can restore a connected network.
        NetworkInfo network = cm.getActiveNetworkInfo();
        for (String expected : new String[]{"no_internet", "inter_conn_weak"}) {
            // A null active network yields no_internet. A network with the dead server yields
            // inter_conn_weak.
            shadowOf(cm).setActiveNetworkInfo(expected.equals("no_internet") ? null : network);
            String message = RuntimeEnvironment.getApplication().getString(
                    expected.equals("no_internet") ? R.string.no_internet : R.string.inter_conn_weak);
            // Counted before the screen opens so the start page's own toast is detected.
            int shown = ShadowToast.shownToastCount();
            LiveDataActivity a = open("Result", "Test");
            View nav = a.findViewById(R.id.bottom_navigation);
            // Playing XI (the start), then Test XI, odds and stats: each shows the message.
            for (int item : new int[]{0, R.string.nav_playing11, R.string.nav_odds, R.string.nav_stats}) {
                // Item 0 stands for the start page, which is not clicked. Every other pass counts
                // toasts just before its click and waits for a new one.
                int before = item == 0 ? shown : ShadowToast.shownToastCount();
                if (item != 0) {
                    click(nav, a.getString(item));
                }
                AppHarness.idleUntil(() -> ShadowToast.shownToastCount() > before);
                assertEquals(message, ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
