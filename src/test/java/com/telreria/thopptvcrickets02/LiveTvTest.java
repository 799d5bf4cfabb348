/*
 * Drives the live TV flow under Robolectric: a click on Home's btn_ghd loads the live data, which
 * is cached in the LiveSpPref preferences and leads to DBoard, whose card opens MixActivity's
 * channel list. Every test first runs AppHarness.configure(false) and nameNetworks, so each
 * activity built afterwards sees the same setup. Two tests point the remoteconfig.url system
 * property at their own MockWebServer, so restoreConfigUrl puts the harness URL back after every
 * test. The remaining tests cover no network, a failing remote config, a failing live-data request
 * that falls back to the cached body, and a body with no live match.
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telreria.thopptvcrickets02.activity.DBoard;
import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Live TV, job 4 up to the channel list: Home btn_ghd -> live data -> DBoard -> MixActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Resolved against the working directory of the test run. Its whole content is compared as one
     * string with the cached "mmshikidata" value, so any edit to this file changes what the tests
     * expect.
     */
    static final String SAMPLE = "stubs/backend/sample/live/data.json";

    private Context app;

    @Before
    public void setUp() throws Exception {
        AppHarness.configure(false);
        AppHarness.nameNetworks();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void restoreConfigUrl() {
        // Runs after every test because configFailureClosesHome and
        // failedLiveDataFallsBackToCachedBody replace the property with a MockWebServer URL. That
        // server is closed when those tests end, and the property would otherwise carry the dead
        // URL into later tests in the same JVM.
        System.setProperty("remoteconfig.url", AppHarness.BASE + "remote_config.json");
    }

    static String sample() throws Exception {
        // Uses the platform default charset and returns the file unchanged, so it can be compared
        // verbatim with the stored preference.
        return new String(Files.readAllBytes(new File(SAMPLE).toPath()));
    }

    static ViewGroup rows(MixActivity mix) {
        // The first child of gridView1 holds one child per channel row, so getChildCount on the
        // result is the number of listed channels.
        return (ViewGroup) ((ViewGroup) mix.findViewById(R.id.gridView1)).getChildAt(0);
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. This is the same file in which the live data and the swf token
        // are cached, and PlayersTest stores its stream links here too.
        return app.getSharedPreferences("LiveSpPref", 0);
    }

    private static String title(ViewGroup rows, int i) {
        // Reads the textView1 label of row i, as in "Channel 2" for row 0.
        return ((TextView) rows.getChildAt(i).findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void liveButtonReachesDBoardAndChannelList() throws Exception {
        // setup() runs create, start and resume, so the button is laid out and its listener is set
        // before the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_ghd).performClick();
        // By the time the DBoard intent is returned, the sample body and its token must already be
        // stored, as the next two assertions check.
        Intent toBoard = AppHarness.nextStarted(home);
        assertEquals(DBoard.class.getName(), toBoard.getComponent().getClassName());
        assertEquals(sample(), prefs().getString("mmshikidata", null));
        assertEquals("sample-swf-token", prefs().getString("mswftoken", null));

        // Built from the intent Home sent, so DBoard receives exactly what Home attached.
        DBoard board = Robolectric.buildActivity(DBoard.class, toBoard).setup().get();
        board.findViewById(R.id.pred_img).performClick();
        // Read directly from the shadow with no harness wait, so the ACTION_VIEW intent for
        // promoUrlA must be started synchronously by the click.
        Intent tab = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(SplashActivity.promoUrlA, tab.getDataString());
        // The sample holds exactly one live card. Its click must start MixActivity.
        assertEquals(1, board.actionContainer.getChildCount());
        View card = board.actionContainer.getChildAt(0);
        assertEquals("Sample Live TV", ((TextView) card.findViewById(R.id.label)).getText().toString());
        card.performClick();
        Intent toList = AppHarness.nextStarted(board);
        assertEquals(MixActivity.class.getName(), toList.getComponent().getClassName());

        // k7.b_2 picks the key set: link1..11 with a phone radio, tlink1..11 without.
        for (boolean phone : new boolean[] {true, false}) {
            // Set before each MixActivity is built, and a fresh activity is built from the same
            // intent in each pass, so each pass shows the key set chosen for that telephony
            // setting. Both sets give 11 rows.
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, phone);
            ViewGroup rows = rows(Robolectric.buildActivity(MixActivity.class, toList).setup().get());
            assertEquals(11, rows.getChildCount());
            // The first row's title ends in 2 and the eleventh in "11 MX", which pins both ends of
            // the sample's order for each key set.
            assertEquals(phone ? "Channel 2" : "Backup 2", title(rows, 0));
            assertEquals(phone ? "Channel 11 MX" : "Backup 11 MX", title(rows, 10));
        }
    }

    @Test
    public void offlineOffersSettingsOrQuit() throws Exception {
        // Every network the ConnectivityManager reports is marked DISCONNECTED, whichever one Home
        // checks.
        for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // A new HomeActivity is built in each pass because both buttons end by finishing Home.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.btn_ghd).performClick();
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Connect to Wifi/Internet or Quit", shadowOf(dialog).getMessage().toString());
            // Not cancelable, so back or an outside tap cannot dismiss it; only Settings or Quit
            // closes it.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "Settings" : "Quit",
                    dialog.getButton(button).getText().toString());
            dialog.getButton(button).performClick();
            // Runs the work the click posted to the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
            } else {
                assertNull(next);
            }
            // Both choices finish Home. Only Settings also starts ACTION_WIFI_SETTINGS.
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void configFailureClosesHome() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Only one answer is queued, the 404 for the config request.
            server.enqueue(new MockResponse().setResponseCode(404));
            System.setProperty("remoteconfig.url", server.url("/remote_config.json").toString());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.btn_ghd).performClick();
            // The failure is handled off the click, so the main looper is idled until Home
            // finishes; only then is the toast checked.
            AppHarness.idleUntil(home::isFinishing);
            assertEquals("Something went wrong. Try again later.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void failedLiveDataFallsBackToCachedBody() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The config carries the live URL Base64-encoded, so the server's own URL is encoded
            // here. Only live_tv1 holds a URL; the other two keys are empty strings.
            String liveUrl = Base64.getEncoder().encodeToString(server.url("/live/data.json").toString().getBytes());
            String config = "{\"live_tv1\": \"" + liveUrl + "\", \"live_tv2\": \"\", \"live_tv3\": \"\"}";
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Config requests get the JSON; every other path gets a 500, so the live-data
                    // request always fails and the cached body alone decides the outcome.
                    return request.getPath().equals("/remote_config.json")
                            ? new MockResponse().setBody(config) : new MockResponse().setResponseCode(500);
                }
            });
            System.setProperty("remoteconfig.url", server.url("/remote_config.json").toString());

            // A cached body that lacks the required fields: parse toast, Home closes.
            prefs().edit().putString("mmshikidata", "{\"livematch\": \"true\"}").commit();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.btn_ghd).performClick();
            AppHarness.idleUntil(home::isFinishing);
            assertEquals("Problem while parsing the data", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());

            // The last good body: DBoard as if the server had answered.
            prefs().edit().putString("mmshikidata", sample()).commit();
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.btn_ghd).performClick();
            // With the cached sample, Home opens DBoard, and the cache still holds the sample
            // unchanged afterwards.
            assertEquals(DBoard.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
            assertEquals(sample(), prefs().getString("mmshikidata", null));
        }
    }

    @Test
    public void noLiveMatchMeansNoCardAndNoChannelsClosesList() throws Exception {
        // The sample is reused with livematch "false" and size "0", and stored before either
        // activity is built so both read it when created.
        JSONObject data = new JSONObject(sample()).put("livematch", "false").put("size", "0");
        prefs().edit().putString("mmshikidata", data.toString()).commit();
        // Built with no intent, so DBoard gets its data from the preferences only.
        DBoard board = Robolectric.buildActivity(DBoard.class).setup().get();
        assertEquals(0, board.actionContainer.getChildCount());

        // With telephony on, MixActivity uses the phone key set; with size "0" it has no channels,
        // toasts and finishes.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        MixActivity mix = Robolectric.buildActivity(MixActivity.class).setup().get();
        assertEquals("Problem with the server", ShadowToast.getTextOfLatestToast());
        assertTrue(mix.isFinishing());
    }
}
