/*
 * Runs when the remote-config fetch finishes. On success it copies every config value into static
 * fields on SplashActivity and AdManager. Then, if adsEnabled is false, it loads a splash ad with
 * SplashAdListener; if adsEnabled is true, it goes straight to goToStart. On failure it shows a
 * toast and closes the splash. The statics are written before either branch continues, so later
 * screens read settled values. No step here checks a value for emptiness.
 */
package splash;

import android.widget.Toast;

import com.anythink.splashad.api.ATSplashAd;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;
import app.gallery.SplashAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Completion handler of the splash's remote-config fetch: fills the app's settings from the config,
 * then tries the splash ad (SDK ads) or goes straight to the start screen (house ads).
 */
public final class SplashConfigListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig config;

    public SplashConfigListener(SplashActivity activity, FirebaseRemoteConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            SplashActivity.apiBaseUrl = config.getString("apiBaseUrl");
            SplashActivity.newsApiUrl = config.getString("apiKeyValue");
            // Boolean.parseBoolean returns true only for "true", ignoring case. Any other text
            // gives false, which leads to the splash-ad branch.
            SplashActivity.adsEnabled = Boolean.parseBoolean(config.getString("adsEnabled"));
            SplashActivity.promoUrlA = config.getString("streamKeyA");
            SplashActivity.promoUrlB = config.getString("streamKeyB");
            SplashActivity.matchApiUrl = config.getString("streamKeyC");
            SplashActivity.playerImageUrl = config.getString("streamKeyD");
            SplashActivity.teamImageUrl = config.getString("streamKeyE");
            SplashActivity.privacyPolicyUrl = config.getString("streamKeyF");
            AdManager.nativeId = config.getString("nativeId");
            AdManager.placementId = config.getString("placementId");
            AdManager.bannerId = config.getString("bannerId");
            AdManager.targetUrl = config.getString("targetUrl");
            if (!SplashActivity.adsEnabled) {
                // The ad object is kept on the activity so it is not collected while loading.
                // SplashAdListener receives its callbacks.
                activity.splashAd = new ATSplashAd(activity, config.getString("splashId"), new SplashAdListener(activity));
                activity.splashAd.loadAd();
            } else {
                activity.goToStart();
            }
        } else {
            Toast.makeText(activity, "Something went wrong. Try again later.", Toast.LENGTH_SHORT).show();
            // Finishing without a retry means a failed fetch always ends the splash.
            activity.finish();
        }
    }
}
