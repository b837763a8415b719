/*
 * LinearLayoutManager whose vertical scrolling can be switched off at run time; horizontal
 * scrolling is unaffected.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class MyScrollvLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public MyScrollvLayoutManager(Context context) {
        super(context);
    }

    public MyScrollvLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyScrollvLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setScrollEnabled(boolean flag){
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical scrolling. When enabled, the result
        // still depends on the superclass, which allows vertical scrolling only for a vertical
        // orientation.
        return scrollEnabled && super.canScrollVertically();
    }
}
