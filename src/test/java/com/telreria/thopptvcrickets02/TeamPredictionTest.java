/*
 * Walks the team-prediction feature under Robolectric: the home button's ad gate, the category
 * tabs, each category's match list, a match's image grid and one image full screen, plus the
 * failure paths. Most tests use the data that AppHarness.configure(false) sets up. The
 * MockWebServer tests instead point SplashActivity.apiBaseUrl at their own server before building
 * TeamPredictionActivity, because the activity sends its requests to that static base. Answers
 * arrive off the main thread, so every check of tabs, rows, images or loaders sits behind
 * AppHarness.idleUntil. rows() supplies the match and grid rows most assertions read.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.TeamDetailsActivity;
import com.telreria.thopptvcrickets02.activity.TeamFullImageActivity;
import com.telreria.thopptvcrickets02.activity.TeamPredictionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ui.CategoryFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** Job 8: Home -> category tabs -> a category's matches -> the match's images -> one image full screen. */
@RunWith(RobolectricTestRunner.class)
public class TeamPredictionTest {

    @Test
    public void homeButtonOpensTeamPredictionThroughTheAdGate() throws Exception {
        AppHarness.configure(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_team_prediction).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume the
        // intent that the next line reads.
        AppHarness.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TeamPredictionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The flag is static and is read when the button is clicked, so flipping it on the live
        // activity routes the second click through the ad dialog.
        SplashActivity.adsEnabled = true;
        home.findViewById(R.id.img_team_prediction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With ads on, the click alone only shows a dialog and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.imgblur).performClick();
        boolean opened = false;
        // The loop drains every recorded intent and passes if any targets TeamPredictionActivity,
        // so the test does not depend on how many other intents the imgblur click records or in
        // what order.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened |= i.getComponent() != null && i.getComponent().getClassName().equals(TeamPredictionActivity.class.getName());
        }
        assertTrue(opened);
    }

    @Test
    public void categoriesShowAsTabsAndListTheirMatches() throws Exception {
        AppHarness.configure(false);
        TeamPredictionActivity activity = Robolectric.buildActivity(TeamPredictionActivity.class).setup().get();
        // The loading dialog is already shown when setup() returns, before any category answer is
        // handled.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        // The wait needs both the two tabs and the closed dialog, so the checks below never run
        // between building the tabs and hiding the dialog.
        AppHarness.idleUntil(() -> activity.tabLayout.getTabCount() == 2 && !activity.loadingDialog.isShowing());
        String[] names = {"ODI Series", "T20 Series"};
        for (int i = 0; i < 2; i++) {
            // Each tab is a custom view carrying its own title and icon, and the expected names
            // are in tab order.
            View tab = activity.tabLayout.getTabAt(i).getCustomView();
            assertEquals(names[i], ((TextView) tab.findViewById(R.id.tv_tabtitle)).getText().toString());
            ImageView icon = tab.findViewById(R.id.imgTab);
            // Each tab's icon must eventually be served, waited on one tab at a time.
            AppHarness.idleUntil(() -> AppHarness.served(icon));
        }

        // categories holds one CategoryFragment per tab, in tab order, and each fragment loads its
        // own rows.
        CategoryFragment page = activity.categories.get(0);
        AppHarness.idleUntil(() -> rows(page.recyclerView).size() == 2);
        View row = rows(page.recyclerView).get(0);
        assertEquals("India", AppHarness.text(row, R.id.team1fullname));
        assertEquals("Australia", AppHarness.text(row, R.id.team2fullname));
        assertEquals("ODI Series", AppHarness.text(row, R.id.txtCategory));
        assertEquals("1 May, 7:30 PM", AppHarness.text(row, R.id.matchdate));
        // Once its rows are in, the page's loader is hidden.
        assertEquals(View.GONE, page.loader.getVisibility());
        for (int id : new int[] {R.id.t1image, R.id.t2image}) {
            ImageView logo = row.findViewById(id);
            AppHarness.idleUntil(() -> AppHarness.served(logo));
        }

        // img_back finishes the screen directly, with no dialog or next screen in between.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void matchOpensItsImagesAndAnImageOpensFullScreen() throws Exception {
        AppHarness.configure(false);
        TeamPredictionActivity prediction = Robolectric.buildActivity(TeamPredictionActivity.class).setup().get();
        AppHarness.idleUntil(() -> !prediction.categories.isEmpty()
                && rows(prediction.categories.get(0).recyclerView).size() == 2);
        // Clicking the second row's card_view starts the details screen with that match's id.
        rows(prediction.categories.get(0).recyclerView).get(1).findViewById(R.id.card_view).performClick();
        Intent toDetails = AppHarness.nextStarted(prediction);
        assertEquals(TeamDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // The key is spelled mathchid, and sender and receiver must use that exact string.
        assertEquals("102", toDetails.getStringExtra("mathchid"));

        TeamDetailsActivity details = Robolectric.buildActivity(TeamDetailsActivity.class, toDetails).setup().get();
        assertEquals("T20 Series", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        details.findViewById(R.id.QurekaAds_native).performClick();
        // tabAction gives a PendingIntent taken from the intent the native ad click starts. Apps
        // targeting Android 12 or later must state its mutability, and this checks it is
        // immutable.
        assertTrue(shadowOf(AppHarness.tabAction(AppHarness.nextStarted(details))).isImmutable());
        // rvBottom is the match's image grid, and two items means both of this match's images are
        // listed.
        List<View> grid = rows(details.rvBottom);
        assertEquals(2, grid.size());
        assertEquals("Best Teams 2", AppHarness.text(grid.get(1), R.id.bestteam));
        ImageView thumb = grid.get(1).findViewById(R.id.img);
        AppHarness.idleUntil(() -> AppHarness.served(thumb));
        grid.get(1).findViewById(R.id.cardclick).performClick();
        Intent toImage = AppHarness.nextStarted(details);
        assertEquals(TeamFullImageActivity.class.getName(), toImage.getComponent().getClassName());
        // The extra holds BASE joined with the image's path, so the full-screen activity receives
        // an absolute address to load.
        assertEquals(AppHarness.BASE + "img/predict/p2.png", toImage.getStringExtra("imgpath"));

        TeamFullImageActivity full = Robolectric.buildActivity(TeamFullImageActivity.class, toImage).setup().get();
        // fullimg has to be loaded from the imgpath extra before the banner is tried.
        AppHarness.idleUntil(() -> AppHarness.served(full.fullimg));
        full.findViewById(R.id.QurekaAds_banner).performClick();
        assertTrue(shadowOf(AppHarness.tabAction(AppHarness.nextStarted(full))).isImmutable());

        // Each screen's back button finishes only that screen, and the two are closed in reverse
        // order of opening.
        full.findViewById(R.id.img_back).performClick();
        assertTrue(full.isFinishing());
        details.findViewById(R.id.img_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void eachCategoryAsksForItsOwnMatches() throws Exception {
        AppHarness.configure(false);
        // This server shows which request each category sends. Ids 7 and 9 from the list must come
        // back as the category_id query of geturl2, and any other path gets 404, so a wrong query
        // leaves that page without rows.
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String path = request.getPath();
                    if (path.equals("/get_category_list")) {
                        return json("{\"ResultData\":[{\"category_id\":\"7\",\"category_name\":\"A\"},"
                                + "{\"category_id\":\"9\",\"category_name\":\"B\"}]}");
                    }
                    if (path.equals("/geturl2?category_id=7")) {
                        return json("{\"ResultData\":[{\"match_id\":\"1\",\"prediction_img\":\"x\","
                                + "\"match_date\":\"2024-05-01 19:30:00\",\"team1data\":[{\"team_name\":\"Seven\"}]}]}");
                    }
                    if (path.equals("/geturl2?category_id=9")) {
                        // Category 9 answers with an empty list, and the assertions below expect
                        // its page to stay empty with its loader still visible.
                        return json("{\"ResultData\":[]}");
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
            // The URL is read after start() so that it carries the server's actual port, and it is
            // set before the activity is built because the first request is sent during setup().
            SplashActivity.apiBaseUrl = server.url("/").toString();
            TeamPredictionActivity activity = Robolectric.buildActivity(TeamPredictionActivity.class).setup().get();
            // One wait covers both pages because their requests are answered independently.
            AppHarness.idleUntil(() -> activity.categories.size() == 2
                    && rows(activity.categories.get(0).recyclerView).size() == 1
                    && activity.categories.get(1).loader.getVisibility() == View.VISIBLE);
            assertEquals("Seven", AppHarness.text(rows(activity.categories.get(0).recyclerView).get(0), R.id.team1fullname));
            assertEquals(View.GONE, activity.categories.get(0).loader.getVisibility());
            assertTrue(rows(activity.categories.get(1).recyclerView).isEmpty());
        }
    }

    @Test
    public void everyBannerRowOpensAnAdLink() throws Exception {
        AppHarness.configure(false);
        // Thirteen matches give rows 0 to 12, enough to reach banner row 12. Only prediction_img
        // and match_date are set, and the rows still build without team data.
        StringBuilder matches = new StringBuilder("{\"ResultData\":[");
        for (int i = 0; i < 13; i++) {
            matches.append(i == 0 ? "" : ",").append("{\"prediction_img\":\"x\",\"match_date\":\"2024-05-01 19:30:00\"}");
        }
        String list = matches.append("]}").toString();
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return json(request.getPath().equals("/get_category_list")
                            ? "{\"ResultData\":[{\"category_id\":\"7\",\"category_name\":\"A\"}]}" : list);
                }
            });
            server.start();
            SplashActivity.apiBaseUrl = server.url("/").toString();
            TeamPredictionActivity activity = Robolectric.buildActivity(TeamPredictionActivity.class).setup().get();
            AppHarness.idleUntil(() -> !activity.categories.isEmpty()
                    && rows(activity.categories.get(0).recyclerView).size() == 13);
            // Rows 3, 6, 9 and 12 are banner rows; the 4th starts the links over.
            for (int row : new int[] {3, 12}) {
                rows(activity.categories.get(0).recyclerView).get(row).findViewById(R.id.card_banner_ads).performClick();
                // Banner rows 3 and 12, the first and fourth banners, must both open promoUrlA.
                assertEquals(SplashActivity.promoUrlA, AppHarness.nextStarted(activity).getDataString());
            }
        }
    }

    @Test
    public void failedCategoryShowsTheConnectionToastUnlessTheScreenIsGone() throws Exception {
        AppHarness.configure(false);
        // The latch holds category 7's answer inside the dispatcher until the screen has been
        // destroyed, so that failure is certain to arrive after the activity is gone.
        CountDownLatch closed = new CountDownLatch(1);
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    if (request.getPath().equals("/get_category_list")) {
                        return json("{\"ResultData\":[{\"category_id\":\"7\"},{\"category_id\":\"9\"}]}");
                    }
                    if (request.getPath().endsWith("=7")) {
                        closed.await();
                        // DISCONNECT_AT_START drops the connection, so the client sees a network
                        // failure rather than an error status.
                        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                    }
                    // Category 9 gets a 500 at once, and that is the toast awaited below.
                    return new MockResponse().setResponseCode(500);
                }
            });
            server.start();
            SplashActivity.apiBaseUrl = server.url("/").toString();
            ActivityController<TeamPredictionActivity> screen = Robolectric.buildActivity(TeamPredictionActivity.class).setup();
            // Category 9's error status brings no body.
            AppHarness.idleUntil(() -> "please check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
            // Category 7's request fails after the screen has closed.
            screen.pause().stop().destroy();
            // Category 9's toast is cleared so that any toast seen afterwards can only come from
            // category 7's late failure.
            ShadowToast.reset();
            closed.countDown();
            // settle(1000) runs before the check so the released failure has had its chance to
            // post a toast.
            AppHarness.settle(1000);
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unreachableServerEndsTheLoadingDialog() throws Exception {
        AppHarness.configure(false);
        // Starting and then shutting down the server gives a base URL on a port where nothing
        // listens, so the category request fails to connect.
        MockWebServer closed = new MockWebServer();
        closed.start();
        SplashActivity.apiBaseUrl = closed.url("/").toString();
        closed.shutdown();
        TeamPredictionActivity activity = Robolectric.buildActivity(TeamPredictionActivity.class).setup().get();
        AppHarness.idleUntil(() -> !activity.loadingDialog.isShowing());
        assertEquals("please check your internet connection", ShadowToast.getTextOfLatestToast());
        // No tabs and no finish: a failed category list leaves the screen open and empty, with the
        // connection toast as the only sign.
        assertEquals(0, activity.tabLayout.getTabCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverErrorEndsTheLoadingDialog() throws Exception {
        AppHarness.configure(false);
        try (MockWebServer server = new MockWebServer()) {
            // The single queued 500 answers the first request whatever its path, so the category
            // list itself fails.
            server.enqueue(new MockResponse().setResponseCode(500));
            SplashActivity.apiBaseUrl = server.url("/").toString();
            TeamPredictionActivity activity = Robolectric.buildActivity(TeamPredictionActivity.class).setup().get();
            AppHarness.idleUntil(() -> !activity.loadingDialog.isShowing());
            assertEquals("please check your internet connection", ShadowToast.getTextOfLatestToast());
            assertEquals(0, activity.tabLayout.getTabCount());
        }
    }

    /**
     * Every JSON answer in these tests carries this Content-Type header.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The rows a RecyclerView holds (the stand-in lists them in its one child). */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // A null or empty list gives an empty result instead of failing, so waits on
        // rows(...).size() can poll before the fragment's list exists or fills.
        if (list != null && list.getChildCount() > 0) {
            // Rows are read as the children of the list's first child, not of the list itself, and
            // this cast fails if that child is not a ViewGroup.
            ViewGroup holder = (ViewGroup) list.getChildAt(0);
            for (int i = 0; i < holder.getChildCount(); i++) {
                rows.add(holder.getChildAt(i));
            }
        }
        return rows;
    }

}
