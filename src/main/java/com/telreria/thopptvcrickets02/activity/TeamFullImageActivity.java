/*
 * Full-screen viewer for one image. The value passed as "imgpath" is loaded by Glide into the
 * fullimg view, with either an SDK banner or the static banner chosen by adsEnabled. The back key
 * finishes the screen, and the back icon is handled by TeamFullImageBackListener.
 */
package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;

import app.gallery.BaseTabActivity;
import app.gallery.TeamFullImageBackListener;
import app.gallery.TeamFullImageShareListener;

import com.telreria.thopptvcrickets02.R;

public class TeamFullImageActivity extends BaseTabActivity {

    public String imagePath;
    public ImageView fullimg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamfullimage);
        ImageView bannerAdView = findViewById(R.id.QurekaAds_banner);

        // When ads are off, the static banner is hidden and an SDK banner is shown in
        // relative_banner. The static banner always gets TeamFullImageShareListener.
        if (SplashActivity.adsEnabled == false) {
            bannerAdView.setVisibility(View.GONE);
            AdManager.showBanner(TeamFullImageActivity.this, findViewById(R.id.relative_banner));
        } else {
            bannerAdView.setVisibility(View.VISIBLE);

        }
        bannerAdView.setOnClickListener(new TeamFullImageShareListener(this));

        findViewById(R.id.img_back).setOnClickListener(new TeamFullImageBackListener(this));
        this.imagePath = getIntent().getStringExtra("imgpath");
        this.fullimg = findViewById(R.id.fullimg);
        // Taking the request manager for this activity ties the image load to the activity's
        // lifecycle.
        com.bumptech.glide.Glide.get(this).getRequestManagerRetriever().get(this).load(this.imagePath).into(this.fullimg);
    }


    @Override
    public void onBackPressed() {
        finish();

    }

}
