/** Stand-in for a helper the shortened build moved out of the app: puts a Parcelable extra. */
package app.util;

import android.content.Intent;
import android.os.Parcelable;

public final class IntentParcelableUtil {
    private IntentParcelableUtil() {
    }

    public static void putParcelable(String key, Parcelable value, Intent intent) {
        intent.putExtra(key, value);
    }
}
