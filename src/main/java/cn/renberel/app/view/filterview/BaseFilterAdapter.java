/*
 * Keeps a list of items of type E behind Android's BaseAdapter so a list view can show them, with
 * subclasses supplying getView through the protected context and inflater. Count, lookup and id
 * all read the same list; add, remove and clear change it in place and do not call
 * notifyDataSetChanged.
 */
package cn.renberel.app.view.filterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterAdapter<E> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    private List<E> items = new ArrayList<>();

    public BaseFilterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseFilterAdapter(Context context, List<E> items) {
        this(context);
        // The caller's list becomes the backing list without being copied, so changes made through
        // this adapter also change that list.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void clear() {
        this.items.clear();
    }

    public List<E> getItems() {
        return items;
    }

    public void addAll(List<E> items) {
        // A null or empty argument leaves the list unchanged.
        if (null != items && items.size() != 0) {
            this.items.addAll(items);
        }
    }

    public void add(E item){
        this.items.add(item);
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id shifts when items ahead of it are added or
        // removed.
        return position;
    }

    public void remove(E obj) {
        items.remove(obj);
    }
}
