/*
 * Closes a dialog shown over SplashActivity and moves on to StartActivity.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

public final class SplashDialogDismissListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashDialogDismissListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // SplashActivity is not finished here, so it stays on the back stack under StartActivity.
        activity.startActivity(new Intent(activity.activity, StartActivity.class));
    }
}
