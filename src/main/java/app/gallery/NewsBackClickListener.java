/*
 * Back control for NewsDetailsActivity; a click runs onBackPressed, just as the system back button
 * would.
 */
package app.gallery;

import android.view.View;

import com.telreria.thopptvcrickets02.activity.NewsDetailsActivity;

public final class NewsBackClickListener implements View.OnClickListener {
    public final NewsDetailsActivity activity;

    public NewsBackClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
