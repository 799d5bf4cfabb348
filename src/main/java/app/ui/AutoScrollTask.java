package app.ui;

/**
 * Every 3 seconds, passes currentPage to pager.setCurrentItem, then reschedules itself on autoScrollHandler.
 */
public final class AutoScrollTask implements Runnable {
    public final MultiMatchFragment owner;
    public final int position;

    @Override
    public final void run() {
        MultiMatchFragment owner = this.owner;
        int i = this.position;
        // Wraps the counter. With position 10, pages 0 to 9 are passed, then 0 again.
        if (owner.currentPage == i) {
            this.owner.currentPage = 0;
        }

        owner.pager.setCurrentItem(owner.currentPage++, true);
        owner.autoScrollHandler.postDelayed(new AutoScrollTask(owner, i), 3000L);
    }

    public AutoScrollTask(MultiMatchFragment owner, int count) {
        this.owner = owner;
        this.position = count;
    }
}
