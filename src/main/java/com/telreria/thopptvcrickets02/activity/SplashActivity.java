/*
 * Splash screen that sizes the ad container to the screen, starts a Firebase Remote Config fetch,
 * and later moves on to StartActivity. The static fields hold values that other screens read, such
 * as adsEnabled and apiBaseUrl. They keep their null or false defaults until assigned;
 * SplashConfigListener is handed this activity and the config once fetchAndActivate completes.
 * Navigation depends on goToStart together with the resumed flag, while navigated makes the jump
 * happen at most once.
 */
package com.telreria.thopptvcrickets02.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.gallery.BaseTabActivity;

import com.anythink.splashad.api.ATSplashAd;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.telreria.thopptvcrickets02.R;

import ma.b_2;

import splash.SplashConfigListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseTabActivity {

    public static String apiBaseUrl = null;
    public static String newsApiUrl = null;
    /**
     * Other screens read this flag to choose between AdManager.showAdDialog and showInterstitial,
     * and to decide which ad views to show. It stays false until assigned.
     */
    public static boolean adsEnabled = false;

    public ATSplashAd splashAd;


    public FrameLayout adContainer;
    public ViewGroup.LayoutParams containerParams;

    /**
     * True while the activity is in the foreground, cleared in onPause. goToStart navigates only
     * when it is already true.
     */
    public boolean resumed;
    public boolean navigated = false;
    public static String promoUrlA;
    public static String promoUrlB;
    public static String matchApiUrl;
    public static String playerImageUrl;
    public static String teamImageUrl;
    public static String privacyPolicyUrl;

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        adContainer = findViewById(R.id.splash_ad_container);
        containerParams = adContainer.getLayoutParams();

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // Landscape uses 90% of the width and the full height; portrait uses the full width
            // and 85% of the height. Example: a 1080x2400 portrait screen gives a 1080x2040
            // container.
            containerParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            containerParams.height = getResources().getDisplayMetrics().heightPixels;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            containerParams.width = getResources().getDisplayMetrics().widthPixels;
            containerParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        com.google.firebase.FirebaseApp.initializeApp(activity);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // The minimum fetch interval is 5 seconds, so fetchAndActivate can reach the server again
        // after only 5 seconds instead of serving cached values.
        builder.setMinimumFetchIntervalInSeconds(5L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
        {
            Tasks.call(remoteConfig.executor, new b_2(remoteConfig, configSettings));
        }

        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SplashConfigListener(this, remoteConfig));

        RelativeLayout loadingLayout = findViewById(R.id.rlloading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets the flag. A resume after a pause calls goToStart while
        // resumed is still true from before the pause-to-resume check, so it navigates.
        if (this.resumed) {
            goToStart();
        }
        this.resumed = true;
    }

    /**
     * If the activity is not resumed, this only records resumed as true. If it is resumed, it
     * opens StartActivity and finishes this screen, and navigated ensures that happens once even
     * if called repeatedly.
     */
    public void goToStart() {
        if (resumed != true) {
            this.resumed = true;
        } else {
            if (!navigated) {
                navigated = true;
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
