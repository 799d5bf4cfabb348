/**
 * Stand-in for androidx FragmentActivity: one fragment manager per activity, driven by the
 * activity's own lifecycle, and the back dispatcher (ComponentActivity's in androidx) whose
 * default back action finishes the activity without calling its onBackPressed.
 */
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** This activity's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments resume here, not from onPostResume as in androidx, and onStart is never passed
        // on to them.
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
