/** Stand-in for a helper the shortened build moved out of the app: puts a flag on one intent and starts another. */
package androidx.appcompat.widget;

import android.content.Intent;

public final class e0_2 {
    private e0_2() {
    }

    public static Intent b(Intent intent, String key, boolean value, String action) {
        intent.putExtra(key, value);
        return new Intent(action);
    }
}
