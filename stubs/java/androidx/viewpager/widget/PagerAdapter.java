/**
 * Stand-in for androidx PagerAdapter. mObservable is what a TabLayout registers with,
 * mViewPagerObserver the observer a ViewPager sets; both are protected, as the app's own
 * notifyDataSetChanged reads them.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * There is no notifyDataSetChanged here, so a subclass must call mObservable and
 * mViewPagerObserver itself; in androidx both fields are private.
 */
public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    protected final DataSetObservable mObservable = new DataSetObservable();
    protected DataSetObserver mViewPagerObserver;

    /**
     * Abstract here; androidx gives a default that throws UnsupportedOperationException.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract int getCount();

    /** POSITION_UNCHANGED, or POSITION_NONE: gone (the pager drops and re-creates that page). */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    void setViewPagerObserver(DataSetObserver observer) {
        synchronized (this) {
            mViewPagerObserver = observer;
        }
    }
}
