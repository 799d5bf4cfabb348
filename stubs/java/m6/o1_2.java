/** Stand-in for a helper the shortened build moved out of the app: puts a Parcelable extra. */
package m6;

import android.content.Intent;
import android.os.Parcelable;

public final class o1_2 {
    private o1_2() {
    }

    public static void a(String key, Parcelable value, Intent intent) {
        intent.putExtra(key, value);
    }
}
