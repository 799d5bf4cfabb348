/*
 * Opens MixActivity from DBoard by routing the intent through AdManager. It uses the ad dialog
 * when SplashActivity.adsEnabled is set and otherwise showInterstitial with false; the intent is
 * not started here.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.activity.DBoard;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

public final class DBoardMixClickListener implements View.OnClickListener {
    /**
     * Serves both as the context for the intent and as the host passed to AdManager.
     */
    public final DBoard activity;

    public DBoardMixClickListener(DBoard activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MixActivity.class);
        if (SplashActivity.adsEnabled) {
            AdManager.showAdDialog(activity, intent);
        } else {
            AdManager.showInterstitial(activity, intent, false);
        }
    }
}
