/*
 * House-ad click listener that always opens the shared Custom Tab, whatever owner or kind it was
 * built with.
 */
package app.gallery;

import android.view.View;

/**
 * House-ad view listener: opens AdManager.targetUrl in a Custom Tab.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public BannerClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // owner and kind are never read. Every click takes the same path.
        AdSlotClickListener.openTargetTab(view.getContext());
    }
}
