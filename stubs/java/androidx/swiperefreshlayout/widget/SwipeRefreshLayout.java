/**
 * Stand-in for androidx SwipeRefreshLayout: lays out its one child over its whole area; a pull
 * down (when enabled and the content is at its top) sets refreshing and calls the listener's
 * onRefresh; while refreshing (isRefreshing()) a spinner shows at the top. With pullUp set (the
 * SwipyRefreshLayout stand-in) the same happens for a pull up at the bottom.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private boolean refreshing;
    /**
     * A ProgressBar that appears only once refreshing starts and does not follow the finger,
     * unlike the androidx circle, which is dragged down with the pull.
     */
    private final ProgressBar spinner;
    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshListener listener;
    private float downY;
    private boolean pulling;
    /** 1 when a pull up at the bottom refreshes, -1 for a pull down at the top. */
    protected int pullUp = -1;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 64 * getResources().getDisplayMetrics().density;
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner.getParent() == null) {
            addView(spinner);
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** Whether the refresh spinner is showing. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** The spinner takes the first colour. */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            // androidx cycles the spinner through every colour given; the rest are ignored here.
            spinner.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorResIds[0])));
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canScrollOn(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        // Any visible descendant that can scroll blocks the pull here; androidx asks only its
        // target child, or an OnChildScrollUpCallback.
        if (view.canScrollVertically(pullUp)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollOn(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            pulling = isEnabled() && !refreshing && listener != null
                    && pulled(event) > touchSlop && !canScrollOn(content());
        }
    }

    private float pulled(MotionEvent event) {
        return (downY - event.getY()) * pullUp;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && pulling) {
            pulling = false;
            if (pulled(event) > pullDistance) {
                setRefreshing(true);
                OnRefreshListener target = listener;
                post(target::onRefresh);
            }
        }
        return isEnabled();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height makes this wrap its child; androidx always measures the child
        // exactly to its own size less padding.
        boolean fitContent = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int padV = getPaddingTop() + getPaddingBottom();
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    fitContent ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            : MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.EXACTLY));
            if (fitContent) {
                height = content.getMeasuredHeight() + padV;
            }
        }
        spinner.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        int left = (getWidth() - spinner.getMeasuredWidth()) / 2;
        int top = pullUp < 0 ? (int) (pullDistance / 4) : getHeight() - spinner.getMeasuredHeight() - (int) (pullDistance / 4);
        spinner.layout(left, top, left + spinner.getMeasuredWidth(), top + spinner.getMeasuredHeight());
    }
}
