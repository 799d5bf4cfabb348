/*
 * Helpers shared by the Robolectric suites. They start a local backend that serves the sample
 * files, fill the app's static settings as the splash would, and run main-looper loops that wait
 * for asynchronous answers. The static block runs when the class is first used, usually through
 * configure, which puts it before the test builds any app screen. Files are opened by paths
 * relative to the working directory, so tests must run where stubs/backend/sample can be found.
 */
package com.telreria.thopptvcrickets02;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import backend.Backend;

/**
 * Shared by the tests: the backend stand-in on port 8089 serving stubs/backend/sample (whose data
 * points there), the app's settings as the splash fills them, and a main-looper wait.
 */
public final class AppHarness {
    public static final String BASE = "http://localhost:8089/";
    private static Backend backend;

    static {
        // Retrofit hands its callbacks to the main thread only on Dalvik, the app's real host.
        System.setProperty("java.vm.name", "Dalvik");
        // Uses the same base as the backend, so anything reading remoteconfig.url gets the sample
        // remote_config.json address.
        System.setProperty("remoteconfig.url", BASE + "remote_config.json");
    }

    /**
     * Synchronized and null-checked, so one backend starts per JVM and every test class shares it;
     * nothing here stops it.
     */
    public static synchronized void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(8089, new File("stubs/backend/sample"));
        }
    }

    /** Starts the backend and fills SplashActivity and AdManager from the sample config. */
    public static void configure(boolean adsEnabled) throws Exception {
        startBackend();
        // Clears any page-host override left by an earlier test, such as the one ChannelTest's
        // failure test sets.
        System.clearProperty("videopage.host");
        // get returns null for an absent key and getAsString then throws, so the sample file must
        // hold every key read below.
        JsonObject c = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/backend/sample/remote_config.json").toPath()))).getAsJsonObject();
        SplashActivity.apiBaseUrl = c.get("apiBaseUrl").getAsString();
        // newsApiUrl is filled from apiKeyValue, and streamKeyA to streamKeyF fill the two promo
        // fields, the match API, the two image bases and the privacy page, in that order.
        SplashActivity.newsApiUrl = c.get("apiKeyValue").getAsString();
        SplashActivity.adsEnabled = adsEnabled;
        SplashActivity.promoUrlA = c.get("streamKeyA").getAsString();
        SplashActivity.promoUrlB = c.get("streamKeyB").getAsString();
        SplashActivity.matchApiUrl = c.get("streamKeyC").getAsString();
        SplashActivity.playerImageUrl = c.get("streamKeyD").getAsString();
        SplashActivity.teamImageUrl = c.get("streamKeyE").getAsString();
        SplashActivity.privacyPolicyUrl = c.get("streamKeyF").getAsString();
        AdManager.targetUrl = c.get("targetUrl").getAsString();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked only after the condition. Each round idles, tests, and then
        // sleeps 20 ms so that background threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for about this long, so that answers arriving meanwhile are handled. */
    public static void settle(long millis) throws InterruptedException {
        // millis of zero or less idles nothing. Otherwise each round sleeps before it idles, so
        // the last idle may land up to about 20 ms after the deadline.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the activity has started another one; returns its intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it popped; getNextStartedActivity
        // removes it from the queue, so a second call would miss it.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The PendingIntent of a custom-tab intent's action button. */
    public static PendingIntent tabAction(Intent tab) {
        // getBundleExtra returns null for an intent without an action button, and the chained call
        // then throws NullPointerException.
        return tab.getBundleExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE")
                .getParcelable("android.support.customtabs.customaction.PENDING_INTENT", PendingIntent.class);
    }

    /**
     * Robolectric's network infos have no type name; a device's say "MOBILE", "WIFI" ...
     * Names them so that code reading getTypeName (app.gallery.NetworkUtils) sees the network.
     */
    public static void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // mTypeName is set by reflection because NetworkInfo offers no setter;
            // getNetworkTypeName turns the type number into a name such as "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(info.getType()));
        }
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A file of the sample data (stubs/backend/sample). */
    public static String sample(String path) {
        try {
            return new String(Files.readAllBytes(new File("stubs/backend/sample/" + path).toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the image view shows a served sample image (8 px wide; the placeholders are larger). */
    public static boolean served(ImageView view) {
        // Only the width is compared: an 8-pixel-wide bitmap counts as served, while any other
        // width or any drawable that is not a bitmap does not.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 8;
    }

    private AppHarness() {
    }
}
