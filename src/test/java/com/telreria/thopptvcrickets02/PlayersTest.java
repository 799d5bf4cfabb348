/*
 * Tests the Exo2 to Exo7 player activities, each of which reads its stream URL from its own key in
 * LiveSpPref. plays serves a playlist from a MockWebServer that holds the answer back until the
 * progress bar is seen visible. It then checks that the bar hides, the screen stays open, pause
 * keeps the player and stop nulls it, and returns the recorded request so tests can check its path
 * and headers. resumes checks that a paused, seeked player keeps its state across leaving and
 * returning. unreachableSourceToastsAndCloses covers a 404 from the source.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.Exo2;
import com.telreria.thopptvcrickets02.activity.Exo3;
import com.telreria.thopptvcrickets02.activity.Exo4;
import com.telreria.thopptvcrickets02.activity.Exo5;
import com.telreria.thopptvcrickets02.activity.Exo6;
import com.telreria.thopptvcrickets02.activity.Exo7;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** GUIDE job 5: the Exo2..Exo7 stream players. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * Used both as the served path and, under "stubs/backend/sample", as the file holding the
     * playlist body.
     */
    private static final String PATH = "/stream/index.m3u8";

    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String key, String value) {
        // commit writes synchronously, so the link is stored before the activity reads it on
        // create.
        context.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Starts the player on a playlist that a local server holds back until the progress bar shows; then lets it
     * through and checks that the bar hides, the screen stays open, pause keeps the player and stop releases it.
     * Returns the playlist request.
     */
    private <A extends Activity> RecordedRequest plays(Class<A> type, Intent intent, String key, String suffix,
            Function<A, Object> player) throws Exception {
        // Blocks the dispatcher so the loading state can be observed; it waits at most 10 seconds,
        // so the server thread cannot hang forever.
        CountDownLatch hold = new CountDownLatch(1);
        String playlist = new String(Files.readAllBytes(new File("stubs/backend/sample" + PATH).toPath()));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                hold.await(10, TimeUnit.SECONDS);
                return new MockResponse().setBody(playlist);
            }
        });
        server.start();
        try {
            // The suffix is appended to the link; for Exo5 it carries the extra headers.
            store(key, server.url(PATH) + suffix);
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).create();
            A activity = controller.get();
            View bar = activity.findViewById(R.id.progressBar);
            // Forced to GONE before start and resume, so seeing it VISIBLE later shows that the
            // activity itself turned it on.
            bar.setVisibility(View.GONE);
            controller.start().resume();
            // Waits until the playlist request has reached the server, where it is now held.
            AppHarness.idleUntil(() -> server.getRequestCount() > 0);
            assertEquals(View.VISIBLE, bar.getVisibility());
            hold.countDown();
            AppHarness.idleUntil(() -> bar.getVisibility() == View.GONE);
            assertFalse(activity.isFinishing());
            // Exactly one request, so the player did not retry after the held answer.
            assertEquals(1, server.getRequestCount());
            controller.pause();
            // After pause the player still exists; after stop the field is null.
            assertNotNull(player.apply(activity));
            controller.stop();
            assertNull(player.apply(activity));
            // The server has recorded exactly one request, so takeRequest returns it immediately.
            return server.takeRequest();
        } finally {
            // Released here too, so a failed assertion does not leave the dispatcher blocked while
            // the server shuts down.
            hold.countDown();
            server.shutdown();
        }
    }

    /** The user pauses and seeks while ready, leaves and returns: the pause holds and the new player keeps the spot. */
    private <A extends Activity> void resumes(Class<A> type, String key, Function<A, SimpleExoPlayer> player) throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Two empty answers are queued; the wait below needs only the first request.
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            store(key, server.url(PATH).toString());
            ActivityController<A> controller = Robolectric.buildActivity(type).setup();
            A activity = controller.get();
            View bar = activity.findViewById(R.id.progressBar);
            AppHarness.idleUntil(() -> server.getRequestCount() == 1 && bar.getVisibility() == View.GONE);
            player.apply(activity).setPlayWhenReady(false);
            player.apply(activity).seekTo(5000L);
            // A condition that is already true gives a single idle pass, letting the player apply
            // the pause and the seek.
            AppHarness.idleUntil(() -> true);
            assertFalse(player.apply(activity).getPlayWhenReady());
            controller.pause().stop().start().resume();
            assertEquals(5000L, player.apply(activity).getCurrentPosition());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void pauseHoldsAndReturningResumesWhereItStopped() throws Exception {
        // Exo3 and Exo4 read the same key, mlinkstream; Exo7 reads streamlinkswf.
        resumes(Exo3.class, "mlinkstream", a -> a.player);
        resumes(Exo4.class, "mlinkstream", a -> a.player);
        resumes(Exo7.class, "streamlinkswf", a -> a.player);
    }

    @Test
    public void exo2PlaysChanelStreamLink() throws Exception {
        RecordedRequest request = plays(Exo2.class, new Intent(context, Exo2.class), "chanelstreamlink", "",
                a -> a.player);
        assertEquals(PATH, request.getPath());
    }

    @Test
    public void exo3PlaysMlinkStream() throws Exception {
        plays(Exo3.class, new Intent(context, Exo3.class), "mlinkstream", "", a -> a.player);
    }

    @Test
    public void exo4PlaysMlinkStream() throws Exception {
        plays(Exo4.class, new Intent(context, Exo4.class), "mlinkstream", "", a -> a.player);
    }

    @Test
    public void exo5SendsTheHeadersStoredWithItsLink() throws Exception {
        // The suffix is split on "<>" into name::value pairs: useragent is sent as User-Agent, the
        // others under their own names, and "nopair", which has no "::", does not stop the
        // request.
        RecordedRequest request = plays(Exo5.class, new Intent(context, Exo5.class), "mhdeaerstream",
                "<>useragent::Exo5Agent<>Referer::http://localhost/ref<>X-Token::abc<>nopair", a -> a.player);
        assertEquals(PATH, request.getPath());
        assertEquals("Exo5Agent", request.getHeader("User-Agent"));
        assertEquals("http://localhost/ref", request.getHeader("Referer"));
        assertEquals("abc", request.getHeader("X-Token"));
        assertEquals("*/*", request.getHeader("Accept"));
        assertNull(request.getHeader("useragent"));
    }

    @Test
    public void exo5PlaysAPlainLink() throws Exception {
        plays(Exo5.class, new Intent(context, Exo5.class), "mhdeaerstream", "", a -> a.player);
    }

    @Test
    public void exo6PlaysChStreamLink() throws Exception {
        plays(Exo6.class, new Intent(context, Exo6.class), "chstreamlink", "", a -> a.player);
    }

    @Test
    public void exo7SendsTheAgentFromItsExtraOrTheStoredOne() throws Exception {
        // The stored agent only starts the header ("StoredAgent/1.0 (Linux;Android "), so more
        // text follows it. A "myagent" extra is used instead when present, and the header then
        // ends in " ExoPlayerLib/2.15.0".
        store("mmmusergnt", "StoredAgent");
        RecordedRequest stored = plays(Exo7.class, new Intent(context, Exo7.class), "streamlinkswf", "",
                a -> a.player);
        assertTrue(stored.getHeader("User-Agent"), stored.getHeader("User-Agent").startsWith("StoredAgent/1.0 (Linux;Android "));
        Intent withAgent = new Intent(context, Exo7.class).putExtra("myagent", "ExtraAgent");
        RecordedRequest extra = plays(Exo7.class, withAgent, "streamlinkswf", "", a -> a.player);
        assertTrue(extra.getHeader("User-Agent"), extra.getHeader("User-Agent").startsWith("ExtraAgent/"));
        assertTrue(extra.getHeader("User-Agent").endsWith(" ExoPlayerLib/2.15.0"));
    }

    @Test
    public void unreachableSourceToastsAndCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        // One 404 answers the only request. Exo2 then toasts, hides the bar and finishes, and
        // after destroy its player is null.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        try {
            store("chanelstreamlink", server.url(PATH).toString());
            ActivityController<Exo2> controller = Robolectric.buildActivity(Exo2.class).setup();
            Exo2 activity = controller.get();
            AppHarness.idleUntil(activity::isFinishing);
            assertEquals("Server is not responding", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
            controller.pause().stop().destroy();
            assertNull(activity.player);
        } finally {
            server.shutdown();
        }
    }
}
