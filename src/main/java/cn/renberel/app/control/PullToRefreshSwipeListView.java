/*
 * Pull-to-refresh list that builds a SwipeMenuListView as its inner list; b delegates to a, so
 * both creation hooks produce the same list, which a sets up without overscroll and with this view
 * as its scroll listener.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import cn.renberel.app.control.swipemenulistview.SwipeMenuListView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

public class PullToRefreshSwipeListView extends PullToRefreshListView
{
    @Override
    protected View b(Context context, AttributeSet attrs)
    {
        return a(context, attrs);
    }

    public PullToRefreshSwipeListView(Context context)
    {
        super(context);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected ListView a(Context context, AttributeSet attrs)
    {
        SwipeMenuListView lv = new SwipeMenuListView(context);
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list is stored in field b first, so the a_2.a call on the next line receives this
        // new list.
        b = lv;
        com.lee.pullrefresh.a.a_2.a(b);
        lv.setOnScrollListener(this);
        return lv;
    }
}
