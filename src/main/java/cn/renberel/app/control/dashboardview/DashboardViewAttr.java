package cn.renberel.app.control.dashboardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;

/**
 * Values are copied out of the TypedArray in the constructor, because the array is recycled before
 * it returns.
 */
public class DashboardViewAttr {

    /**
     * the size of the text
     */
    private int textSize;

    /**
     * the title of the view
     */
    private String title = "";

    /**
     * the thickness of the arc
     */
    private int thickness;

    /**
     * unit of text
     */
    private String unit;

    /**
     * the color of text
     */
    private int textColor;

    /**
     * the color of the background
     */
    private int backgroundColor;

    /**
     * the color of the arc
     */
    private int barColor;

    /**
     * the color of the normal status
     */
    private int normalColor;

    /**
     * the color of the warn status
     */
    private int warnColor;

    /**
     * the minimal value of progress
     */
    private float minValue;

    /**
     * the maximum value of progress
     */
    private float maxValue;

    private int padding;

    /**
     * outside circle color
     */
    private int outerColor;

    public DashboardViewAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numeric indices below are positions in R.styleable.DashboardView, so reordering that
        // declaration changes what each read returns.
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.DashboardView, defStyleAttr, 0);

        textSize = array.getDimensionPixelSize(ScreenUtils.sp2px(context, 0), 24);
        // getString returns null for an absent attribute, which replaces the "" initializer.
        title = array.getString(1);
        thickness = (int) array.getDimension(4, 24);
        unit = array.getString(6);
        textColor = array.getColor(5, context.getResources().getColor(R.color.textColor));
        backgroundColor = array.getColor(2, 0);
        normalColor = array.getColor(7, 0);
        warnColor = array.getColor(8, 0);
        minValue = array.getInt(9, 0);
        // When unset, the range defaults to 0..120.
        maxValue = array.getInt(10, 120);
        // The padding attribute is read as a plain integer in dp and converted to px. Its default
        // of 0 triggers DashboardView's 10dp fallback.
        padding = ScreenUtils.dp2px(context, array.getInt(3, 0));
        barColor = array.getColor(11, context.getResources().getColor(R.color.skyblue));
        outerColor = array.getColor(15, context.getResources().getColor(R.color.outsideBlue));

        array.recycle();
    }

    public int getOuterColor() {
        return outerColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public int getPadding() {
        return padding;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getWarnColor() {
        return warnColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTitle() {
        return title;
    }

    public int getThickness() {
        return thickness;
    }

    public String getUnit() {
        return unit;
    }

    public int getTextColor() {
        return textColor;
    }
}
