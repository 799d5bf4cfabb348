/** Stand-in for ExoPlayer's Util: {@code a} is the device's SDK level. */
package b6;

import android.os.Build;

public final class i0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private i0_2() {
    }
}
