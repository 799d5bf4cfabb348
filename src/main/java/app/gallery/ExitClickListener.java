/*
 * A click finishes ExitActivity together with every activity below it in the task that shares its
 * affinity.
 */
package app.gallery;

import android.view.View;

import com.telreria.thopptvcrickets02.activity.ExitActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishAffinity();
    }
}
