/*
 * Serves a fixed set of views, one per position, and keeps each view for later calls instead of
 * recycling it. A view is built through newView2 the first time its position is requested. Each
 * position reports its own view type, so a row's view is never handed to another position. Every
 * item reports itself as disabled.
 */
package cn.renberel.app.modules.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CachedViewAdapter extends BaseAdapter {

    private List<View> cachedViews = null;

    /**
     * The list is filled with nulls so that getView can store into each slot with set, which would
     * throw IndexOutOfBoundsException on a slot that does not exist.
     */
    public CachedViewAdapter(int size){
        this.cachedViews = new ArrayList<View>(size);

        for(int i = 0 ; i < size ; ++i)
            this.cachedViews.add(null);
    }

    /**
     * The given list is kept as is, not copied; a null entry marks a view still to be built.
     */
    public CachedViewAdapter(List<View> views){
        this.cachedViews = views;
    }

    @Override
    public Object getItem(int position){
        return this.cachedViews.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public int getCount() {
        return this.cachedViews.size();
    }

    @Override
    public int getViewTypeCount(){
        return this.getCount();
    }

    @Override
    public int getItemViewType(int position){
        return position;
    }

    @Override
    public boolean areAllItemsEnabled(){
        return false;
    }

    @Override
    public boolean isEnabled(int position){
        return false;
    }

    @Override
    public  View getView (int position, View convertView, ViewGroup parent){
        View view =  this.cachedViews.get(position);
        if(view == null){
            view = this.newView2(position, parent);
            this.cachedViews.set(position, view);
        }

        return view;
    }

    /**
     * Subclasses must override this to build the view for a position; the base version throws.
     */
    protected View newView2(int position, ViewGroup parent) {
        throw new RuntimeException("You must override newView()!");
    }

}
