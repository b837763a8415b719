/*
 * Looks up seven required views of MyActionActivity by id, stores them in its fields, and nulls
 * them again in unbind. No listeners are attached, so mLlBack and mLlUnlockBtn get no click
 * handling from this binding.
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
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class MyActionActivity_ViewBinding implements Unbinder {
    private MyActionActivity target;

    @UiThread
    public MyActionActivity_ViewBinding(MyActionActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyActionActivity_ViewBinding(MyActionActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another class.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        // The id ll_itme_nolist is bound as a LinearLayout into mRlNoDataPage, so the lookup
        // throws unless that view is a LinearLayout.
        target.mRlNoDataPage = Utils.findRequiredViewAsType(source, R.id.ll_itme_nolist, "field 'mRlNoDataPage'", LinearLayout.class);
        target.mLlUnlockBtn = Utils.findRequiredViewAsType(source, R.id.ll_unlock_btn, "field 'mLlUnlockBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActionActivity target = this.target;
        // A repeat unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mRecyclerview = null;
        target.mRlLoad = null;
        target.mIvTop = null;
        target.mRlNoDataPage = null;
        target.mLlUnlockBtn = null;
    }
}
