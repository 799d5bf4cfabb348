/**
 * Stand-in for androidx FragmentStatePagerAdapter: pages are hosted exactly as the
 * FragmentPagerAdapter stand-in hosts them.
 */
package androidx.fragment.app;

/**
 * Keeps no saved page state, unlike androidx.
 */
public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
