/*
 * Generic ListView adapter that hands each row to a subclass's convert method through a
 * CommonViewHolder. A row's layout comes either from one fixed layout id or, when a
 * MultiItemTypeSupport is supplied, from that helper per position. The helper also supplies the
 * view type count and each row's type, so ListView recycles rows only between matching layouts.
 * getView obtains or reuses the holder, then calls convert with the item and position.
 */
package cn.renberel.app.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 万能BaseAdapter，可以添加多布局
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    public Context context;
    protected List<T> items;//传递的data又类型T来控制
    private int layoutId;
    protected MultiItemTypeSupport<T> typeSupport;

    /**
     * Single-layout form: keeps the caller's list itself, so later changes to that list show after
     * notifyDataSetChanged, and typeSupport stays null.
     */
    public CommonListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    /**
     * Multi-layout form: copies the list into a new ArrayList, or starts an empty one for null,
     * and leaves layoutId at 0, so typeSupport must be non-null here.
     */
    public CommonListAdapter(Context context, ArrayList<T> datas, MultiItemTypeSupport<T> typeSupport) {
        this.typeSupport = typeSupport;
        this.items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @return: 布局总数
     */
    @Override
    public int getViewTypeCount() {
        return typeSupport != null ? typeSupport.getViewTypeCount() : 1;
    }

    /**
     * @param: position：Item位置
     * @return: 该位置布局的类型
     */
    @Override
    public int getItemViewType(int position) {
        // The type must lie in 0 to getViewTypeCount() - 1, as BaseAdapter requires, because
        // ListView only passes back a convertView of the same type.
        return typeSupport != null ? typeSupport.getItemViewType(position, items.get(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused convertView keeps its holder and its layout, since CommonViewHolder.get ignores
        // the layout id in that case; the type check above is what keeps layouts from mixing.
        CommonViewHolder viewHolder=CommonViewHolder.get(context, convertView, parent, getItemLayoutId(position), position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    /**
     * @MehtodName : getItemLayoutId
     * @Description : 获取Item布局
     * @ReturnType : int
     */
    private int getItemLayoutId(int position) {
        return typeSupport != null ? typeSupport.getLayoutId(position, getItem(position)) : layoutId;
    }

    /**
     * @MehtodName : convert
     * @Description : BaseAdapter中需要填充的方法，将viewHolder,item,position,传递给使用该Adapter的人，让他去填充函数体
     * @ReturnType : void
     */
    public abstract void convert(CommonViewHolder viewHolder, T item, int position);
}
