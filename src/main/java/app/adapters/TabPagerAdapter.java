package app.adapters;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager backed by two parallel lists. Fragments and titles must be added in step so that every
 * index below the fragment count has a title.
 */
public class TabPagerAdapter extends l0_2 {
    public final List<o_2> fragmentList = new ArrayList<>();
    public final List<String> titleList = new ArrayList<>();
    public TabPagerAdapter(d0_2 manager) {
        super(manager);
    }

    @Override
    public o_2 l(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

}
