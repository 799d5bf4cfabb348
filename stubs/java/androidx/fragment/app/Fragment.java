/**
 * Stand-in for androidx Fragment: lifecycle hooks a subclass may override, which the fragment
 * manager calls, and the host state the manager keeps for it.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by overriding hooks; has no effect here. */
    public boolean mCalled;
    FragmentActivity host;
    ViewGroup container;
    View view;
    Bundle arguments;

    public void onCreate(Bundle savedInstanceState) {
    }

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
    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** The host activity, or null while not attached. */
    public Context getContext() {
        return host;
    }

    /**
     * Allowed at any time here; androidx throws IllegalStateException once the fragment is added
     * and its state saved.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getString(int resId) {
        return requireActivity().getString(resId);
    }
}
