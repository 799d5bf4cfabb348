/*
 * Small extra-setting helpers. Note that putBooleanAndCreateIntent writes to the intent passed in,
 * but returns a different, new intent.
 */
package app.util;

import android.content.Intent;

/**
 * Puts the Custom Tabs flags on an intent: a boolean and an int extra, or a boolean extra while
 * making the intent for the given action.
 */
public final class IntentExtrasUtil {
    public static void putBooleanAndInt(Intent intent, String key1, boolean value1, String key2, int value2) {
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
    }

    /**
     * The boolean goes on the argument intent. The returned intent starts with only the action and
     * no extras.
     */
    public static Intent putBooleanAndCreateIntent(Intent intent, String key, boolean value, String action) {
        intent.putExtra(key, value);
        return new Intent(action);
    }
}
