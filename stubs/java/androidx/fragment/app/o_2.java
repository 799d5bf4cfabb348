/**
 * Stand-in for androidx Fragment (shortened build). The manager calls the shortened hooks; each
 * default hands on to the real-named one, so a subclass may override either name.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o_2 extends Fragment {
    /** Set by overriding hooks (mCalled); has no effect here. */
    public boolean T;

    /** onCreate. */
    public void K(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    /** onPause. */
    public void R() {
        onPause();
    }

    /** onResume. */
    public void S() {
        onResume();
    }

    /** onStop. */
    public void V() {
        onStop();
    }

    /** getActivity: null while not attached. */
    public final r_2 j() {
        return host;
    }

    /** requireActivity. */
    public final r_2 b0() {
        return requireHost();
    }

    /** getContext. */
    public final Context m() {
        return host;
    }

    /** getString. */
    public final String D(int resId) {
        return getString(resId);
    }

    /** setArguments. */
    public void h0(Bundle args) {
        arguments = args;
    }
}
