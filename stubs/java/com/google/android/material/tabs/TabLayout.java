/**
 * Stand-in for Material TabLayout: a horizontal strip with one clickable view per tab (its text or
 * custom view), the selected tab drawn in a distinct colour. With a ViewPager it holds one tab per
 * page titled by the adapter, rebuilt when the adapter is replaced or notifies a change; a tap
 * moves the pager and a page change selects its tab. Selection is told to every listener in
 * selectedListeners and to the OnTabSelectedListener. The fields tabs and selectedListeners are the
 * library's own (private there); the app's build reads them where it inlined addTab and
 * addOnTabSelectedListener.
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

    public static class Tab {
        final TabLayout parent;
        final FrameLayout view;
        CharSequence text;
        int position = -1;
        View customView;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new FrameLayout(parent.getContext());
            view.setOnClickListener(v -> parent.select(this));
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            parent.bind(this);
            return this;
        }

        /** Inflates the layout as the tab's custom view. */
        public Tab setCustomView(int layoutRes) {
            customView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, view, false);
            parent.bind(this);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    private static final int SELECTED_BACKGROUND = 0xFF90CAF9;
    private static final int SELECTED_TEXT = 0xFF0D47A1;
    private static final int BACKGROUND = 0xFFECEFF1;
    private static final int TEXT = 0xFF37474F;

    public final ArrayList<Tab> tabs = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    public final ArrayList<BaseOnTabSelectedListener> selectedListeners = new ArrayList<>();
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
            Tab tab = getTabAt(pager.getCurrentItem());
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

    public Tab newTab() {
        Tab tab = new Tab(this);
        bind(tab);
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            select(tab);
        }
    }

    /** Null out of range. */
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** GRAVITY_FILL spreads the tabs over the whole width. */
    public void setTabGravity(int gravity) {
        // Any other value only stops filling the width; in the library GRAVITY_CENTER centres the
        // tabs.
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
        tabs.clear();
        selected = null;
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            select(current);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    void select(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (BaseOnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabReselected(tab);
            }
            if (onTabSelected != null) {
                onTabSelected.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            bind(old);
            for (BaseOnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabUnselected(old);
            }
            if (onTabSelected != null) {
                onTabSelected.onTabUnselected(old);
            }
        }
        bind(tab);
        for (BaseOnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tab);
        }
        if (onTabSelected != null) {
            onTabSelected.onTabSelected(tab);
        }
        if (pager != null) {
            pager.setCurrentItem(tab.position);
        }
    }

    /** Shows the tab's custom view or text, in the selected or plain colours. */
    void bind(Tab tab) {
        boolean isSelected = tab == selected;
        // Selection only changes colours; the tab view's selected state is never set, so selectors
        // in a custom view don't switch as they would in the library.
        tab.view.setBackgroundColor(isSelected ? SELECTED_BACKGROUND : BACKGROUND);
        // The tab's text is not put into a custom view; the library's tab view fills that view's
        // android.R.id.text1 child with it.
        View content = tab.customView;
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
