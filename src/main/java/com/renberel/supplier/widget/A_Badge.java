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

    /** Shows the count, popping in when animation is asked. */
    public void setBadgeCount(int count, boolean animation) {
        setBadgeCount(count);
        pop(animation);
    }

    /** Shows the text; an empty text hides the badge. */
    public void setBadgeText(String text, boolean animation) {
        setText(text);
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        pop(animation);
    }

    private void pop(boolean animation) {
        if (animation && getVisibility() == View.VISIBLE) {
            android.view.animation.ScaleAnimation scale = new android.view.animation.ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(200);
            startAnimation(scale);
        }
    }

    /** Shows count (99+ above 99); 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
