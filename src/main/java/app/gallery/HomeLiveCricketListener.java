/*
 * Sends a HomeActivity click toward LiveCricketActivity through AdManager, choosing the ad path by
 * the static SplashActivity.adsEnabled flag.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.LiveCricketActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;

public final class HomeLiveCricketListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeLiveCricketListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing here starts this intent; it is only built and handed to one of the two AdManager
        // calls.
        Intent intent = new Intent(activity, LiveCricketActivity.class);
        if (SplashActivity.adsEnabled) {
            AdManager.showAdDialog(activity, intent);
        } else {
            AdManager.showInterstitial(activity, intent, false);
        }
    }
}
