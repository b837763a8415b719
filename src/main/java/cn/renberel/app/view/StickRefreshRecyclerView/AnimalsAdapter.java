package cn.renberel.app.view.StickRefreshRecyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the list adapters that keep the activity they inflate and start screens from; those
 * that list their rows here (SearchAdapter) fill them through addAll and clear.
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Activity activity;
    protected final List<Object> items = new ArrayList<>();

    public AnimalsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(Collection<?> rows) {
        items.addAll(rows);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
