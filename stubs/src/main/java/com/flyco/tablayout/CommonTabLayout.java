// Stand-in for the CommonTabLayout of the FlycoTabLayout library: a row of icon-over-title tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> tabs;
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null data fails with a NullPointerException here, and an empty list just leaves no tabs; the
     * library's setTabData throws IllegalStateException for both.
     */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        tabs = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int k = i;
            TextView t = new TextView(getContext());
            t.setText(data.get(i).getTabTitle());
            t.setGravity(Gravity.CENTER);
            t.setOnClickListener(v -> {
                if (listener == null) setCurrentTab(k);
                else if (k == current) listener.onTabReselect(k);
                else {
                    setCurrentTab(k);
                    listener.onTabSelect(k);
                }
            });
            addView(t, new LayoutParams(0, -1, 1));
        }
        setCurrentTab(current);
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            CustomTabEntity e = tabs.get(i);
            t.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? e.getTabSelectedIcon() : e.getTabUnselectedIcon(), 0, 0);
            // These colors are fixed here, whereas the library reads them from its text select and
            // unselect color attributes.
            t.setTextColor(i == position ? 0xFF3F8EF7 : 0xFF999999);
        }
    }

    public int getCurrentTab() {
        return current;
    }
}
