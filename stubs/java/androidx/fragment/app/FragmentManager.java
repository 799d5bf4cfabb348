/**
 * Stand-in for androidx FragmentManager. It really hosts fragments: attaches them to the activity,
 * builds their views with the activity's inflater into the given container and drives their
 * lifecycle with the host's (resume, pause, stop, destroy). Removing a fragment also removes the
 * pages hosted inside its view.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private boolean resumed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Removes every fragment shown in the container with the given id, then adds this one. */
    void replace(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        for (Fragment f : new ArrayList<>(added)) {
            if (f.container == container && f != fragment) {
                remove(f);
            }
        }
        add(fragment, container);
    }

    void add(Fragment fragment, ViewGroup container) {
        // A fragment that is already added is kept or moved here; androidx throws
        // IllegalStateException with "Fragment already added".
        if (added.contains(fragment)) {
            if (fragment.container == container) {
                return;
            }
            remove(fragment);
        }
        fragment.host = host;
        fragment.container = container;
        added.add(fragment);
        // Only onCreate, always with null state, and onCreateView run here; androidx also calls
        // onAttach, onViewCreated and onStart.
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        if (resumed) {
            fragment.onResume();
        }
    }

    void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        for (Fragment page : new ArrayList<>(added)) {
            if (fragment.view != null && isInside(page.container, fragment.view)) {
                remove(page);
            }
        }
        if (resumed) {
            fragment.onPause();
        }
        // onStop follows without any onStart before it, and there is no onDestroyView or onDetach,
        // unlike androidx.
        fragment.onStop();
        fragment.onDestroy();
        if (fragment.view != null) {
            fragment.container.removeView(fragment.view);
        }
        fragment.host = null;
        fragment.container = null;
        fragment.view = null;
    }

    void resume() {
        resumed = true;
        for (Fragment f : new ArrayList<>(added)) {
            f.onResume();
        }
    }

    void pause() {
        resumed = false;
        for (Fragment f : new ArrayList<>(added)) {
            f.onPause();
        }
    }

    void stop() {
        for (Fragment f : new ArrayList<>(added)) {
            f.onStop();
        }
    }

    void destroy() {
        for (Fragment f : new ArrayList<>(added)) {
            f.onDestroy();
            f.host = null;
        }
        added.clear();
    }

    private static boolean isInside(View view, View ancestor) {
        for (ViewParent p = view == null ? null : view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return view == ancestor;
    }
}
