package com.renberel.supplier.base.widget;

import android.app.Activity;
import android.view.View;

/**
 * A screen's title bar: its style, and the state of its right-hand menu (the unread badge and
 * whether the menu shows at all).
 */
public class TitleBar {
    public static final int STYLE_DEFAULT = 1;

    private final int style;
    private int badge;
    private int rightVisibility = View.VISIBLE;

    private TitleBar(int style) {
        this.style = style;
    }

    public static TitleBar create(Activity activity, int style) {
        return new TitleBar(style);
    }

    public int getStyle() {
        return style;
    }

    public void setBadge(int count) {
        badge = Math.max(count, 0);
    }

    public int getBadge() {
        return badge;
    }

    public void setRightVisibility(int visibility) {
        rightVisibility = visibility;
    }

    public int getRightVisibility() {
        return rightVisibility;
    }
}
