/*
 * Contract a multi-layout CommonListAdapter uses to get its type count and each position's layout
 * and type.
 */
package cn.renberel.app.base.adapter;

/**
 * Description: 多布局切换接口，实际传递的item就是mDatas.get(position)这种值
 */
public interface MultiItemTypeSupport<T> {
    int getViewTypeCount();//总布局数

    int getLayoutId(int position, T item);//根据item对象参数，获得相应布局

    int getItemViewType(int position, T item);//根据位置和item对象参数，获得该位置相应布局
}
