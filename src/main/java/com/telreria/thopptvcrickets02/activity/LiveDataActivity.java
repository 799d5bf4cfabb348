/*
 * Shows one match chosen by the intent extras "MatchId", "Match", "MatchType" and "MatchT". The
 * title comes from "Match", and the bottom navigation swaps fragments through switchFragment. A
 * "Live" match opens on HomeFragment; any other type opens on PlayingXiFragment with the home tab
 * removed. onActivityResult handles the overlay-permission result for request code 1, and the back
 * key simply finishes.
 */
package com.telreria.thopptvcrickets02.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;

import app.gallery.BaseTabActivity;
import gallery.LiveDataBackClickListener;
import app.gallery.LiveDataShareListener;
import app.gallery.LiveDataTouchListener;

import app.ui.BaseFragment;
import app.ui.HomeFragment;
import app.ui.MatchStatsFragment;
import ui.OddsFragment;
import app.ui.PlayingXiFragment;
import ui.TestPlayingXiFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telreria.thopptvcrickets02.R;

public class LiveDataActivity extends BaseTabActivity implements BottomNavigationView.OnNavigationItemSelectedListener {


    /**
     * Static, so one value is shared by every instance and readable without a reference to the
     * activity; each onCreate overwrites it with the newest extra.
     */
    public static String matchId;
    public String matchName;
    public TextView txt_title;
    public String matchType;
    public String matchFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);

        // "Match" and "MatchType" must be present, because trim and equals are called on them
        // directly below; "MatchT" is compared when the playing XI tab is chosen.
        matchId = getIntent().getStringExtra("MatchId");
        matchName = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");
        // adsEnabled false hides the promo banner and loads a banner ad; true shows only the promo
        // banner.
        ImageView qurekaBanner =  findViewById(R.id.QurekaAds_banner);
        if(!SplashActivity.adsEnabled) {
            qurekaBanner.setVisibility(View.GONE);
            AdManager.showBanner(this, findViewById(R.id.relative_banner));
        } else {
            qurekaBanner.setVisibility(View.VISIBLE);
        }
        qurekaBanner.setOnClickListener(new LiveDataShareListener(this));
        findViewById(R.id.img_back).setOnClickListener(new LiveDataBackClickListener(this, 0));

        txt_title =  findViewById(R.id.txt_title);
        txt_title.setText(matchName.trim());
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);

        navigation.setOnNavigationItemSelectedListener(this);
        BaseFragment fragment;
        String tag = "";
        // Only "Live" matches keep the home tab. For any other type the home item is removed, so
        // its case in onNavigationItemSelected is reached only for live matches.
        if (matchType.equals("Live")) {
            fragment = new HomeFragment();
            tag = "LivelineFragment";
        } else {
            navigation.getMenu().removeItem(R.id.navigation_home);
            fragment = new PlayingXiFragment();
            tag = "PlayingXiFragment";
        }
        switchFragment(fragment, tag);

        txt_title.setOnTouchListener(new LiveDataTouchListener(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment baseFragment = null;
        String tag = null;
        switch (item.getItemId()) {

            case R.id.navigation_odds:
                item.getItemId();
                baseFragment = new OddsFragment();
                tag = "OddsFragment";
                break;
            case R.id.navigation_playing11:
                item.getItemId();
                // Only the exact, case-sensitive value "Test" selects TestPlayingXiFragment; any
                // other format, for example "T20", gets PlayingXiFragment.
                if (matchFormat.equals("Test")) {
                    baseFragment = new TestPlayingXiFragment();
                    tag = "TestPlayingXiFragment";
                } else {
                    baseFragment = new PlayingXiFragment();
                    tag = "PlayingXiFragment";
                }
                break;
            case R.id.navigation_stats:
                item.getItemId();
                baseFragment = new MatchStatsFragment();
                tag = "StatFragment";
                break;
            case R.id.navigation_home:
                item.getItemId();
                baseFragment = new HomeFragment();
                tag = "LivelineFragment";
                break;
        }
        // Ids without a case leave baseFragment null, so the current fragment stays, while true
        // still marks the item selected.
        if (baseFragment != null) {
            switchFragment(baseFragment, tag);
        }
        return true;

    }

    /**
     * replace clears main_container before adding the fragment, and the commit is scheduled rather
     * than run at once.
     */
    public final void switchFragment(Fragment fragment,
                               String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, tag);
        transaction.commit();

    }

    @SuppressLint("NewApi") @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 1, coming back from the overlay settings screen without the permission
        // opens that screen again with the same code, so it reappears on each return until the
        // permission is granted; other codes are ignored. canDrawOverlays exists from API 23,
        // which the NewApi suppression covers.
        switch(requestCode) {
            case 1:
                if (!Settings.canDrawOverlays(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(this)) {

                            // SYSTEM_ALERT_WINDOW permission not granted...
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1);
                        }
                    }
                }

                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the default back handling.
        finish();
    }

}
