/*
 * Sets one Parcelable extra. A null value still creates the key, which Custom Tabs checks for.
 */
package app.util;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Puts a Parcelable extra (the Custom Tabs session, null when there is none) on an intent.
 */
public final class IntentParcelableUtil {
    public static void putParcelable(String key, Parcelable value, Intent intent) {
        intent.putExtra(key, value);
    }
}
