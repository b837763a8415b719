/*
 * Holds rows in a public mutable list and gives subclasses helpers to add, remove and clear them.
 * Each helper changes the list and then calls notifyDataSetChanged, so the whole list rebinds.
 * Subclasses supply the view holders and the binding.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @描述 RecyclerViewAdapter基类
 */

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder, Y>
        extends RecyclerView.Adapter<T> {

    public Activity activity;
    public List<Y> items = new ArrayList<Y>();

    public BaseAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list. Changes made through it are not shown until the adapter is notified.
     */
    public List<Y> getItems() {
        return this.items;
    }

    public void addItem(Y item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(Collection<Y> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItems(Collection<Y> items) {
        this.items.removeAll(items);
        notifyDataSetChanged();
    }

    /**
     * Removes by index. A position outside the list throws IndexOutOfBoundsException.
     */
    public void removeItemAt(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to item, if there is one. Because the parameter is the
     * generic Y, this calls List.remove(Object), never the index overload, even when Y is Integer.
     */
    public void removeItem(Y item) {
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
