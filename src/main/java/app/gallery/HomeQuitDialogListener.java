/*
 * Closes HomeActivity when pressed; the which argument is ignored, so any button using this
 * listener quits.
 */
package app.gallery;

import android.content.DialogInterface;

import com.telreria.thopptvcrickets02.activity.HomeActivity;

public final class HomeQuitDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public HomeQuitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
