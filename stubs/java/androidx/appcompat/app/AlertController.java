/** Stand-in for androidx AlertController: only its AlertParams, the texts and listeners a dialog is built from. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    private AlertController() {
    }

    public static class AlertParams {
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Cancelable. */
        public boolean k = true;

        AlertParams() {
        }

        void apply(android.app.AlertDialog dialog, CharSequence title) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (f != null) {
                dialog.setMessage(f);
            }
            if (g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            }
            dialog.setCancelable(k);
        }
    }
}
