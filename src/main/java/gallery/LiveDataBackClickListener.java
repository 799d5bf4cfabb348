/*
 * Back button for the match screen. A tap runs the activity's normal back handling.
 */
package gallery;

import android.view.View;

import com.telreria.thopptvcrickets02.activity.LiveDataActivity;

/**
 * The match screen's back button.
 */
public final class LiveDataBackClickListener implements View.OnClickListener {
    public final LiveDataActivity activity;
    public final int kind;

    public LiveDataBackClickListener(LiveDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Same path as the system back key, so any override in LiveDataActivity applies here too.
        activity.onBackPressed();
    }
}
