/*
 * Shows one news item passed as the intent extras "newsTitle", "newsDesc" and "newsImage": the two
 * texts fill TextViews, and the image address is loaded into an ImageView through Glide. Depending
 * on SplashActivity.adsEnabled, the promo banner or a banner ad is shown, and the back button and
 * the back key leave the screen.
 */
package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.gallery.BaseTabActivity;
import app.gallery.NewsBackClickListener;
import app.gallery.NewsShareClickListener;

import com.bumptech.glide.request.RequestOptions;
import com.telreria.thopptvcrickets02.R;

public class NewsDetailsActivity extends BaseTabActivity {

	public ImageView newsImageView;
	public TextView titleView, descView;
	public static final int flag = 0;

	@Override
	public void onBackPressed() {
		// Hands the press to the back dispatcher rather than finishing directly.
		getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);
		ImageView qurekaBanner =  findViewById(R.id.QurekaAds_banner);
		// adsEnabled false hides the promo banner and loads a banner ad; true shows only the promo
		// banner.
		if(!SplashActivity.adsEnabled) {
			qurekaBanner.setVisibility(View.GONE);
			AdManager.showBanner(this, findViewById(R.id.relative_banner));
		} else {
			qurekaBanner.setVisibility(View.VISIBLE);
		}
		qurekaBanner.setOnClickListener(new NewsShareClickListener(this));

		titleView =  findViewById(R.id.txt_news_title);
		descView =  findViewById(R.id.txt_details);
		newsImageView =  findViewById(R.id.img_news);

		findViewById(R.id.img_back).setOnClickListener(new NewsBackClickListener(this));

		titleView.setText(getIntent().getStringExtra("newsTitle"));
		descView.setText(getIntent().getStringExtra("newsDesc"));
		// The launcher icon is passed to both placeholder and error on the request options.
		com.bumptech.glide.Glide.get(this).getRequestManagerRetriever().get(this)
				.load(getIntent().getStringExtra("newsImage"))
				.apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
						.c().error(R.mipmap.ic_launcher))
				.into(newsImageView);
	}
}
