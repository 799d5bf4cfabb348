/*
 * Shows the exit prompt, placing ads according to SplashActivity.adsEnabled and giving the yes, no
 * and rate buttons listeners from the gallery package, each built with this activity.
 */
package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.telreria.thopptvcrickets02.R;

import app.ads.AdManager;

import app.gallery.AdSlotClick;
import app.gallery.BaseTabActivity;
import app.gallery.ExitClickListener;
import app.gallery.ExitCustomTabListener;
import app.gallery.ExitCustomTabShareListener;
import app.gallery.ExitStartClickListener;

public class ExitActivity extends BaseTabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        CardView qurekaAdsNative = findViewById(R.id.QurekaAds_native);
        ImageView qurekaAdsBanner = findViewById(R.id.QurekaAds_banner);

        // adsEnabled false hides both cards and loads a native ad and a banner through AdManager
        // instead.
        if (!SplashActivity.adsEnabled) {
            qurekaAdsNative.setVisibility(View.GONE);
            qurekaAdsBanner.setVisibility(View.GONE);
            AdManager.loadNativeAd(this, findViewById(R.id.ry_native));
            AdManager.showBanner(this, findViewById(R.id.relative_banner));
        } else {
            qurekaAdsNative.setVisibility(View.VISIBLE);
            qurekaAdsBanner.setVisibility(View.VISIBLE);
        }

        qurekaAdsNative.setOnClickListener(new ExitCustomTabListener(this));
        qurekaAdsBanner.setOnClickListener(new ExitCustomTabShareListener(this));

        // What the no and yes buttons do is decided by their listener classes, not here.
        View btnNo = findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new ExitStartClickListener(this));

        View btnYes = findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new ExitClickListener(this));

        ImageView rate = findViewById(R.id.rate_our_app);
        // The rate image runs the blink animation, and its click goes to AdSlotClick with index 0.
        rate.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        rate.setOnClickListener(new AdSlotClick(this,0));
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }

}
