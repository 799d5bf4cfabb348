/*
 * Routes clicks by kind. Kind 0 sends the clicked activity toward TeamPredictionActivity, through
 * the ad dialog when SplashActivity.adsEnabled is true and through the interstitial otherwise. Any
 * other kind opens the shared Custom Tab.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.TeamPredictionActivity;

import app.ads.AdManager;

/**
 * Kind 0 (Home's team-prediction button): opens TeamPredictionActivity through the ad gate.
 * Kind 1 (a house-ad view in a list): opens AdManager.targetUrl in a Custom Tab.
 */
public final class AdClickListener implements View.OnClickListener {
    /**
     * Stored but not read by onClick.
     */
    public final Object owner;
    public final int kind;

    public AdClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The cast needs the view to have been inflated by an activity, or it throws
            // ClassCastException.
            Activity activity = (Activity) view.getContext();
            Intent intent = new Intent(activity, TeamPredictionActivity.class);
            if (SplashActivity.adsEnabled) {
                AdManager.showAdDialog(activity, intent);
            } else {
                AdManager.showInterstitial(activity, intent, false);
            }
        } else {
            // Every kind other than 0 falls through here, not just 1.
            AdSlotClickListener.openTargetTab(view.getContext());
        }
    }
}
