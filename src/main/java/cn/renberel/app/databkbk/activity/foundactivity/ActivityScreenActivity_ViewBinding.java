/*
 * Looks up four views of an activity's layout by id and stores them, cast to their declared types,
 * in the activity's fields. unbind nulls them again and throws if it runs a second time.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ActivityScreenActivity_ViewBinding implements Unbinder {
    private ActivityScreenActivity target;

    @UiThread
    public ActivityScreenActivity_ViewBinding(ActivityScreenActivity target) {
        // The window's decor view is the search root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityScreenActivity_ViewBinding(ActivityScreenActivity target, View source) {
        this.target = target;

        // Required lookups throw at bind time if an id is missing or the view is of another class,
        // naming the field in the message.
        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        target.mTvOkBtn = Utils.findRequiredViewAsType(source, R.id.tv_ok_btn, "field 'mTvOkBtn'", TextView.class);
        // Expects the plain support RecyclerView here, not a pull-to-refresh subclass.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this before clearing the fields makes a repeated unbind fail the check above.
        this.target = null;

        target.mLlBackBtn = null;
        target.mTvOkBtn = null;
        target.mRecyclerview = null;
        target.mRlLoad = null;
    }
}
