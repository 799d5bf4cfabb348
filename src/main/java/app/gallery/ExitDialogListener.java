/*
 * Finishes the whole task on any dialog button. The held context must be an Activity, or the click
 * throws ClassCastException.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ExitDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((Activity) context).finishAffinity();
    }
}
