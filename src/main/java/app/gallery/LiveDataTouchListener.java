/*
 * Finishes LiveDataActivity when a touch lifts within txt_title's total left padding. getRawX is a
 * screen coordinate, so the check only lines up while the title starts at the screen's left edge.
 */
package app.gallery;

import android.view.MotionEvent;
import android.view.View;

import com.telreria.thopptvcrickets02.activity.LiveDataActivity;

public final class LiveDataTouchListener implements View.OnTouchListener {
    public final LiveDataActivity activity;

    public LiveDataTouchListener(LiveDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() <= (activity.txt_title.getTotalPaddingLeft())) {
                activity.finish();
            }
        }
        // Returning true consumes every event, so the view's own click handling never runs.
        return true;
    }
}
