/**
 * Stand-in for androidx FragmentPagerAdapter (shortened build): each page is the fragment l(position)
 * returns, hosted by the fragment manager with the pager as its container.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class i0_2 extends PagerAdapter {
    private final d0_2 manager;

    public i0_2(d0_2 manager) {
        this.manager = manager;
    }

    /** getItem. */
    public abstract o_2 l(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        o_2 page = l(position);
        manager.add(page, container);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.remove((o_2) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
