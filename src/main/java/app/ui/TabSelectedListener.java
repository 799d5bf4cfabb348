/*
 * Keeps the pager of a TestPlayingXiFragment in step with a tab bar, so picking a tab shows the
 * matching page.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

import ui.TestPlayingXiFragment;

public class TabSelectedListener implements TabLayout.BaseOnTabSelectedListener {
    /**
     * Read on every selection, so the fragment's viewPager must be set before any tab is selected.
     */
    public final TestPlayingXiFragment fragment;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to item tab.getPosition(). The other two callbacks ignore their events.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSelectedListener(TestPlayingXiFragment fragment) {
        this.fragment = fragment;
    }
}
