/**
 * Stand-in for an outside device check (shortened build) whose test is not known. It answers from
 * one plain device fact: whether the device has a phone radio
 * (PackageManager.FEATURE_TELEPHONY). MixActivity picks its channel key set from the answer.
 */
package k7;

import android.content.Context;
import android.content.pm.PackageManager;

public final class b_2 {
    private b_2() {
    }

    public static boolean f(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
