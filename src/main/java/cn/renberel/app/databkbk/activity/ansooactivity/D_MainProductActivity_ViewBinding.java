/*
 * Binds the back row, the pull-to-refresh list and the loading container of D_MainProductActivity
 * to its fields, attaches no listeners, and clears the fields on unbind. The constructor lookups
 * fail fast if the layout lacks any of the three ids.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class D_MainProductActivity_ViewBinding implements Unbinder {
    private D_MainProductActivity target;

    @UiThread
    public D_MainProductActivity_ViewBinding(D_MainProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public D_MainProductActivity_ViewBinding(D_MainProductActivity target, View source) {
        this.target = target;

        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        D_MainProductActivity target = this.target;
        // Only one unbind is allowed; the second sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mRecyclerview = null;
        target.mRlLoad = null;
    }
}
