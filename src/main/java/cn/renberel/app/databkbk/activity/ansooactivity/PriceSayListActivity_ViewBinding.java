/*
 * Looks up eleven views of PriceSayListActivity's inflated layout by id and stores each one, cast
 * to its declared type, into the activity's own fields. unbind later sets those same fields back
 * to null. No click listeners are attached here, so the only state this binding holds is the
 * activity reference. It must be constructed after the layout is in place, because any id that
 * cannot be found, or whose view has another class, makes the lookup throw instead of leaving a
 * null field.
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
import cn.renberel.app.view.ListenerWebView;
import cn.renberel.app.view.MyListenerScrollView;

public class PriceSayListActivity_ViewBinding implements Unbinder {
  private PriceSayListActivity target;

  @UiThread
  public PriceSayListActivity_ViewBinding(PriceSayListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceSayListActivity_ViewBinding(PriceSayListActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the view is missing or cannot be
    // cast to the requested class.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTltle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTltle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvWebTitile = Utils.findRequiredViewAsType(source, R.id.tv_web_titile, "field 'mTvWebTitile'", TextView.class);
    target.mLlTitleHeit = Utils.findRequiredViewAsType(source, R.id.ll_title_heit, "field 'mLlTitleHeit'", LinearLayout.class);
    target.mWebvTopiceCentint = Utils.findRequiredViewAsType(source, R.id.webv_topice_centint, "field 'mWebvTopiceCentint'", ListenerWebView.class);
    target.mScvMain = Utils.findRequiredViewAsType(source, R.id.scv_main, "field 'mScvMain'", MyListenerScrollView.class);
    target.mIvShareBtn = Utils.findRequiredViewAsType(source, R.id.iv_share_btn, "field 'mIvShareBtn'", ImageView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceSayListActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity even if the caller
    // keeps holding this Unbinder.
    this.target = null;

    target.mLlBack = null;
    target.mTvTltle = null;
    target.mTvType = null;
    target.mTvRead = null;
    target.mRlLoad = null;
    target.mTvWebTitile = null;
    target.mLlTitleHeit = null;
    target.mWebvTopiceCentint = null;
    target.mScvMain = null;
    target.mIvShareBtn = null;
    target.mIvTop = null;
  }
}
