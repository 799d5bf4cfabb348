/*
 * Robolectric tests of MixActivity's channel list. Each test stores channel JSON in the LiveSpPref
 * preferences, builds the activity, taps a row, and checks which player activity starts and which
 * preference key receives the built stream link. setUp configures the app with ads off, names the
 * networks, enables the telephony feature and stores the token that the type-seven request posts.
 * Rows are positions in the list that LiveTvTest.rows returns, in the sample data's channel order,
 * so changing that file shifts every index here. The last tests cover failed requests, the VPN
 * alert and the offline toast.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.android.volley.NetworkDispatcher;
import com.telreria.thopptvcrickets02.activity.Exo11;
import com.telreria.thopptvcrickets02.activity.Exo2;
import com.telreria.thopptvcrickets02.activity.Exo3;
import com.telreria.thopptvcrickets02.activity.Exo4;
import com.telreria.thopptvcrickets02.activity.Exo5;
import com.telreria.thopptvcrickets02.activity.Exo6;
import com.telreria.thopptvcrickets02.activity.Exo7;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.mWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Live TV, job 4 from a channel tap in MixActivity (rows as in the sample data) to the player's intent. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Both addresses are on the shared backend; the expected stored links below are built from
     * them.
     */
    private static final String STREAM = "http://localhost:8089/stream/index.m3u8";
    private static final String PAGE = "http://localhost:8089/page/channel.html";

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.configure(false);
        AppHarness.nameNetworks();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // Mode 0 is MODE_PRIVATE. The test reads this same preferences file back after each tap to
        // see what the app wrote.
        prefs = app.getSharedPreferences("LiveSpPref", 0);
        prefs.edit().putString("mswftoken", "sample-swf-token").commit();
    }

    /**
     * The channel data is committed before the activity is built, so the list is made from it;
     * every call returns a fresh activity.
     */
    private MixActivity list(String data) {
        prefs.edit().putString("mmshikidata", data).commit();
        return Robolectric.buildActivity(MixActivity.class).setup().get();
    }

    private static void tap(MixActivity mix, int row) {
        LiveTvTest.rows(mix).getChildAt(row).performClick();
    }

    private static void assertOpens(Class<?> player, MixActivity mix) throws InterruptedException {
        // nextStarted waits up to ten seconds for the start, so types that fetch first still pass;
        // only the class name is compared.
        assertEquals(player.getName(), AppHarness.nextStarted(mix).getComponent().getClassName());
    }

    @Test
    public void directChannelsStoreTheirLinkAndOpenTheirPlayer() throws Exception {
        MixActivity mix = list(LiveTvTest.sample());
        // Each row holds the position, the expected player class, the preference key and the
        // stored value. Row 3 keeps header options joined by <> as name::value pairs, and row 9
        // keeps a videoview marker the same way. Row 6 stores the page address for the web view
        // instead of a stream.
        Object[][] rows = {
            {1, Exo2.class, "chanelstreamlink", STREAM},
            {2, Exo4.class, "mlinkstream", STREAM},
            {3, Exo5.class, "mhdeaerstream", STREAM + "<>useragent::SampleAgent/5<>Referer::" + PAGE},
            {4, Exo6.class, "chstreamlink", STREAM},
            {6, mWebView.class, "chanelstreamlink", PAGE},
            {9, Exo11.class, "yuchanelstreamlink", STREAM + "<>videoview<>Referer::" + PAGE},
        };
        // All rows are tapped on one activity; each start is popped before the next tap, so a
        // stray extra start would fail the following row.
        for (Object[] row : rows) {
            tap(mix, (Integer) row[0]);
            assertOpens((Class<?>) row[1], mix);
            assertEquals(row[3], prefs.getString((String) row[2], null));
        }
    }

    @Test
    public void typeTwoCompletesTheLinkFromTheKeyAnswer() throws Exception {
        MixActivity mix = list(LiveTvTest.sample());
        tap(mix, 0);
        assertOpens(Exo2.class, mix);
        // live/key.txt less its characters at length-34, -43, -52 and -59
        assertEquals(STREAM + "?token=012346789abdef012346789abcdf0123456789abcdef0123456789abcdef",
                prefs.getString("chanelstreamlink", null));
        // The progress header must be hidden again once the key answer is handled.
        assertEquals(View.GONE, mix.headerProgress.getVisibility());
        // One request queue serves every tap: a second one starts no more dispatcher threads.
        long dispatchers = dispatchers();
        tap(mix, 0);
        assertOpens(Exo2.class, mix);
        assertEquals(dispatchers, dispatchers());
    }

    private static long dispatchers() {
        // Counts live Volley NetworkDispatcher threads across the whole JVM; a new request queue
        // would add more of them.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void typeSevenPostsTheTokenAndCompletesTheLink() throws Exception {
        // A separate MockWebServer records the POST's method and body; try-with-resources shuts it
        // down when the test ends.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new String(Files.readAllBytes(
                    new File("stubs/backend/sample/live/auth.txt").toPath()))));
            // link6 becomes a type-7 channel made of the stream prefix, <> and the server's auth
            // address; it is tapped as row 5.
            MixActivity mix = list(new JSONObject(LiveTvTest.sample()).put("link6",
                    "Channel 7:::7:::" + STREAM + "?wmsAuthSign=<>" + server.url("/live/auth.txt")).toString());
            tap(mix, 5);
            assertOpens(Exo7.class, mix);
            RecordedRequest post = server.takeRequest();
            assertEquals("POST", post.getMethod());
            // The body must be data= followed by the token stored in setUp.
            assertEquals("data=sample-swf-token", post.getBody().readUtf8());
            // the answer less "?wmsAuthSign=" and its characters at length-11, -23, -35, -47 and -59
            assertEquals(STREAM + "?wmsAuthSign=fedcb9876543210fdcba987654310fedcba987543210fedcb9876543210",
                    prefs.getString("streamlinkswf", null));
        }
    }

    @Test
    public void typeNinePlaysTheStreamFoundInTheLocalVideoPage() throws Exception {
        MixActivity mix = list(LiveTvTest.sample());
        tap(mix, 7);
        // isLoaded must be true right after the tap, while the video page is fetched, and false
        // once the player has started.
        assertTrue(mix.isLoaded);
        assertOpens(Exo2.class, mix);
        // the code's fixed address, its path and query asked of videopage.host: sample/watch holds the stream
        assertEquals(STREAM, prefs.getString("chanelstreamlink", null));
        assertFalse(mix.isLoaded);
    }

    @Test
    public void typeTenCompletesTheLinkFromTheServedEnd() throws Exception {
        MixActivity mix = list(LiveTvTest.sample());
        tap(mix, 8);
        // The header progress must show while the link end is fetched and hide once the player
        // starts.
        assertEquals(View.VISIBLE, mix.headerProgress.getVisibility());
        assertOpens(Exo3.class, mix);
        assertEquals(STREAM, prefs.getString("mlinkstream", null));
        assertEquals(View.GONE, mix.headerProgress.getVisibility());
    }

    @Test
    public void failedLinkRequestsSayServerNotResponding() throws Exception {
        // An address the backend does not serve; each failing type below is pointed at it.
        String missing = "http://localhost:8089/live/missing.txt";
        Base64.Encoder base64 = Base64.getEncoder();
        // adkey holds the missing address base64-encoded twice. link5 carries no auth address at
        // all, and link6 and link9 send their requests to the missing file.
        MixActivity mix = list(new JSONObject(LiveTvTest.sample())
                .put("adkey", base64.encodeToString(base64.encode(missing.getBytes())))
                .put("link5", "No auth address:::7:::" + STREAM)
                .put("link6", "Channel 7:::7:::" + STREAM + "<>" + missing)
                .put("link9", "Channel 10:::10:::http://localhost:8089/stream/::" + missing).toString());
        try (MockWebServer pages = new MockWebServer()) {
            // type 9's video page is not served there
            pages.enqueue(new MockResponse().setResponseCode(404));
            System.setProperty("videopage.host", pages.url("/").toString());
            // Row 7 is the video-page type, row 0 the key type, and rows 4, 5 and 8 the altered
            // ones. Each tap must raise one more toast than before, so the toast count is tracked
            // across the loop.
            int[] rows = {7, 0, 4, 5, 8};
            for (int i = 0; i < rows.length; i++) {
                tap(mix, rows[i]);
                // Copied into an effectively final local so the lambda can capture it.
                int shown = i + 1;
                AppHarness.idleUntil(() -> ShadowToast.shownToastCount() == shown);
                assertEquals("Server not responding", ShadowToast.getTextOfLatestToast());
                assertEquals(View.GONE, mix.headerProgress.getVisibility());
            }
            // Only the type-9 tap reaches the page server, so its single recorded request carries
            // that path and query.
            assertEquals("/watch?v=s74LocRHyyo", pages.takeRequest().getPath());
        }
        // No failed tap may start a player.
        assertNull(shadowOf(mix).getNextStartedActivity());
    }

    @Test
    public void vpnBlocksTheTapAndOfflineStopsIt() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected VPN network with id 99 is added before the activity is built, so the tap
        // sees it.
        Network vpn = ShadowNetwork.newInstance(99);
        shadowOf(cm).addNetwork(vpn, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        MixActivity mix = list(LiveTvTest.sample());
        tap(mix, 1);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("We have detected some data capture application"));
        assertEquals("Exit", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Pressing Exit must finish the activity once the looper runs, without starting a player.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mix.isFinishing());
        assertNull(shadowOf(mix).getNextStartedActivity());

        shadowOf(cm).removeNetwork(vpn);
        // Every remaining network is marked disconnected so the app finds no connection. A fresh
        // activity is built because the first one has finished.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        mix = list(LiveTvTest.sample());
        tap(mix, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mix).getNextStartedActivity());
    }
}
