/*
 * View group that reuses its child views: resizeChildViews adjusts the children to a requested
 * count and returns them in order, moving surplus views into a recycle list and taking views from
 * that list before inflating new ones. attachedViews mirrors the children added through
 * obtainView, and removeAllViews sends all of them to the recycle list.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.renberel.app.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecycleAutoSwitchLineViewGroup extends AutoSwitchLineViewGroup
{
    List<View> attachedViews = new ArrayList<>();
    List<View> recycledViews = new ArrayList<>();

    public RecycleAutoSwitchLineViewGroup(Context context)
    {
        super(context);
    }

    public RecycleAutoSwitchLineViewGroup(Context context, int singleLine, int singleSpace)
    {
        super(context, singleLine, singleSpace);
    }

    public RecycleAutoSwitchLineViewGroup(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    /**
     * Example: with 5 attached and size 3, indices 4 and 3 are detached and recycled and views 0
     * to 2 are returned in order; with size 7, the 5 existing views come first and 2 more are
     * obtained.
     */
    public List<View> resizeChildViews(int resource, int size)
    {
        List<View> s = new ArrayList<>();
        if (size <= 0)
        {
            removeAllViews();
        } else if (size - attachedViews.size() <= 0)
        {
            for (int i = attachedViews.size() - 1; i >= 0; i--)
            {
                View v;
                if (i > size - 1)
                {
                    v = attachedViews.remove(i);
                    removeView(v);
                    recycledViews.add(v);
                } else
                {
                    v = attachedViews.get(i);
                    // Inserting at the front keeps the original order because the loop walks
                    // backwards.
                    s.add(0, v);
                }
            }
        } else
        {
            s.addAll(attachedViews);
            // attachedViews grows inside the loop, so the count is taken first
            int missing = size - attachedViews.size();
            for (int i = 0; i < missing; i++)
            {
                s.add(obtainView(resource));
            }
        }
        return s;
    }

    private View obtainView(int resource)
    {
        View v;
        // Recycled views are reused whatever resource is passed, so callers need the same layout
        // each time; the most recently recycled view is taken first and made visible again.
        if (StringUtils.isNotEmpty(recycledViews))
        {
            v = recycledViews.remove(recycledViews.size() - 1);
            v.setVisibility(View.VISIBLE);
        } else
        {
            // Inflating with this parent but without attaching gives the view this group's layout
            // params; the next line adds it.
            v = LayoutInflater.from(context).inflate(resource, this, false);
        }
        super.addView(v);
        attachedViews.add(v);
        return v;
    }

    @Override
    public void removeAllViews()
    {
        recycledViews.addAll(attachedViews);
        attachedViews.clear();
        super.removeAllViews();
    }
}
