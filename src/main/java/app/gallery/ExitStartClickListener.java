/*
 * Leaves ExitActivity for StartActivity when clicked.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.ExitActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

public final class ExitStartClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitStartClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, StartActivity.class));
        // Finishing after the launch drops ExitActivity from the back stack, so Back from
        // StartActivity does not return to it.
        activity.finish();
    }
}
