/** Stand-in for a helper the shortened build moved out of the app: puts a boolean and an int extra. */
package app.util;

import android.content.Intent;

public final class IntentExtrasUtil {
    private IntentExtrasUtil() {
    }

    public static void putBooleanAndInt(Intent intent, String key1, boolean value1, String key2, int value2) {
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
    }

    public static Intent putBooleanAndCreateIntent(Intent intent, String key, boolean value, String action) {
        intent.putExtra(key, value);
        return new Intent(action);
    }
}
