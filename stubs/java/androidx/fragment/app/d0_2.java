/**
 * Stand-in for androidx FragmentManager (shortened build). It really hosts fragments: attaches
 * them to the activity, builds their views with the activity's inflater into the given container
 * and drives their lifecycle with the host's (resume, pause, stop, destroy). Removing a fragment
 * also removes the pages hosted inside its view.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    private final r_2 host;
    private final List<o_2> added = new ArrayList<>();
    private boolean resumed;

    d0_2(r_2 host) {
        this.host = host;
    }

    /** Removes every fragment shown in the container with the given id, then adds this one. */
    void replace(int containerId, o_2 fragment) {
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        for (o_2 f : new ArrayList<>(added)) {
            if (f.container == container && f != fragment) {
                remove(f);
            }
        }
        add(fragment, container);
    }

    void add(o_2 fragment, ViewGroup container) {
        if (added.contains(fragment)) {
            if (fragment.container == container) {
                return;
            }
            remove(fragment);
        }
        fragment.host = host;
        fragment.container = container;
        added.add(fragment);
        fragment.K(null);
        fragment.view = fragment.L(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        if (resumed) {
            fragment.S();
        }
    }

    void remove(o_2 fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        for (o_2 page : new ArrayList<>(added)) {
            if (fragment.view != null && isInside(page.container, fragment.view)) {
                remove(page);
            }
        }
        if (resumed) {
            fragment.R();
        }
        fragment.V();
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
        for (o_2 f : new ArrayList<>(added)) {
            f.S();
        }
    }

    void pause() {
        resumed = false;
        for (o_2 f : new ArrayList<>(added)) {
            f.R();
        }
    }

    void stop() {
        for (o_2 f : new ArrayList<>(added)) {
            f.V();
        }
    }

    void destroy() {
        for (o_2 f : new ArrayList<>(added)) {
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
