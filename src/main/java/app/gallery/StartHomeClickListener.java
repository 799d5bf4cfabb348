/*
 * Sends a StartActivity click toward HomeActivity through AdManager, with the path chosen by the
 * static SplashActivity.adsEnabled flag.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.HomeActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

import app.ads.AdManager;

public final class StartHomeClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartHomeClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent is only built here and passed to AdManager; this method never starts it
        // directly.
        Intent intent = new Intent(activity, HomeActivity.class);
        if (SplashActivity.adsEnabled) {
            AdManager.showAdDialog(activity, intent);
        } else {
            AdManager.showInterstitial(activity, intent, false);
        }
    }
}
