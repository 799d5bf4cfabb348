/*
 * Keeps PlayingXiFragment's pager in step with its tab row. Selecting a tab shows the page at the
 * same position, so tab 0 shows the team A roster and tab 1 the team B roster.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PlayingXiFragment fragment;

    public TabSelectionListener(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passes tab.getPosition() straight to setCurrentItem; the other two callbacks do nothing.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
