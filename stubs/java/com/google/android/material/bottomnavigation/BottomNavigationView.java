/**
 * Stand-in for Material BottomNavigationView: inflates the menu named by its layout attribute
 * "menu" into a real Menu and shows one clickable item per visible menu item, the checked one in a
 * distinct colour. A tap calls the listener's onNavigationItemSelected(item) and, when it answers
 * true, checks the item.
 * Adding or removing items through getMenu() updates the item views.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class BottomNavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu items;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private int checkedId;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFECEFF1);
        items = new PopupMenu(context, this).getMenu();
        // Takes any attribute named menu, whatever its namespace, where the library reads its own
        // styled menu attribute.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), items);
            }
        }
        menu = (Menu) Proxy.newProxyInstance(Menu.class.getClassLoader(), new Class<?>[]{Menu.class},
                (proxy, method, args) -> {
                    Object result;
                    try {
                        result = method.invoke(items, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String name = method.getName();
                    // Nothing caps the item count here, whereas the library throws
                    // IllegalArgumentException when a sixth item is added.
                    if (name.startsWith("add") || name.startsWith("remove") || name.equals("clear")) {
                        rebuild();
                    }
                    return result;
                });
        rebuild();
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public Menu getMenu() {
        return menu;
    }

    private void tap(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            checkedId = item.getItemId();
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        if (items.findItem(checkedId) == null) {
            checkedId = items.size() > 0 ? items.getItem(0).getItemId() : 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.getItem(i).getItemId() != checkedId && items.getItem(i).isChecked()) {
                items.getItem(i).setChecked(false);
            }
        }
        if (checkedId != 0) {
            items.findItem(checkedId).setCheckable(true).setChecked(true);
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            boolean checked = item.getItemId() == checkedId;
            if (!item.isVisible()) {
                continue;
            }
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setMinHeight((int) (56 * density));
            view.setBackgroundColor(checked ? 0xFF1565C0 : 0xFFECEFF1);
            view.setTextColor(checked ? 0xFFFFFFFF : 0xFF37474F);
            view.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
            view.setOnClickListener(v -> tap(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
