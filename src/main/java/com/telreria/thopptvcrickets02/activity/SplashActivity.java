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

import b8.l_2;

import com.anythink.splashad.api.ATSplashAd;
import com.telreria.thopptvcrickets02.R;

import ma.b_2;
import ma.c_2;
import ma.h_2;

import splash.SplashConfigListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseTabActivity {

    public static String apiBaseUrl = null;
    public static String apiKeyValue = null;
    public static boolean adsEnabled = false;

    public ATSplashAd splashAd;


    public FrameLayout adContainer;
    public ViewGroup.LayoutParams containerParams;

    public boolean resumed;
    public boolean navigated = false;
    public static String streamKeyA;
    public static String streamKeyB;
    public static String streamKeyC;
    public static String streamKeyD;
    public static String streamKeyE;
    public static String streamKeyF;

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
            containerParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            containerParams.height = getResources().getDisplayMetrics().heightPixels;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            containerParams.width = getResources().getDisplayMetrics().widthPixels;
            containerParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        o9.c_2.e(activity);

        c_2 splashManager = c_2.b();

        h_2.b_2 builder = new h_2.b_2();
        builder.a(5L);
        h_2 config = new h_2(builder, null);
        {
            l_2.c(splashManager.b, new b_2(splashManager, config));
        }

        splashManager.a().b(this, new SplashConfigListener(this, splashManager));

        RelativeLayout rlLoading = (RelativeLayout) findViewById(R.id.rlloading);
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
        if (this.resumed) {
            goToStart();
        }
        this.resumed = true;
    }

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
