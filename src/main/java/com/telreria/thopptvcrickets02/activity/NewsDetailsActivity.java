package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;

import app.gallery.BaseTabActivity;
import app.gallery.NewsBackClickListener;
import app.gallery.NewsShareClickListener;

import com.telreria.thopptvcrickets02.R;

import m3.g_2;

public class NewsDetailsActivity extends BaseTabActivity {

	public ImageView newsImageView;
	public TextView titleView, descView;
	public static final int flag = 0;

	@Override
	public void onBackPressed() {
		getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);
		ImageView qbanner =  findViewById(R.id.QurekaAds_banner);
		// With ads off, AdManager shows a banner and the in-layout banner is hidden. With ads on,
		// only the in-layout banner is shown.
		if(!SplashActivity.adsEnabled) {
			qbanner.setVisibility(View.GONE);
			AdManager.showBanner(this, findViewById(R.id.relative_banner));
		} else {
			qbanner.setVisibility(View.VISIBLE);
		}
		qbanner.setOnClickListener(new NewsShareClickListener(this));

		titleView =  findViewById(R.id.txt_news_title);
		descView =  findViewById(R.id.txt_details);
		newsImageView =  findViewById(R.id.img_news);

		findViewById(R.id.img_back).setOnClickListener(new NewsBackClickListener(this));

		// Title, text and image address all come from intent extras. Nothing here is loaded from
		// the network apart from the image.
		titleView.setText(getIntent().getStringExtra("newsTitle"));
		descView.setText(getIntent().getStringExtra("newsDesc"));
		// The launcher icon is passed to both k and g on the request options.
		com.bumptech.glide.b_2.b(this).v.d(this)
				.j(getIntent().getStringExtra("newsImage"))
				.a(new g_2().k(R.mipmap.ic_launcher)
						.c().g(R.mipmap.ic_launcher))
				.A(newsImageView);
	}
}
