package cn.renberel.app.view.StickRefreshRecyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's list view with pull-to-refresh; the screens in the build use it as a RecyclerView.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list itself; screens written against the pull-to-refresh wrapper ask for it. */
    public RecyclerView getRefreshableView() {
        return this;
    }
}
