/*
 * Drives the start and exit screens under Robolectric and checks where each button leads by
 * reading the intents each click records on the activity's shadow. No other app is opened. Every
 * test builds its screen through start(), which configures AppHarness before the activity exists.
 * exit() reaches the exit screen only by pressing back on a fresh start screen and handing the
 * recorded intent to a new ExitActivity, so the exit tests also depend on that back path working.
 * Rate, share and privacy are checked by the action, type, data and extras of the started intent.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.telreria.thopptvcrickets02.activity.ExitActivity;
import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialogs.LoadingDialog;

/** Start screen (Start, Rate, Share, Privacy, back) and the exit screen (No, Yes, back, Rate). */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * One value is checked as the rate intent's data on both screens and as the shared text, so a
     * change to the link the app builds needs changing here once.
     */
    private static final String STORE = "market://details?id=com.telreria.thopptvcrickets02";

    /**
     * setup() runs the create, start and resume callbacks, so the harness has to be configured
     * before buildActivity or the screen would read the old settings.
     */
    private static StartActivity start(boolean adsEnabled) throws Exception {
        AppHarness.configure(adsEnabled);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Back on the start screen opens the exit screen, which is built from that intent. */
    private static ExitActivity exit() throws Exception {
        StartActivity start = start(false);
        start.onBackPressed();
        // Back has to both finish the start screen and record the next intent, and the exit screen
        // is built from that exact intent, so any extras it carries reach ExitActivity.
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ExitActivity.class, next).setup().get();
    }

    @Test
    public void startGoesHomeThroughLoadingDialog() throws Exception {
        StartActivity start = start(false);
        start.start.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        // No intent yet: Home is started only after the loading dialog goes away, so a non-null
        // intent here would mean the dialog was skipped.
        assertNull(shadowOf(start).getNextStartedActivity());
        AppHarness.idleUntil(() -> !loading.isShowing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Building HomeActivity from the recorded intent and finding btn_ghd shows the intent is
        // enough to bring up the home layout.
        assertNotNull(Robolectric.buildActivity(HomeActivity.class, next).setup().get().findViewById(R.id.btn_ghd));
    }

    @Test
    public void rateOpensStorePageFromStartAndExit() throws Exception {
        StartActivity start = start(false);
        start.rate.performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        ExitActivity exit = exit();
        exit.findViewById(R.id.rate_our_app).performClick();
        rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        assertNotNull(exit.findViewById(R.id.rate_our_app).getAnimation());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() throws Exception {
        StartActivity start = start(false);
        start.share.performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The two-argument, typed getParcelableExtra exists only from API 33, so this test needs
        // Robolectric to run at that SDK level or higher.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensConfiguredPage() throws Exception {
        StartActivity start = start(false);
        start.privacy.performClick();
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://localhost:8089/page/privacy.html", page.getDataString());
        // The session extra is the Custom Tabs key, so the privacy page must go out as a custom
        // tab rather than as a plain view intent.
        assertTrue(page.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void exitNoReturnsToStart() throws Exception {
        ExitActivity exit = exit();
        exit.findViewById(R.id.btn_no).performClick();
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // No goes back by starting StartActivity anew and finishing the exit screen, not by
        // returning to an older start screen, which back had already finished.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitIgnoresBackAndYesClosesTask() throws Exception {
        ExitActivity exit = exit();
        exit.onBackPressed();
        // Back is swallowed: the exit screen neither finishes nor starts anything, so No and Yes
        // are its only ways out.
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        // Yes finishes the exit screen without recording a next intent, unlike No.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
