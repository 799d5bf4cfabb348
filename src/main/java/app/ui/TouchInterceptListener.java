/*
 * On each touch, asks the live score text's parent not to intercept the gesture.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchInterceptListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.liveScoreText.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so normal touch handling still runs.
        return false;
    }

    public TouchInterceptListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
