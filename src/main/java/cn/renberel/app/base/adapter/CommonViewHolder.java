/*
 * Holds one inflated item view, tags the view with its holder so a recycled view leads back to it,
 * and caches child lookups by id. get and getRow return the tagged holder for a reused view or
 * build a new one. setText2 and setImageResource2 return the holder so calls can be chained.
 */
package cn.renberel.app.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @Description: 缓存列表项布局中的子View
 */
public class CommonViewHolder {
    private SparseArray<View> views;
    private View convertView;
    public int position;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Inflates without a parent and gives the view LinearLayout params of full width, wrapped
     * height and weight 1, so sibling cells in a horizontal row share the width equally;
     * GridRowAdapter builds its cells this way.
     */
    public CommonViewHolder(Context context, int layoutId) {
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId, null, false);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        convertView.setTag(this);
    }

    /**
     * A non-null convertView must be one this class built, since its tag is cast back to a holder;
     * the layoutId and position are then not used.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public static CommonViewHolder getRow(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, layoutId);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    /**
     * Looks the id up once with findViewById and caches the result in the SparseArray; the cast is
     * unchecked, so assigning to the wrong view type throws ClassCastException at the caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    // 设置字符串
    public CommonViewHolder setText2(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setImageResource2(int viewId, int resId) {
        ImageView img = getView(viewId);
        img.setImageResource(resId);
        return this;
    }

}
