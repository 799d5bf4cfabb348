/*
 * Makes a clicked view in TeamDetailsActivity act like the system Back key, so the activity's own
 * back handling applies.
 */
package app.gallery;

import android.view.View;

import com.telreria.thopptvcrickets02.activity.TeamDetailsActivity;

public final class TeamDetailsBackListener implements View.OnClickListener {
    public final TeamDetailsActivity activity;

    public TeamDetailsBackListener(TeamDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
