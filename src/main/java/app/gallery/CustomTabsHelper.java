/*
 * Helpers shared by the gallery listeners. One commits pending preference edits and builds an
 * intent for the next screen, and one fills a Custom Tabs intent. The class also reports the app's
 * target SDK as a Firebase version extractor.
 */
package app.gallery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.telreria.thopptvcrickets02.activity.MixActivity;

public final class CustomTabsHelper implements com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {

    public static final CustomTabsHelper INSTANCE = new CustomTabsHelper();

    /**
     * commit() writes synchronously, so the stored link is saved before the returned intent opens
     * the screen that reads it.
     */
    public static Intent commitAndCreateIntent(
            SharedPreferences.Editor editor,
            MixActivity activity,
            Class<?> targetActivity) {
        editor.commit();
        return new Intent(activity, targetActivity);
    }

    // Reports the app's target SDK version, or an empty string if it is unknown
    @Override
    public String extract(Object client) {
        // client must be a Context, or the cast throws ClassCastException.
        android.content.Context context = (android.content.Context) client;
        android.content.pm.ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    /**
     * The bundle goes in first, so the share-state extra added after it wins if the bundle holds
     * the same key.
     */
    public static void applyCustomTabExtras(Intent customTabsIntent, Bundle extrasBundle, String shareStateExtra, int shareStateValue, String targetUrl) {
        customTabsIntent.putExtras(extrasBundle);
        customTabsIntent.putExtra(shareStateExtra, shareStateValue);
        customTabsIntent.setData(android.net.Uri.parse(targetUrl));
    }
}
