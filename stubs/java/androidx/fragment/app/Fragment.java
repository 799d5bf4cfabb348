/**
 * Stand-in for androidx Fragment (the real-named members): lifecycle hooks a subclass may
 * override, and the host state the fragment manager (d0_2) keeps for it.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    r_2 host;
    ViewGroup container;
    View view;
    Bundle arguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** The host activity, or null while not attached. */
    public Context getContext() {
        return host;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getString(int resId) {
        return requireHost().getString(resId);
    }

    final r_2 requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }
}
