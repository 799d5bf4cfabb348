/*
 * Periodic refresh: each run reloads live matches and re-posts the fragment's reloadTask 30000 ms
 * later, so the load repeats every 30 s.
 */
package app.tasks;

import app.ui.MultiMatchFragment;

/**
 * Reloads the live matches, then schedules itself again on the fragment's handler.
 */
public final class RepeatingTask implements Runnable {
    public static final long DELAY = 30000L;
    public final MultiMatchFragment owner;
    public final int selector;

    public RepeatingTask(MultiMatchFragment owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void run() {
        owner.loadLiveMatches();
        // Posts owner.reloadTask rather than this, so the cycle follows whatever task the fragment
        // holds.
        owner.handler.postDelayed(owner.reloadTask, DELAY);
    }
}
