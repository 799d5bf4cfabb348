/*
 * Start menu shown after the splash. onCreate shows either SDK-loaded native and banner ads (when
 * adsEnabled is false) or the static card and banner views, then wires those views and the start,
 * rate, share and privacy buttons to separate listener classes. Back press opens ExitActivity and
 * closes this screen. When the result for permission request 1 grants both permissions, it checks
 * that the active network is Wi-Fi or a 3G-or-faster mobile type and, if so, routes a HomeActivity
 * Intent through AdManager; a denial finishes the activity.
 */
package com.telreria.thopptvcrickets02.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;

import app.gallery.BaseTabActivity;
import app.gallery.RateAppClickListener;
import gallery.ShareAppClickListener;
import app.gallery.StartCustomTabListener;
import app.gallery.StartHomeClickListener;
import gallery.StartPrivacyPolicyClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telreria.thopptvcrickets02.R;

public class StartActivity extends BaseTabActivity {


    public ImageView start;
    public LinearLayout rate, share, privacy;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes do nothing beyond the super call.
        if (requestCode == 1) {
            boolean isGranted = false;
            // Both the first and the second result must be granted for the flow to continue.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            }
            if (isGranted) {
                boolean isConnected;
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network, or one that is not connected, counts as offline, and nothing
                // further happens.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    isConnected = false;
                } else {
                    isConnected = true;
                }
                if (isConnected) {
                    boolean connected = false;
                    int type = activeNetworkInfo.getType();
                    int subType = activeNetworkInfo.getSubtype();
                    // Wi-Fi always passes. Mobile passes only for the listed subtypes: the UMTS,
                    // EVDO and HSPA families, LTE, eHRPD, HSPA+ and NR. Any other type, such as
                    // Ethernet, or a slower subtype such as EDGE, leaves connected false.
                    if (type != ConnectivityManager.TYPE_WIFI) {
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            switch (subType) {
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    connected = true;
                                    break; // connection with 3G, 4G or 5G
                            }
                        }
                    } else {
                        connected = true; // connected to wifi
                    }
                    isConnected = connected;
                }
                // If the check fails, the user stays on this screen and no message is shown.
                if (isConnected) {
                    Intent intent = new Intent(StartActivity.this, HomeActivity.class);
                    // AdManager receives the HomeActivity Intent in both cases, so any ad is shown
                    // before the home screen opens.
                    if (SplashActivity.adsEnabled) {
                        AdManager.showAdDialog(StartActivity.this, intent);
                    } else {
                        AdManager.showInterstitial(StartActivity.this, intent, false);
                    }
                }
            } else {
                finish(); // Permission denied
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the splash; it always opens ExitActivity and finishes this screen.
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);
        final CardView nativeAdView = findViewById(R.id.QurekaAds_native);
        ImageView bannerAdView = findViewById(R.id.QurekaAds_banner);

        // When ads are off, the static ad views are hidden and the native and banner ads are
        // loaded into their own containers. Otherwise only the static views are shown.
        if (SplashActivity.adsEnabled == false) {
            nativeAdView.setVisibility(View.GONE);
            bannerAdView.setVisibility(View.GONE);
            AdManager.loadNativeAd(StartActivity.this, findViewById(R.id.ry_native));
            AdManager.showBanner(StartActivity.this, findViewById(R.id.relative_banner));
        } else {
            nativeAdView.setVisibility(View.VISIBLE);
            bannerAdView.setVisibility(View.VISIBLE);
        }
        // Both static ad views get a StartCustomTabListener whether or not they are visible.
        nativeAdView.setOnClickListener(new StartCustomTabListener(StartActivity.this));
        bannerAdView.setOnClickListener(new StartCustomTabListener(StartActivity.this));
        this.start = findViewById(R.id.start);
        this.rate = findViewById(R.id.rate);
        this.share = findViewById(R.id.share);
        this.privacy = findViewById(R.id.privacy);

        start.setOnClickListener(new StartHomeClickListener(StartActivity.this));
        share.setOnClickListener(new ShareAppClickListener(StartActivity.this, 0));
        rate.setOnClickListener(new RateAppClickListener(StartActivity.this));
        privacy.setOnClickListener(new StartPrivacyPolicyClickListener(StartActivity.this));
    }
}
