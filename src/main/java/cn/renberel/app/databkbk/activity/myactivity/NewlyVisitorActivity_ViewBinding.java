/*
 * Binds six views of an activity's window to its fields by resource id and attaches a debounced
 * click handler to the back-button view that calls the activity's no-argument onViewClicked;
 * unbind clears the fields and detaches that handler. The one-argument constructor searches the
 * decor view, so it must run after the content view is set.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class NewlyVisitorActivity_ViewBinding implements Unbinder {
    private NewlyVisitorActivity target;
    private android.view.View backButtonView;

    @UiThread
    public NewlyVisitorActivity_ViewBinding(NewlyVisitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewlyVisitorActivity_ViewBinding(NewlyVisitorActivity target, View source) {
        this.target = target;

        target.mPlrecyclerview = Utils.findRequiredViewAsType(source, R.id.plrecyclerview, "field 'mPlrecyclerview'", PullToRefreshRecyclerView.class);
        target.mTvtilte = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtilte'", TextView.class);
        target.mImageTop = Utils.findRequiredViewAsType(source, R.id.im_top_btn, "field 'mImageTop'", ImageView.class);
        // Looked up untyped first because this view both fills a field and gets a listener;
        // castView then checks the type, so a wrong type still throws with the field named.
        backButtonView = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
        target.mLlMyBackBtn = Utils.castView(backButtonView, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
        // The anonymous listener captures the activity parameter directly rather than reading
        // this.target, so it keeps working, and keeps the activity referenced, until it is
        // removed.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
        target.mRlNoDataPage = Utils.findRequiredViewAsType(source, R.id.Rl_no_data_page, "field 'mRlNoDataPage'", RelativeLayout.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewlyVisitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlrecyclerview = null;
        target.mTvtilte = null;
        target.mImageTop = null;
        target.mLlMyBackBtn = null;
        target.mRlNoDataPage = null;
        target.mRlLoad = null;

        // Needed because the listener holds its own reference to the activity; clearing
        // this.target alone would leave the activity reachable through the view.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
