/*
 * Makes a clicked view in TeamFullImageActivity behave like the system Back key by calling
 * onBackPressed.
 */
package app.gallery;

import android.view.View;

import com.telreria.thopptvcrickets02.activity.TeamFullImageActivity;

public final class TeamFullImageBackListener implements View.OnClickListener {
    public final TeamFullImageActivity activity;

    public TeamFullImageBackListener(TeamFullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
