/*
 * Home screen: depending on SplashActivity.adsEnabled, it shows the promo card and banner views or
 * loads a native ad and a banner through AdManager, then attaches click listeners to the promo
 * views and three buttons. processData, which is not called in this file, parses a JSON reply into
 * eight "LiveSpPref" strings, among them the "mmmusergnt" agent that Exo7 reads. It then opens
 * DBoard behind an interstitial or an ad dialog.
 */
package com.telreria.thopptvcrickets02.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;

import app.gallery.AdClickListener;
import app.gallery.AdSlotClickListener;
import app.gallery.BaseTabActivity;
import app.gallery.HomeInternetClickListener;
import app.gallery.HomeLiveCricketListener;
import app.gallery.HomeShareListener;

import com.telreria.thopptvcrickets02.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseTabActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		CardView qurekaNative =  findViewById(R.id.QurekaAds_native);
		ImageView qurekaBanner =  findViewById(R.id.QurekaAds_banner);
		// When adsEnabled is false, the promo views are hidden and the ad containers are filled;
		// when true, only the promo views show. The click listeners below are attached in both
		// cases.
		if(!SplashActivity.adsEnabled) {
			qurekaNative.setVisibility(View.GONE);
			qurekaBanner.setVisibility(View.GONE);
			AdManager.loadNativeAd(this, findViewById(R.id.ry_native));
			AdManager.showBanner(this, findViewById(R.id.relative_banner));
		} else {
			qurekaNative.setVisibility(View.VISIBLE);
			qurekaBanner.setVisibility(View.VISIBLE);
		}
		qurekaNative.setOnClickListener(new AdSlotClickListener(this, 0));
		qurekaBanner.setOnClickListener(new HomeShareListener(this));
		findViewById(R.id.btn_ghd).setOnClickListener(new HomeInternetClickListener(this));
		findViewById(R.id.img_team_prediction).setOnClickListener(new AdClickListener(this, 0));
		findViewById(R.id.img_live_score).setOnClickListener(new HomeLiveCricketListener(this));

	}


	public void processData(String response) {
		try {
			Log.e("splash::", "processdata:***** ");
			// Each getString throws JSONException when its key is missing, so the apply below is
			// skipped and none of the eight values is saved; the catch then shows a toast and
			// closes the screen.
			JSONObject jsonObject = new JSONObject(response);

			SharedPreferences.Editor editor = getSharedPreferences("LiveSpPref", MODE_PRIVATE).edit();
			editor.putString("mswftoken", jsonObject.getString("swfdata"));
			editor.putString("mmmusergnt", jsonObject.getString("musergnt"));
			editor.putString("mtvonename", jsonObject.getString("mtvonename"));
			editor.putString("mtvname", jsonObject.getString("mbsename"));
			editor.putString("mtvdata_api", jsonObject.getString("mbselrl"));
			editor.putString("mtvbaseurlparm", jsonObject.getString("mbsedtaapi"));
			editor.putString("mtvtoken", jsonObject.getString("mbstok"));
			editor.putString("mtvtokenparm", jsonObject.getString("mbstokapi"));
			editor.apply();

			Intent dashboardIntent= new Intent(HomeActivity.this, DBoard.class);
			if(!SplashActivity.adsEnabled) {
				AdManager.showInterstitial(HomeActivity.this, dashboardIntent, false);
			} else {
				AdManager.showAdDialog(HomeActivity.this, dashboardIntent);

			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(HomeActivity.this,"Problem while parsing the data", Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
