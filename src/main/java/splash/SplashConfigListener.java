package splash;

import android.widget.Toast;

import com.anythink.splashad.api.ATSplashAd;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;
import app.gallery.SplashAdListener;
import b8.d_2;
import b8.i_2;
import ma.c_2;

/**
 * Completion handler of the splash's remote-config fetch: fills the app's settings from the config,
 * then tries the splash ad (SDK ads) or goes straight to the start screen (house ads).
 */
public final class SplashConfigListener implements d_2 {
    public final SplashActivity activity;
    public final c_2 config;

    public SplashConfigListener(SplashActivity activity, c_2 config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void j(i_2 result) {
        if (result.o()) {
            SplashActivity.apiBaseUrl = config.c("apiBaseUrl");
            SplashActivity.apiKeyValue = config.c("apiKeyValue");
            SplashActivity.adsEnabled = Boolean.parseBoolean(config.c("adsEnabled"));
            SplashActivity.streamKeyA = config.c("streamKeyA");
            SplashActivity.streamKeyB = config.c("streamKeyB");
            SplashActivity.streamKeyC = config.c("streamKeyC");
            SplashActivity.streamKeyD = config.c("streamKeyD");
            SplashActivity.streamKeyE = config.c("streamKeyE");
            SplashActivity.streamKeyF = config.c("streamKeyF");
            AdManager.nativeId = config.c("nativeId");
            AdManager.placementId = config.c("placementId");
            AdManager.bannerId = config.c("bannerId");
            AdManager.targetUrl = config.c("targetUrl");
            if (!SplashActivity.adsEnabled) {
                activity.splashAd = new ATSplashAd(activity, config.c("splashId"), new SplashAdListener(activity));
                activity.splashAd.loadAd();
            } else {
                activity.goToStart();
            }
        } else {
            Toast.makeText(activity, "Something went wrong. Try again later.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
