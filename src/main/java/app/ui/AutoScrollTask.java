package app.ui;

/**
 * Every 3 seconds, passes currentPage to pager.setCurrentItem, then reschedules itself on autoScrollHandler.
 */
public final class AutoScrollTask implements Runnable {
    public final MultiMatchFragment owner;
    public final int pageCount;

    @Override
    public final void run() {
        // Wraps the counter. With pageCount 10, pages 0 to 9 are passed, then 0 again.
        if (owner.currentPage == pageCount) {
            this.owner.currentPage = 0;
        }

        owner.pager.setCurrentItem(owner.currentPage++, true);
        owner.autoScrollHandler.postDelayed(new AutoScrollTask(owner, pageCount), 3000L);
    }

    public AutoScrollTask(MultiMatchFragment owner, int pageCount) {
        this.owner = owner;
        this.pageCount = pageCount;
    }
}
