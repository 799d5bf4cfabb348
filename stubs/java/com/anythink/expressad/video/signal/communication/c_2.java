/** Stand-in for a helper the shortened build moved out of the app: a Bundle with an int and a Bitmap. */
package com.anythink.expressad.video.signal.communication;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class c_2 {
    private c_2() {
    }

    public static Bundle a(String key1, int value1, String key2, Bitmap value2) {
        Bundle bundle = new Bundle();
        bundle.putInt(key1, value1);
        bundle.putParcelable(key2, value2);
        return bundle;
    }
}
