/** Stand-in for FirebaseApp (shortened build): initialization has nothing to set up. */
package o9;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 e(Context context) {
        return INSTANCE;
    }
}
