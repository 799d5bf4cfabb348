/**
 * Stand-in for androidx FragmentActivity (shortened build): one fragment manager per activity,
 * driven by the activity's own lifecycle, and the default back action.
 */
package androidx.fragment.app;

import android.app.Activity;

public class r_2 extends Activity {
    private final d0_2 fragments = new d0_2(this);

    /** Back dispatcher: {@code b()} performs the default back action without calling onBackPressed. */
    public final Back v = new Back();

    public class Back {
        public void b() {
            finish();
        }
    }

    /** This activity's fragment manager. */
    public d0_2 o() {
        return fragments;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragments.resume();
    }

    @Override
    public void onPause() {
        fragments.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        fragments.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }
}
