/*
 * Binds seven views of an activity's layout into the activity's fields, including a
 * PullToRefreshRecyclerView, and nulls them on unbind. Each lookup casts its view and fails at
 * bind time if the view is missing or of another class. The activity reference is the only state,
 * and unbind can run once per binding.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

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

public class FoundActivityTagsActivity_ViewBinding implements Unbinder {
    private FoundActivityTagsActivity target;

    @UiThread
    public FoundActivityTagsActivity_ViewBinding(FoundActivityTagsActivity target) {
        // Uses the whole window, through its decor view, as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoundActivityTagsActivity_ViewBinding(FoundActivityTagsActivity target, View source) {
        this.target = target;

        // The id is RecyclerView with capitals, so the layout must declare it exactly that way.
        // The view must be the app's PullToRefreshRecyclerView or a subclass.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
        // The field name mRlloading differs from the id rl_load. The quoted name in any error
        // refers to the field, not the id.
        target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        target.mTvTagNumb = Utils.findRequiredViewAsType(source, R.id.tv_tag_numb, "field 'mTvTagNumb'", TextView.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        // Stored as a LinearLayout, so the cast throws at bind time if the layout uses another
        // type for this id.
        target.mLlNomorlItme = Utils.findRequiredViewAsType(source, R.id.ll_nomorl_itme, "field 'mLlNomorlItme'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundActivityTagsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that a repeated unbind fails the check.
        this.target = null;

        target.mRecyclerView = null;
        target.mRlloading = null;
        target.mLlBackBtn = null;
        target.mTvTagNumb = null;
        target.mIvTop = null;
        target.mTvTitleName = null;
        target.mLlNomorlItme = null;
    }
}
