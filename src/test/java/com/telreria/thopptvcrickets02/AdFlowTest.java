/*
 * Robolectric tests of the ad paths on the start, home and exit screens, each run after
 * AppHarness.configure fills the app's static settings from the sample config. With adsEnabled
 * true, the house-ad views must be visible and open the promo page in a custom tab. The start
 * button must show a promo dialog that opens that page before moving on. With adsEnabled false,
 * the house views are hidden and the SDK native loader and banner are created instead. Started
 * intents are popped from the activity shadow's queue in the order they were started.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.telreria.thopptvcrickets02.activity.ExitActivity;
import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.ads.AdManager;

/** House-ad views and the promo dialog (adsEnabled true), SDK ads (false), on start, home and exit. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * The page that every house-ad click and the promo dialog are expected to open.
     */
    private static final String PROMO = "http://localhost:8089/page/promo.html";
    private static final List<Class<? extends Activity>> SCREENS =
            List.of(StartActivity.class, HomeActivity.class, ExitActivity.class);

    @Test
    public void houseAdViewsShowAndOpenPromoPage() throws Exception {
        AppHarness.configure(true);
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Both house-ad views are checked on every screen; each click's intent is popped right
            // away, so the next read belongs to the next click.
            for (int id : new int[] {R.id.QurekaAds_native, R.id.QurekaAds_banner}) {
                View view = activity.findViewById(id);
                assertEquals(View.VISIBLE, view.getVisibility());
                view.performClick();
                Intent tab = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, tab.getAction());
                assertEquals(PROMO, tab.getDataString());
                // The session extra marks the intent as a custom-tab launch rather than a plain
                // view of the address.
                assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
                // The tab's action button reopens the same page.
                PendingIntent action = AppHarness.tabAction(tab);
                assertEquals(PROMO, shadowOf(action).getSavedIntent().getDataString());
                // The action button's PendingIntent must also be immutable.
                assertTrue(shadowOf(action).isImmutable());
            }
        }
    }

    @Test
    public void promoDialogOpensPromoPageThenNextScreen() throws Exception {
        AppHarness.configure(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With ads enabled, tapping start must only show the dialog; no activity may be started
        // yet.
        start.start.performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Tapping the dialog image must start two activities in order: the promo tab with new-task
        // and clear-task flags, then HomeActivity.
        promo.findViewById(R.id.imgblur).performClick();
        Intent tab = shadowOf(start).getNextStartedActivity();
        assertEquals(PROMO, tab.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tab.getFlags());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The promo page opens once.
        assertNull(shadowOf(start).getNextStartedActivity());
        // The dialog must be gone once the main looper has run 250 ms past the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(promo.isShowing());
    }

    @Test
    public void sdkAdsReplaceHouseViews() throws Exception {
        AppHarness.configure(false);
        for (Class<? extends Activity> screen : SCREENS) {
            // nativeLoader is static, so it is cleared before each screen; the later non-null
            // check then proves this screen created its own loader.
            AdManager.nativeLoader = null;
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.GONE, activity.findViewById(R.id.QurekaAds_native).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.QurekaAds_banner).getVisibility());
            assertNotNull(AdManager.nativeLoader);
            ViewGroup banner = activity.findViewById(R.id.relative_banner);
            // The SDK banner view must be the first child of relative_banner.
            assertTrue(banner.getChildAt(0) instanceof ATBannerView);
            // The stand-in fills no ad: the failures leave the native container empty.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ry_native)).getChildCount());
        }
    }
}
