/** Stand-in for androidx AlertDialog: a framework AlertDialog built by the Builder from its params P. */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        /**
         * Uses no dialog theme, unlike androidx, whose Builder resolves one from the context.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            P.apply(dialog);
            return dialog;
        }
    }
}
