/*
 * Checks how Exo11 and mWebView act on a link saved in the LiveSpPref preferences before the
 * activity is built: Exo11 reads yuchanelstreamlink and mWebView reads chanelstreamlink. store()
 * has to run first because both screens act during setup(). Exo11's value is split on <> into the
 * stream URL, a mode and Name::value header parts. With mx it hands everything to an external
 * player by package and finishes; with videoview it plays in its own VideoView behind a buffering
 * dialog.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.telreria.thopptvcrickets02.activity.Exo11;
import com.telreria.thopptvcrickets02.activity.mWebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** GUIDE job 5: Exo11 (external player or VideoView) and the mWebView page player. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndWebPlayersTest {

    private static final String STREAM = AppHarness.BASE + "stream/index.m3u8";

    /**
     * Writes into the preferences file both players read, and is called before buildActivity so
     * that onCreate sees the value.
     */
    private void store(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    @Test
    public void exo11HandsTheLinkAndHeadersToTheExternalPlayer() {
        // Three parts follow mx, and the headers array gets room for three name/value pairs, six
        // slots. The part bad has no :: and fills nothing, so Referer and User-Agent take the
        // first four slots and the last pair stays null.
        store("yuchanelstreamlink", STREAM + "<>mx<>Referer::http://localhost/ref<>bad<>User-Agent::UA1");
        Exo11 activity = Robolectric.buildActivity(Exo11.class).setup().get();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        assertEquals(Uri.parse(STREAM), intent.getData());
        assertEquals("video/*", intent.getType());
        assertArrayEquals(new String[] {"Referer", "http://localhost/ref", "User-Agent", "UA1", null, null},
                intent.getStringArrayExtra("headers"));
        assertTrue(intent.getBooleanExtra("secure_uri", false));
        // Exo11 finishes right after handing the stream off.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exo11SaysSoWhenTheExternalPlayerIsMissing() {
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // installed activity matches, and that is the path that leads Exo11 to the not-installed
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        store("yuchanelstreamlink", STREAM + "<>mx");
        Exo11 activity = Robolectric.buildActivity(Exo11.class).setup().get();
        assertEquals("The external video player is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exo11PlaysInItsVideoViewBehindABufferingDialog() {
        store("yuchanelstreamlink", STREAM + "<>videoview<>Referer::http://localhost/ref");
        ActivityController<Exo11> controller = Robolectric.buildActivity(Exo11.class).setup();
        Exo11 activity = controller.get();
        // The buffering dialog is already showing after setup, before the video reports it is
        // prepared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(activity.bufferDialog, dialog);
        assertTrue(dialog.isShowing());
        // mUri and mHeaders are private VideoView fields read through reflection because VideoView
        // has no getters for them, so this tie to the framework's field names breaks if they are
        // renamed.
        assertEquals(Uri.parse(STREAM), ReflectionHelpers.getField(activity.videoView, "mUri"));
        Map<String, String> headers = ReflectionHelpers.getField(activity.videoView, "mHeaders");
        assertEquals(Map.of("Referer", "http://localhost/ref"), headers);

        ShadowVideoView video = shadowOf(activity.videoView);
        // Calling the registered listeners by hand replays playback events: prepared must hide the
        // dialog and start the video.
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(dialog.isShowing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The error listener shows a toast and returns false, which leaves the error unhandled as
        // far as VideoView is concerned.
        assertFalse(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast());
        // Pausing and stopping the activity stops the video.
        controller.pause().stop();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        // Completion finishes the activity.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewLoadsTheStoredPageAndKeepsNavigationInside() {
        String page = AppHarness.BASE + "page/promo.html";
        store("chanelstreamlink", page);
        mWebView activity = Robolectric.buildActivity(mWebView.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        // The wait toast is shown on creation, along with loading the stored page with JavaScript
        // on.
        assertEquals("Please wait a few seconds!", ShadowToast.getTextOfLatestToast());
        assertEquals(page, web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

        WebViewClient client = web.getWebViewClient();
        String next = AppHarness.BASE + "page/other.html";
        // Every URL tried returns true, so the WebView never navigates by itself. A page address
        // is loaded into the same WebView, while the store link and the non-URL load nothing, as
        // the unchanged last URL shows.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, next));
        assertEquals(next, web.getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://play.google.com/store/apps"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "not a url"));
        assertEquals(next, web.getLastLoadedUrl());
        // Neither the store link nor the unreadable URL closes the screen.
        assertFalse(activity.isFinishing());

        // With history available, back steps back once in the page and onKeyDown consumes the key
        // instead of leaving the activity.
        web.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
    }
}
