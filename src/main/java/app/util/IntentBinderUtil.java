/*
 * Wraps a binder in a new Bundle and merges it into the intent's extras. A null binder still
 * creates the key.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Puts a binder extra (the Custom Tabs session, null when there is none) on an intent.
 */
public final class IntentBinderUtil {
    public static void putBinder(String key, IBinder binder, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putBinder(key, binder);
        // putExtras merges, so any existing extra with the same key is replaced.
        intent.putExtras(bundle);
    }
}
