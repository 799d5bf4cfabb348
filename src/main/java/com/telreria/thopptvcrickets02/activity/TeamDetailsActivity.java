/*
 * Shows one match's team images. It reads the match name and an image URL list from the launching
 * Intent, uses the name as the screen title, and passes the list to BestTeamsAdapter on the bottom
 * RecyclerView. The ad views follow the same adsEnabled switch as the other screens.
 */
package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.adapters.BestTeamsAdapter;

import app.gallery.BaseTabActivity;
import app.gallery.TeamDetailsBackListener;
import app.gallery.TeamDetailsCustomTabListener;

import com.telreria.thopptvcrickets02.R;

import java.util.ArrayList;

public class TeamDetailsActivity extends BaseTabActivity {
    public String match_name;
    public RecyclerView rvBottom;
    /**
     * onCreate replaces this initial empty list with the Intent's "arrayimage" extra.
     */
    public ArrayList<String> teamImageUrls = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Routing back through the dispatcher gives any registered back callbacks the press first.
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);
        final CardView nativeAdView = findViewById(R.id.QurekaAds_native);


        // When ads are off, the static card is hidden and a native ad is loaded into ry_native.
        // Its click listener is attached either way.
        if (SplashActivity.adsEnabled == false) {
            nativeAdView.setVisibility(View.GONE);
            AdManager.loadNativeAd(TeamDetailsActivity.this, findViewById(R.id.ry_native));
        } else {
            nativeAdView.setVisibility(View.VISIBLE);
        }
        nativeAdView.setOnClickListener(new TeamDetailsCustomTabListener(this));


        getIntent().getStringExtra("mathchid");
        match_name = getIntent().getStringExtra("match_name");
        teamImageUrls = getIntent().getStringArrayListExtra("arrayimage");
        rvBottom = findViewById(R.id.rvBottom);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText(match_name);
        ImageView img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(new TeamDetailsBackListener(this));
        // The adapter receives this activity along with the URL list, so it can start screens or
        // load images from it.
        rvBottom.setAdapter(new BestTeamsAdapter(teamImageUrls, this));
    }

}
