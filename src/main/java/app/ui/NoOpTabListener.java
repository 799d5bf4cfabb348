package app.ui;

import com.google.android.material.tabs.TabLayout;

public class NoOpTabListener implements TabLayout.d_2 {
    /**
     * Ignores its owner and every tab event, so registering it changes nothing.
     */
    public NoOpTabListener(MatchStatsFragment owner) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }
}
