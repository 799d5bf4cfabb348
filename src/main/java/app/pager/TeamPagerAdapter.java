/*
 * Pager adapter that serves fragments from a caller-supplied list. Positions map one-to-one onto
 * list indices, and the page count is the list's size. Order in the list is tab order.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One roster page per team, from the given fragment list.
 */
public class TeamPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;
    public final List<Fragment> fragments;

    public TeamPagerAdapter(FragmentManager manager, int tabCount, List<Fragment> fragments) {
        super(manager);
        this.tabCount = tabCount;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance each time. FragmentPagerAdapter keeps created pages
        // in the FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the list, so adding or removing entries changes the pages.
        return fragments.size();
    }
}
