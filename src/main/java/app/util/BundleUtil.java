/** Stand-in for a helper the shortened build moved out of the app: a Bundle with an int and a Bitmap. */
package app.util;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    public static Bundle withIntAndBitmap(String key1, int value1, String key2, Bitmap value2) {
        Bundle bundle = new Bundle();
        bundle.putInt(key1, value1);
        bundle.putParcelable(key2, value2);
        return bundle;
    }
}
