/*
 * Looks up four views of an ActionApplyActivity by resource id and stores them in the activity's
 * fields, then sets those fields back to null in unbind. Create each binding after the layout is
 * in place, and call unbind at most once, since a second call throws.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class ActionApplyActivity_ViewBinding implements Unbinder {
    private ActionApplyActivity target;

    @UiThread
    public ActionApplyActivity_ViewBinding(ActionApplyActivity target) {
        // Searching from the window's decor view covers the whole content layout, so this overload
        // only works once the activity's layout has been set; otherwise the first required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionApplyActivity_ViewBinding(ActionApplyActivity target, View source) {
        this.target = target;

        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBackBtn = null;
        target.mTvTitle = null;
        target.mRecyclerview = null;
        target.mRlLoad = null;
    }
}
