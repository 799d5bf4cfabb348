/**
 * Stand-in for androidx FragmentStatePagerAdapter (shortened build): pages are hosted exactly as
 * the FragmentPagerAdapter stand-in (i0_2) hosts them.
 */
package androidx.fragment.app;

public abstract class l0_2 extends i0_2 {

    public l0_2(d0_2 manager) {
        super(manager);
    }
}
