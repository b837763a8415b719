package cn.renberel.app.view.StickRefreshRecyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

/**
 * Base of the list adapters that keep the activity they inflate and start screens from.
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Activity activity;

    public AnimalsAdapter(Activity activity) {
        this.activity = activity;
    }
}
