/** Stand-in for a helper the shortened build moved out of the app: puts a boolean and an int extra. */
package com.onesignal;

import android.content.Intent;

public final class h3_2 {
    private h3_2() {
    }

    public static void b(Intent intent, String key1, boolean value1, String key2, int value2) {
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
    }
}
