/*
 * Binds six views of an activity's layout into the activity's fields and clears them in unbind.
 * These include a recycler view, the tv_cutoff_time label and the rl_cutoff_btn layout. The
 * constructor stores the activity so unbind can reach the same fields later. unbind nulls that
 * reference first, so it succeeds only once per binding.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ActivitySubscribeActivity_ViewBinding implements Unbinder {
    private ActivitySubscribeActivity target;

    @UiThread
    public ActivitySubscribeActivity_ViewBinding(ActivitySubscribeActivity target) {
        // Searches from the decor view, so every id below must exist in the window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySubscribeActivity_ViewBinding(ActivitySubscribeActivity target, View source) {
        this.target = target;

        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        // The id here is recyclerView with a capital V, unlike the lowercase recyclerview used by
        // the other screens in these files. The lookup matches only the exact id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mTvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'mTvCutoffTime'", TextView.class);
        // No listener is attached to this layout here. It is only stored, so unbind has just
        // fields to clear.
        target.mRlCutoffBtn = Utils.findRequiredViewAsType(source, R.id.rl_cutoff_btn, "field 'mRlCutoffBtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind throws at the check above.
        this.target = null;

        target.mLlBackBtn = null;
        target.mRecyclerView = null;
        target.mIvTop = null;
        target.mRlLoad = null;
        target.mTvCutoffTime = null;
        target.mRlCutoffBtn = null;
    }
}
