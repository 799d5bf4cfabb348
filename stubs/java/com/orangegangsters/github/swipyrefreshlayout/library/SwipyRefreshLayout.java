/**
 * Stand-in for SwipyRefreshLayout: the SwipeRefreshLayout stand-in, refreshing on a pull up at the
 * bottom of its content, with the spinner at the bottom.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {
    /** OnRefreshListener (shortened). */
    public interface g_2 {
        void onRefresh();
    }

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullUp = 1;
    }

    public void setOnRefreshListener(g_2 listener) {
        super.setOnRefreshListener(listener::onRefresh);
    }
}
