/*
 * Binds seven views of the hotspot search screen into fields of D_HotspotSearchActivity: the back
 * row, the search field text, search buttons, a pull-to-refresh list, containers and a top icon.
 * unbind releases the same seven. No click listeners are attached here.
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

public class D_HotspotSearchActivity_ViewBinding implements Unbinder {
    private D_HotspotSearchActivity target;

    @UiThread
    public D_HotspotSearchActivity_ViewBinding(D_HotspotSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public D_HotspotSearchActivity_ViewBinding(D_HotspotSearchActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup throw, with the quoted field
        // name in the message.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvSearchField = Utils.findRequiredViewAsType(source, R.id.tv_search_field, "field 'mTvSearchField'", TextView.class);
        target.mLlZjFondBtn = Utils.findRequiredViewAsType(source, R.id.ll_zj_fond_btn, "field 'mLlZjFondBtn'", LinearLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mLlAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'mLlAllSearch'", LinearLayout.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        D_HotspotSearchActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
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
