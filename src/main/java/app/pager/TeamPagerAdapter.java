package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.o_2;

import java.util.List;

/**
 * One roster page per team, from the given fragment list.
 */
public class TeamPagerAdapter extends i0_2 {
    public final int tabCount;
    public final List<Fragment> fragments;

    public TeamPagerAdapter(d0_2 manager, int tabCount, List<Fragment> fragments) {
        super(manager);
        this.tabCount = tabCount;
        this.fragments = fragments;
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public o_2 l(int position) {
        return (o_2) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
