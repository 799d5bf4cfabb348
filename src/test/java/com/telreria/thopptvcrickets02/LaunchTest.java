/*
 * Checks the splash screen's launch path under Robolectric. The splash fetches a remote config
 * from the URL in the remoteconfig.url system property, copies its values into static fields of
 * SplashActivity and AdManager, and then either starts StartActivity or, when the fetch fails,
 * shows a toast and finishes. Tests that repoint the property rely on the @After method to put it
 * back. The static fields carry over from test to test, so each test sets adsEnabled itself before
 * building the splash.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void restoreConfigUrl() {
        // Puts the property back on the backend's own config, so a later test does not fetch from
        // a server an earlier test already shut down.
        System.setProperty("remoteconfig.url", AppHarness.BASE + "remote_config.json");
    }

    @Test
    public void splashFetchesConfigAndGoesToStart() throws Exception {
        AppHarness.startBackend();
        // Set to true first, so that reading false afterwards proves the fetched config overwrote
        // it.
        SplashActivity.adsEnabled = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHarness.idleUntil(splash::isFinishing);
        assertEquals("http://localhost:8089/api/", SplashActivity.matchApiUrl);
        assertFalse(SplashActivity.adsEnabled);
        assertEquals("http://localhost:8089/page/promo.html", AdManager.targetUrl);
        // SDK ads: the splash ad was tried; its failure moves on to the start screen.
        assertNotNull(splash.splashAd);
        // getNextStartedActivity gives the intent the splash started, which must name
        // StartActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void houseAdConfigSkipsSplashAdAndWaitsForResume() throws Exception {
        MockWebServer server = new MockWebServer();
        // The one queued answer turns ads on with the string "true" and gives a target page.
        server.enqueue(new MockResponse().setBody("{\"adsEnabled\":\"true\",\"targetUrl\":\"http://localhost/p\"}"));
        server.start();
        System.setProperty("remoteconfig.url", server.url("/remote_config.json").toString());
        // Starts as false, so the true checked later shows that the config's string "true" was
        // read as on.
        SplashActivity.adsEnabled = false;
        // The config arrives before the splash is first resumed: it must wait, then go on.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start();
        SplashActivity splash = controller.get();
        AppHarness.idleUntil(() -> splash.resumed);
        assertTrue(SplashActivity.adsEnabled);
        // With ads on, no SDK splash ad is created, and nothing has been started before the resume
        // below.
        assertNull(splash.splashAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Only this resume lets the splash go on to StartActivity and finish.
        controller.resume();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        server.shutdown();
    }

    @Test
    public void failedConfigFetchToastsAndCloses() throws Exception {
        MockWebServer closed = new MockWebServer();
        closed.start();
        // The server is started only to get a local URL and is shut down before the fetch, so the
        // fetch meets a closed port and fails.
        System.setProperty("remoteconfig.url", closed.url("/remote_config.json").toString());
        closed.shutdown();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHarness.idleUntil(splash::isFinishing);
        assertEquals("Something went wrong. Try again later.", ShadowToast.getTextOfLatestToast());
        // On failure the splash only toasts and finishes; no next screen is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
