/** Stand-in for androidx ContextCompat (shortened build): b getColor, a_3.b startActivity. */
package c0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {
    /** The class's lock object. */
    public static final Object a = new Object();

    private a_2() {
    }

    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static final class a_3 {
        private a_3() {
        }

        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
