/*
 * ListView whose onMeasure passes an AT_MOST height of the largest size a MeasureSpec can hold, so
 * it reports the full height of all its rows. It behaves the same as AutoExpendListView.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义ListView高度自适应
 */
@Deprecated
//ListView嵌套时的高度问题，不再使用该类，改用AutoExpendListView
public class A_ListViewForScrollView extends ListView {

    public A_ListViewForScrollView(Context context) {
        super(context);
    }

    public A_ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public A_ListViewForScrollView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two leaves room for the two mode bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
