/*
 * Binds the back row, removable list, loading overlay and title of an ActivityRemindActivity to
 * its fields, and nulls the same four in unbind; each id is found on its own, so the lookup order
 * does not matter.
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
import cn.renberel.app.view.RefreshAndRemoveRecyclerView;

public class ActivityRemindActivity_ViewBinding implements Unbinder {
    private ActivityRemindActivity target;

    @UiThread
    public ActivityRemindActivity_ViewBinding(ActivityRemindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRemindActivity_ViewBinding(ActivityRemindActivity target, View source) {
        this.target = target;

        // A required lookup throws an exception that quotes the field description if the id is
        // absent or the view is not of the given class, so a layout change shows up at bind time.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RefreshAndRemoveRecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields turns a second unbind into the
        // IllegalStateException above instead of a silent repeat.
        this.target = null;

        target.mLlBack = null;
        target.mRecyclerview = null;
        target.mRlLoad = null;
        target.mTvTitle = null;
    }
}
