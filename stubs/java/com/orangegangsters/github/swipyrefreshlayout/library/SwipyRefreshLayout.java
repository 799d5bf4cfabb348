/**
 * Stand-in for SwipyRefreshLayout: the SwipeRefreshLayout stand-in, refreshing on a pull up at the
 * bottom of its content, with the spinner at the bottom; its listener hears the BOTTOM direction.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only bottom pulls refresh here; the library's direction can also be TOP or BOTH.
        pullUp = 1;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM));
    }
}
