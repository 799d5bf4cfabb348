/**
 * Stand-in for androidx ViewPager: while attached to a window, keeps the current page and its
 * neighbours instantiated through the adapter, shows only the current one, follows the adapter's
 * changes (its observer) and turns a horizontal swipe into a page change. A TabLayout follows it
 * through OnChangeListener.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    /** Told when the adapter is replaced or the current page changes. */
    public interface OnChangeListener {
        /**
         * androidx has no such listener; it reports through OnPageChangeListener and
         * OnAdapterChangeListener.
         */
        void onPagerChanged(ViewPager pager, boolean adapterChanged);
    }

    private static final class Page {
        int position;
        final Object object;

        Page(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private final ArrayList<Page> pages = new ArrayList<>();
    private final ArrayList<OnChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private PagerAdapter adapter;
    private int count;
    private int current;
    private float downX;
    private float downY;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (Page page : pages) {
                adapter.destroyItem(this, page.position, page.object);
            }
            pages.clear();
            adapter.setViewPagerObserver(null);
        }
        adapter = newAdapter;
        current = 0;
        count = 0;
        if (adapter != null) {
            adapter.setViewPagerObserver(observer);
            count = adapter.getCount();
            populate();
        }
        notifyListeners(true);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    /** The index is clamped to the pages there are; the page changes at once, smoothScroll or not. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item != current) {
            current = item;
            populate();
            notifyListeners(false);
        }
    }

    public void addOnChangeListener(OnChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void dataSetChanged() {
        count = adapter.getCount();
        for (Page page : new ArrayList<>(pages)) {
            int position = adapter.getItemPosition(page.object);
            if (position == PagerAdapter.POSITION_NONE) {
                pages.remove(page);
                adapter.destroyItem(this, page.position, page.object);
            } else if (position >= 0) {
                // androidx also moves the current index with the current page when that page's
                // position changes; here current stays.
                page.position = position;
            }
        }
        current = Math.max(0, Math.min(current, count - 1));
        populate();
        notifyListeners(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) {
            populate();
        }
    }

    /**
     * Drops pages far from the current one, instantiates the missing neighbours, shows the current;
     * nothing while the pager is not attached to a window.
     */
    private void populate() {
        if (getWindowToken() == null) {
            return;
        }
        for (Page page : new ArrayList<>(pages)) {
            // count is the cached value; androidx throws IllegalStateException when getCount()
            // differs from it without notifyDataSetChanged.
            if (page.position >= count || Math.abs(page.position - current) > 1) {
                pages.remove(page);
                adapter.destroyItem(this, page.position, page.object);
            }
        }
        for (int position = Math.max(0, current - 1); position <= Math.min(count - 1, current + 1); position++) {
            if (pageAt(position) == null) {
                pages.add(new Page(position, adapter.instantiateItem(this, position)));
            }
        }
        Page shown = pageAt(current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages other than the current one are GONE here, so they are neither measured nor
            // laid out; androidx lays them out beside the current page.
            child.setVisibility(shown != null && adapter.isViewFromObject(child, shown.object) ? VISIBLE : GONE);
        }
        requestLayout();
        invalidate();
    }

    private Page pageAt(int position) {
        for (Page page : pages) {
            if (page.position == position) {
                return page;
            }
        }
        return null;
    }

    private void notifyListeners(boolean adapterChanged) {
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPagerChanged(this, adapterChanged);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height makes the pager wrap its tallest shown page; androidx ignores its
        // content and takes its default size.
        boolean fitContent = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        int childHeight = fitContent ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.EXACTLY);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, fitContent ? tallest + padV : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            return dx > touchSlop && dx > Math.abs(event.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // Any release past the touch slop turns one page; androidx decides from the fling
            // velocity and how far the page was dragged.
            if (Math.abs(dx) > touchSlop) {
                setCurrentItem(current + (dx < 0 ? 1 : -1), true);
            }
        }
        return adapter != null;
    }
}
