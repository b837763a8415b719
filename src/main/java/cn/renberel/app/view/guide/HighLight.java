/*
 * Holds one cut-out area of the guide mask: its screen rectangle with padding already applied, its
 * shape, and the id of the guide view placed beside it.
 */
package cn.renberel.app.view.guide;

import android.graphics.RectF;

/**
 * 引导层上的一个高亮区域。
 */
public class HighLight {
    public enum Type {
        CIRCLE, RECTANGLE
    }

    final RectF rect;
    final Type type;
    final int viewId;

    HighLight(RectF rect, Type type, int viewId) {
        this.rect = rect;
        this.type = type;
        this.viewId = viewId;
    }
}
