/*
 * Builds a two-entry Bundle in one call: an int under one key and a Bitmap under another.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Makes a new Bundle holding an int and a Bitmap (a Custom Tabs action button's id and icon).
 */
public final class BundleUtil {
    /**
     * Always returns a fresh Bundle, so callers can keep adding keys without touching shared
     * state.
     */
    public static Bundle withIntAndBitmap(String key1, int value1, String key2, Bitmap value2) {
        Bundle bundle = new Bundle();
        bundle.putInt(key1, value1);
        bundle.putParcelable(key2, value2);
        return bundle;
    }
}
