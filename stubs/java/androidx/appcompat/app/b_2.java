/** Stand-in for androidx AlertDialog (shortened build): a framework AlertDialog built by a_2 (the Builder) from its title and params a. */
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends android.app.AlertDialog {
    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;
        private CharSequence title;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public b_2 create() {
            b_2 dialog = new b_2(context);
            a.apply(dialog, title);
            return dialog;
        }
    }
}
