/*
 * Hosts four cricket tabs on a bottom navigation bar: each tap builds a fresh fragment and
 * replaces the content of main_container through switchFragment, and the activity opens on
 * MultiMatchFragment.
 */
package com.telreria.thopptvcrickets02.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.gallery.BaseTabActivity;
import app.ui.BaseFragment;
import app.ui.MatchResultFragment;
import app.ui.MultiMatchFragment;
import app.ui.NewsFragment;
import app.ui.UpcomingMatchesFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telreria.thopptvcrickets02.R;

public class LiveCricketActivity extends BaseTabActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        BottomNavigationView navigation =  findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        BaseFragment fragment = new MultiMatchFragment();
        // Runs on every onCreate, so after recreation this new fragment replaces any one the
        // fragment manager restored.
        switchFragment(fragment, "MultipleMatchFragment");
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment baseFragment = null;
        String tag = null;
        // An id with no case leaves baseFragment null, so nothing is switched, yet true is still
        // returned and the item shows as selected.
        switch (item.getItemId()) {
            case R.id.navigation_result:
                item.getItemId();
                baseFragment = new MatchResultFragment();
                tag = "ResultsFragment";
                break;
            case R.id.navigation_news:
                item.getItemId();
                baseFragment = new NewsFragment();
                tag = "RegisterFragment";
                break;
            case R.id.navigation_upcoming:
                item.getItemId();
                baseFragment = new UpcomingMatchesFragment();
                tag = "UpcomingMatchFragment";
                break;
            case R.id.navigation_home:
                item.getItemId();
                baseFragment = new MultiMatchFragment();
                tag = "MultipleMatchFragment";
                break;
        }
        if (baseFragment != null) {
            switchFragment(baseFragment, tag);
        }
        return true;

    }

    /**
     * replace removes every fragment currently in main_container before adding this one, and
     * commit schedules the change rather than running it at once.
     */
    public final void switchFragment(Fragment fragment,
                               String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, tag);
        transaction.commit();

    }

    @Override
    public void onBackPressed() {
        // Passes the press to the back dispatcher, which falls back to the activity's default back
        // handling when no callback is registered.
        getOnBackPressedDispatcher().onBackPressed();
    }

}
