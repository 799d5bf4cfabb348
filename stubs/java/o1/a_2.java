/**
 * Stand-in for androidx PagerAdapter (shortened build): f instantiateItem, a destroyItem,
 * g isViewFromObject, c getCount, d getItemPosition, e getPageTitle. Field a is the observable
 * a TabLayout listens to, b the observer a ViewPager sets.
 */
package o1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    public abstract Object f(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract boolean g(View view, Object object);

    public abstract int c();

    /** -1: unchanged; -2: gone (the pager drops and re-creates that page). */
    public int d(Object object) {
        return -1;
    }

    public CharSequence e(int position) {
        return null;
    }
}
