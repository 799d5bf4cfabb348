/*
 * Tab listener whose three callbacks do nothing; the constructor accepts a MatchStatsFragment but
 * neither stores nor uses it.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public class NoOpTabListener implements TabLayout.BaseOnTabSelectedListener {
    public NoOpTabListener(MatchStatsFragment owner) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
