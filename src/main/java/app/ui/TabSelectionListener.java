package app.ui;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PlayingXiFragment fragment;

    public TabSelectionListener(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(TabLayout.Tab tab) {
        // Passes tab.d straight to setCurrentItem; the other two callbacks do nothing.
        fragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
