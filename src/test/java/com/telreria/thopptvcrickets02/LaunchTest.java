package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashFetchesConfigAndGoesToStart() throws Exception {
        AppHarness.startBackend();
        SplashActivity.adsEnabled = true;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        AppHarness.idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertEquals("http://localhost:8089/api/", SplashActivity.streamKeyC);
        assertFalse(SplashActivity.adsEnabled);
        assertEquals("http://localhost:8089/page/promo.html", AdManager.targetUrl);
        assertTrue(splash.isFinishing());
    }
}
