/*
 * Team prediction screen. It shows a loading dialog, requests the category list from the API at
 * SplashActivity.apiBaseUrl through Retrofit with a Gson converter, and passes the result to
 * TeamPredictionLoadCallback, which receives this activity. The ViewPager, TabLayout, loading
 * dialog and page adapter are public fields so that state is available to the callback.
 * CategoryPagerAdapter serves pages from two parallel lists.
 */
package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import dialogs.LoadingDialog;

import app.gallery.BaseTabActivity;
import app.gallery.TeamPredictionBackListener;
import app.gallery.TeamPredictionLoadCallback;
import app.gallery.TeamPredictionShareListener;

import app.ui.CategoryFragment;

import com.google.android.material.tabs.TabLayout;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.model.Mainmodel;
import com.telreria.thopptvcrickets02.utility.ApiCall;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class TeamPredictionActivity extends BaseTabActivity {
    /**
     * Static, so its contents outlive this activity and are shared with any later instance of the
     * screen.
     */
    public static ArrayList<Mainmodel> categoryList = new ArrayList();
    public LoadingDialog loadingDialog;
    public CategoryPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrayList<CategoryFragment> categories = new ArrayList<>();

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_team);

        ImageView bannerAdView = findViewById(R.id.QurekaAds_banner);

        // When ads are off, the static banner is hidden and an SDK banner is shown. The static
        // banner always gets TeamPredictionShareListener.
        if (SplashActivity.adsEnabled == false) {
            bannerAdView.setVisibility(View.GONE);
            AdManager.showBanner(TeamPredictionActivity.this, findViewById(R.id.relative_banner));
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
        }
        bannerAdView.setOnClickListener(new TeamPredictionShareListener(this));


        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        findViewById(R.id.img_back).setOnClickListener(new TeamPredictionBackListener(this));
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        categories.clear();
        categories = new ArrayList<>();
        // All three callbacks are empty, so selecting a tab triggers nothing here beyond
        // TabLayout's own handling.
        TabLayout.BaseOnTabSelectedListener tabListener = new TabLayout.BaseOnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }

        // The request goes out only while the loading dialog is showing. A failure while building
        // the client, for example a null or malformed apiBaseUrl, is caught and logged, and the
        // dialog stays up.
        if (loadingDialog.isShowing()) {
            try {
                new Retrofit.Builder().baseUrl(SplashActivity.apiBaseUrl)
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(ApiCall.class).get_category_list().enqueue(new TeamPredictionLoadCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Page i is fragments[i] and its tab title is pageTitles[i], so both lists must be filled in
     * the same order and to the same length. getCount uses only the fragment list, so a missing
     * title causes an index error when tabs are built.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> pageTitles = new ArrayList();

        public CategoryPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return this.fragments.size();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return this.pageTitles.get(position);
        }

        // page
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }


    }


}
