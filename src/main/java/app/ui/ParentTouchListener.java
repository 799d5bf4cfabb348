/*
 * On every touch, lets the parent of HomeFragment's live score text intercept touches again, then
 * returns false so the touch still proceeds.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.liveScoreText.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    public ParentTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
