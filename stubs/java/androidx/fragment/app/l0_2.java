/**
 * Stand-in for androidx FragmentStatePagerAdapter (shortened build): each page is the fragment l(position)
 * returns, hosted by the fragment manager with the pager as its container.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class l0_2 extends o1.a_2 {
    private final d0_2 manager;

    public l0_2(d0_2 manager) {
        this.manager = manager;
    }

    /** getItem. */
    public abstract o_2 l(int position);

    @Override
    public Object f(ViewGroup container, int position) {
        o_2 page = l(position);
        manager.add(page, container);
        return page;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        manager.remove((o_2) object);
    }

    @Override
    public boolean g(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
