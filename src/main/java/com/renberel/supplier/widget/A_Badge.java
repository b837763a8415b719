package com.renberel.supplier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 角标: a small count on a red dot, hidden while the count is 0.
 */
public class A_Badge extends TextView {

    public A_Badge(Context context) {
        this(context, null);
    }

    public A_Badge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBadgeCount(0);
    }

    /** Shows the badge; as a dot (no number) when dotOnly. */
    public void showBadge(int count, boolean dotOnly) {
        setBadgeCount(count);
        if (dotOnly) {
            setText("");
        }
    }

    public void hideBadge() {
        setBadgeCount(0);
    }

    /** Shows count (99+ above 99); 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
