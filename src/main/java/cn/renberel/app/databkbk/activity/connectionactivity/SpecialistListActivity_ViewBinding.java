/*
 * Looks up five views of an activity's layout by id, casts each one and stores it in the
 * activity's fields, then clears those fields on unbind. The activity reference is the only shared
 * state. The constructor sets it, unbind reads and clears it, and a second unbind throws.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class SpecialistListActivity_ViewBinding implements Unbinder {
    private SpecialistListActivity target;

    @UiThread
    public SpecialistListActivity_ViewBinding(SpecialistListActivity target) {
        // Defaults the search root to the window's decor view, so every view in the window is
        // searchable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialistListActivity_ViewBinding(SpecialistListActivity target, View source) {
        this.target = target;

        // A missing id or a wrong class throws at bind time with the quoted field name in the
        // message, rather than leaving a null field.
        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        // PullToRefreshRecyclerView is a class from the app's own package, so the layout must
        // declare that type or a subclass for the cast to pass.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialistListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call fails the check above.
        this.target = null;

        target.mLlBackBtn = null;
        target.mRecyclerview = null;
        target.mTvTitle = null;
        target.mRlLoad = null;
        target.mIvTop = null;
    }
}
