/*
 * Binds the person search screen's back row, search field, search buttons, pull-to-refresh list,
 * containers and top icon into fields of D_PersonSearchActivity and nulls them on unbind. The ids
 * and field names match the hotspot search binding one for one, so both activities rely on layouts
 * that declare the same seven ids.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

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

public class D_PersonSearchActivity_ViewBinding implements Unbinder {
    private D_PersonSearchActivity target;

    @UiThread
    public D_PersonSearchActivity_ViewBinding(D_PersonSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public D_PersonSearchActivity_ViewBinding(D_PersonSearchActivity target, View source) {
        this.target = target;

        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvSearchField = Utils.findRequiredViewAsType(source, R.id.tv_search_field, "field 'mTvSearchField'", TextView.class);
        target.mLlZjFondBtn = Utils.findRequiredViewAsType(source, R.id.ll_zj_fond_btn, "field 'mLlZjFondBtn'", LinearLayout.class);
        // Needs the custom PullToRefreshRecyclerView class; a plain RecyclerView under this id
        // would make the lookup throw.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mLlAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'mLlAllSearch'", LinearLayout.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        D_PersonSearchActivity target = this.target;
        // A repeated unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvSearchField = null;
        target.mLlZjFondBtn = null;
        target.mRecyclerview = null;
        target.mLlAllSearch = null;
        target.mRlSearch = null;
        target.mIvTop = null;
    }
}
