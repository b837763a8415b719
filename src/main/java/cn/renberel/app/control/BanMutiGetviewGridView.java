/*
 * GridView subclass whose public inMeasure flag is true from the start of each onMeasure until the
 * next onLayout.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class BanMutiGetviewGridView extends GridView {
    /**
     * GridView calls its adapter's getView while measuring as well as while laying out. Code
     * holding a reference to this grid can read this flag to tell the two apart.
     */
    public boolean inMeasure;

    public BanMutiGetviewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BanMutiGetviewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BanMutiGetviewGridView(Context context){
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        inMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
