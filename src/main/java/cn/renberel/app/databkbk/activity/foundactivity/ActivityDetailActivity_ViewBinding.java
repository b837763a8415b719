/*
 * Binds nine views of an activity's layout into the activity's fields and clears them on unbind.
 * Among them are a ScrollWebView and a MyListenerScrollView. No listeners are attached here, so
 * the ll_collect_btn and ll_share_btn layouts are only stored. The activity reference is the only
 * state shared between the constructor and unbind.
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
import cn.renberel.app.control.web.ScrollWebView;
import cn.renberel.app.view.MyListenerScrollView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
    private ActivityDetailActivity target;

    @UiThread
    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
        // Passing the decor view means the layout must already be in place, or the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
        this.target = target;

        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        // Field and id names are used exactly as they stand, for example tv_tltle. A renamed id
        // breaks this lookup at bind time, with the field name in the error.
        target.mTvTltle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTltle'", TextView.class);
        // ScrollWebView and MyListenerScrollView come from the app's own packages. The cast fails
        // if the layout declares a different type.
        target.mWebvTopiceCentint = Utils.findRequiredViewAsType(source, R.id.webv_topice_centint, "field 'mWebvTopiceCentint'", ScrollWebView.class);
        target.mLlCollectBtn = Utils.findRequiredViewAsType(source, R.id.ll_collect_btn, "field 'mLlCollectBtn'", LinearLayout.class);
        target.mLlShareBtn = Utils.findRequiredViewAsType(source, R.id.ll_share_btn, "field 'mLlShareBtn'", LinearLayout.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        target.mMylistenerscrollview = Utils.findRequiredViewAsType(source, R.id.mylistenerscrollview, "field 'mMylistenerscrollview'", MyListenerScrollView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDetailActivity target = this.target;
        // Guards against unbinding twice, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvTltle = null;
        target.mWebvTopiceCentint = null;
        target.mLlCollectBtn = null;
        target.mLlShareBtn = null;
        target.mIvCollect = null;
        target.mRlLoad = null;
        target.mIvTop = null;
        target.mMylistenerscrollview = null;
    }
}
