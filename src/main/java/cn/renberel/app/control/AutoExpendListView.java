/*
 * ListView for wrap_content use inside scrolling parents. onMeasure replaces the height spec with
 * an AT_MOST spec of the largest encodable size, so the list measures every row and reports their
 * full height.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义ListView高度自适应，当ListView要被设置为wrap_content时使用
 */
public class AutoExpendListView extends ListView{

    public AutoExpendListView(Context context) {
        super(context);
    }

    public AutoExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoExpendListView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
