/*
 * Pull-to-refresh list whose inner list is a PinnedHeaderListView. The list reports its scrolling
 * back to this view, and each scroll callback first runs the inherited handling and then passes
 * the first visible position to updatePinnedHeader.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

public class PullToRefreshPinnedListView extends PullToRefreshListView
{
    public PullToRefreshPinnedListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs)
    {
        PinnedHeaderListView lv = new PinnedHeaderListView(context);
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Registering this view as the listener is what routes the inner list's scrolling into
        // onScroll below, and so into the header update.
        lv.setOnScrollListener(this);
        return lv;
    }

    @Override
    public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount)
    {
        super.onScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);
        if(view instanceof PinnedHeaderListView)
        {
            PinnedHeaderListView listView = (PinnedHeaderListView) view;
            listView.updatePinnedHeader(firstVisibleItem);
        }

    }
}
