/*
 * Binds eight views of AddMainProductActivity into the activity's fields: an expandable list, two
 * RecyclerViews, a save text, a show row, a back row, a loading overlay and a title. Unbind sets
 * the same eight to null. This binding attaches no click listeners, so it keeps no reference to
 * the activity beyond the stored target.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class AddMainProductActivity_ViewBinding implements Unbinder {
    private AddMainProductActivity target;

    @UiThread
    public AddMainProductActivity_ViewBinding(AddMainProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMainProductActivity_ViewBinding(AddMainProductActivity target, View source) {
        this.target = target;

        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.mExpandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandablelistview'", ExpandableListView.class);
        // The top and bottom lists are both plain RecyclerView and differ only by id, so swapping
        // recyclerview_top and recyclerview_bottom in the layout would bind them crosswise without
        // any error.
        target.mRecyclerviewTop = Utils.findRequiredViewAsType(source, R.id.recyclerview_top, "field 'mRecyclerviewTop'", RecyclerView.class);
        target.mRecyclerviewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerviewBottom'", RecyclerView.class);
        target.mLlShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLlShow'", LinearLayout.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled first. The resets below still
        // reach the activity, while any later unbind sees null and throws.
        AddMainProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvSave = null;
        target.mExpandablelistview = null;
        target.mRecyclerviewTop = null;
        target.mRecyclerviewBottom = null;
        target.mLlShow = null;
        target.mRlLoad = null;
        target.mTvTitle = null;
    }
}
