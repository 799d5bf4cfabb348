package app.ui;

import com.google.android.material.tabs.TabLayout;

import ui.TestPlayingXiFragment;

public class TabSelectedListener implements TabLayout.d_2 {
    public final TestPlayingXiFragment fragment;

    @Override
    public void b(TabLayout.g_2 tab) {
        // Moves the pager to item tab.d. The other two callbacks ignore their events.
        fragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }

    public TabSelectedListener(TestPlayingXiFragment fragment) {
        this.fragment = fragment;
    }
}
