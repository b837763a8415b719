/*
 * Binds the title, pull-to-refresh list and loading overlay of ConnectionRecommendActivity to its
 * fields. It also wires the back button's clicks to the activity's no-argument onViewClicked. The
 * button view is kept only in this binding, not in the activity, so that unbind can detach its
 * listener.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class ConnectionRecommendActivity_ViewBinding implements Unbinder {
    private ConnectionRecommendActivity target;

    /**
     * Holds the back button so unbind can remove its click listener, which captures the final
     * target parameter.
     */
    private View backButtonView;

    @UiThread
    public ConnectionRecommendActivity_ViewBinding(ConnectionRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectionRecommendActivity_ViewBinding(final ConnectionRecommendActivity target, View source) {
        this.target = target;

        target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
        target.mPlrecyclerviewCollection = Utils.findRequiredViewAsType(source, R.id.plrecyclerview_collection, "field 'mPlrecyclerviewCollection'", PullToRefreshRecyclerView.class);
        // The loading overlay is looked up by rl_load but stored in mRlloading2; this line is the
        // only place that pairs that field with that id.
        target.mRlloading2 = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading2'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
        backButtonView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectionRecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitile = null;
        target.mPlrecyclerviewCollection = null;
        target.mRlloading2 = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
