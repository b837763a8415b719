package cn.renberel.app.databkbk.adapter;

import android.view.View;

import cn.renberel.app.control.VerticalBannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class VerticalBannerAdapter<T> {

    private List<T> items;
    private DataChangeListener listener;

    public interface DataChangeListener
    {
        void onDataChanged();
    }

    /**
     * you can use this to custom your animation view and bind data with it.
     * @param adView the banner view that hosts the item
     * @return the view used to show one item
     */
    public abstract View createView(VerticalBannerView adView);

    /**
     * you can use this method to bind each data to the sub view,
     * the sub view is ready for you.
     * @param view  {@link #createView(VerticalBannerView)}'s return
     * @param item  one item of your ads datas
     */
    public abstract void bindView(View view, T item);

    /**
     * A null or empty list is rejected with a RuntimeException. The array constructor copies into
     * an ArrayList without that check.
     */
    public VerticalBannerAdapter(List<T> items) {
        this.items = items;
        if(this.items == null || this.items.isEmpty())
        {
            throw new RuntimeException("nothing to show");
        }
    }

    public VerticalBannerAdapter(T[] items)
    {
        this.items = new ArrayList<T>(Arrays.asList(items));
    }

    /**
     * Null is accepted, and getCount then reports 0. setListener must have been called first,
     * because notifyDataChanged calls the listener without a null check.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Requires a listener set through setListener.
     */
    void notifyDataChanged()
    {
        listener.onDataChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }
}
