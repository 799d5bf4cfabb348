/*
 * Puts one boolean extra on the intent and returns a new, empty Bundle that is unrelated to it.
 */
package app.gallery;

import android.content.Intent;
import android.os.Bundle;

public final class IntentExtrasHelper {
    public static Bundle putBooleanExtraAndGetBundle(Intent intent, String key, boolean value) {
        intent.putExtra(key, value);
        return new Bundle();
    }
}
