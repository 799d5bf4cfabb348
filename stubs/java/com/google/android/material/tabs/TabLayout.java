/**
 * Stand-in for Material TabLayout: a horizontal strip with one clickable view per tab (its text or
 * custom view), the selected tab drawn in a distinct colour. With a ViewPager it holds one tab per
 * page titled by the adapter, rebuilt when the adapter is replaced or notifies a change; a tap
 * moves the pager and a page change selects its tab. Selection is told to every r0 listener and
 * to the OnTabSelectedListener.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int GRAVITY_FILL = 0;

    /** Tab (shortened): d position, e custom view. */
    public static class g_2 {
        public int d = -1;
        public View e;
    }

    public static class Tab extends g_2 {
        final TabLayout parent;
        final FrameLayout view;
        CharSequence text;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new FrameLayout(parent.getContext());
            view.setOnClickListener(v -> parent.select(this));
        }

        /** setText. */
        public Tab b(CharSequence text) {
            this.text = text;
            parent.bind(this);
            return this;
        }

        /** setCustomView: inflates the layout into e. */
        public Tab a(int layoutRes) {
            e = LayoutInflater.from(parent.getContext()).inflate(layoutRes, view, false);
            parent.bind(this);
            return this;
        }
    }

    /** OnTabSelectedListener (shortened): a unselected, b selected, c reselected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** a unselected, b selected, c reselected. */
    public interface OnTabSelectedListener {
        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }

    private static final int SELECTED_BACKGROUND = 0xFF90CAF9;
    private static final int SELECTED_TEXT = 0xFF0D47A1;
    private static final int BACKGROUND = 0xFFECEFF1;
    private static final int TEXT = 0xFF37474F;

    public final ArrayList<Tab> q = new ArrayList<>();
    public final ArrayList<d_2> r0 = new ArrayList<>();
    private final LinearLayout strip;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };
    private final ViewPager.OnChangeListener pagerListener = (pager, adapterChanged) -> {
        if (pager != this.pager) {
            return;
        }
        if (adapterChanged) {
            setPagerAdapter(pager.getAdapter());
        } else {
            Tab tab = g(pager.getCurrentItem());
            if (tab != null && tab != this.selected) {
                select(tab);
            }
        }
    };
    private OnTabSelectedListener onTabSelected;
    private Tab selected;
    private ViewPager pager;
    private androidx.viewpager.widget.PagerAdapter pagerAdapter;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(BACKGROUND);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** newTab. */
    public Tab h() {
        Tab tab = new Tab(this);
        bind(tab);
        return tab;
    }

    /** addTab(tab, setSelected). */
    public void a(Tab tab, boolean setSelected) {
        tab.d = q.size();
        q.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            select(tab);
        }
    }

    /** getTabAt: null out of range. */
    public Tab g(int index) {
        return index >= 0 && index < q.size() ? q.get(index) : null;
    }

    public int getTabCount() {
        return q.size();
    }

    /** GRAVITY_FILL spreads the tabs over the whole width. */
    public void setTabGravity(int gravity) {
        setFillViewport(gravity == GRAVITY_FILL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelected = listener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        if (viewPager != null) {
            viewPager.addOnChangeListener(pagerListener);
        }
        setPagerAdapter(viewPager == null ? null : viewPager.getAdapter());
    }

    private void setPagerAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        strip.removeAllViews();
        q.clear();
        selected = null;
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            a(h().b(pagerAdapter.getPageTitle(i)), false);
        }
        Tab current = g(pager.getCurrentItem());
        if (current != null) {
            select(current);
        }
    }

    void select(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (d_2 listener : new ArrayList<>(r0)) {
                listener.c(tab);
            }
            if (onTabSelected != null) {
                onTabSelected.c(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            bind(old);
            for (d_2 listener : new ArrayList<>(r0)) {
                listener.a(old);
            }
            if (onTabSelected != null) {
                onTabSelected.a(old);
            }
        }
        bind(tab);
        for (d_2 listener : new ArrayList<>(r0)) {
            listener.b(tab);
        }
        if (onTabSelected != null) {
            onTabSelected.b(tab);
        }
        if (pager != null) {
            pager.setCurrentItem(tab.d);
        }
    }

    /** Shows the tab's custom view or text, in the selected or plain colours. */
    void bind(Tab tab) {
        boolean isSelected = tab == selected;
        tab.view.setBackgroundColor(isSelected ? SELECTED_BACKGROUND : BACKGROUND);
        View content = tab.e;
        if (content == null) {
            TextView label = new TextView(getContext());
            label.setText(tab.text);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(isSelected ? SELECTED_TEXT : TEXT);
            label.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            content = label;
        }
        if (content.getParent() != tab.view) {
            tab.view.removeAllViews();
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            int padH = (int) (16 * getResources().getDisplayMetrics().density);
            int padV = (int) (12 * getResources().getDisplayMetrics().density);
            tab.view.setPadding(padH, padV, padH, padV);
            tab.view.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
