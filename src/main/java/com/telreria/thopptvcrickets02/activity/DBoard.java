/*
 * Builds a full-screen dashboard that either shows a native ad card or has AdManager load a native
 * ad, depending on SplashActivity.adsEnabled. It then parses a JSON string kept in the
 * "LiveSpPref" preferences. When that JSON has "livematch" set to true, addLiveMatchItem adds one
 * card to actionContainer. onCreate must set prefs and actionContainer before that call, since
 * addLiveMatchItem reads both.
 */
package com.telreria.thopptvcrickets02.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telreria.thopptvcrickets02.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import app.gallery.DBoardCustomTabClickListener;
import app.gallery.DBoardMixClickListener;
import app.gallery.DBoardShareClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DBoard extends AppCompatActivity {
    public LinearLayout actionContainer;
    public JSONObject dashboardData;
    public SharedPreferences prefs;
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_dboard);

        CardView qurekaAdsNative = findViewById(R.id.QurekaAds_native);


        // With adsEnabled false the card is hidden and a native ad is loaded into ry_native; with
        // it true only the card is shown.
        if (!SplashActivity.adsEnabled) {
            qurekaAdsNative.setVisibility(View.GONE);
            AdManager.loadNativeAd(this, findViewById(R.id.ry_native));
        } else {
            qurekaAdsNative.setVisibility(View.VISIBLE);
        }

        // Attached in both cases, though a GONE card takes no clicks.
        qurekaAdsNative.setOnClickListener(new DBoardShareClickListener(this));

        TextView liveTvTitle = findViewById(R.id.fgs);
        actionContainer = findViewById(R.id.actiontem);

        ImageView promoImage = findViewById(R.id.pred_img);
        promoImage.setOnClickListener(new DBoardCustomTabClickListener(this));

        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        // Text that is not a JSON object ends in a logged JSONException, and no live card is
        // added.
        String savedData = prefs.getString("mmshikidata", null);

        try {
            dashboardData = new JSONObject(savedData);
            addLiveMatchItem();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void addLiveMatchItem() {
        try {
            // getString throws JSONException when "livematch" is absent, which the catch only
            // logs; the match ignores case, so "TRUE" also adds the card.
            if (dashboardData != null && dashboardData.getString("livematch").equalsIgnoreCase("true")) {
                Log.e("proceedTodashBoard: ", "livematch");

                // Inflating against actionContainer without attaching gives the card matching
                // layout params; addView below attaches it.
                @SuppressLint("InflateParams") CardView liveMatchCard = (CardView) getLayoutInflater().inflate(R.layout.dashitemm, actionContainer, false);
                TextView liveMatchLabel = liveMatchCard.findViewById(R.id.label);
                // Falls back to "Favorite Tv" when "mtvonename" is not stored.
                liveMatchLabel.setText(prefs.getString("mtvonename", "Favorite Tv"));
                liveMatchLabel.setTextColor(Color.parseColor("#ffffff"));

                liveMatchCard.setOnClickListener(new DBoardMixClickListener(this));

                actionContainer.addView(liveMatchCard);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
