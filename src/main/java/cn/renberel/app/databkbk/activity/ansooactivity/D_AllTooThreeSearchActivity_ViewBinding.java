/*
 * Binds a D_AllTooThreeSearchActivity's views to its fields: the same seven ids and types as in
 * D_AllSearchActivity's binding, plus a RadioGroup, a HorizontalScrollView and a ViewPager. No
 * listeners are attached, so coordinating the radio group, scroll view and pager is left to the
 * activity. unbind nulls all ten fields and throws if it is called twice.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class D_AllTooThreeSearchActivity_ViewBinding implements Unbinder {
  private D_AllTooThreeSearchActivity target;

  @UiThread
  public D_AllTooThreeSearchActivity_ViewBinding(D_AllTooThreeSearchActivity target) {
    // Binding against the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_AllTooThreeSearchActivity_ViewBinding(D_AllTooThreeSearchActivity target, View source) {
    this.target = target;

    // These first seven lookups match D_AllSearchActivity's binding id for id, so both layouts
    // must keep these ids with the same view types.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvSearchField = Utils.findRequiredViewAsType(source, R.id.tv_search_field, "field 'mTvSearchField'", TextView.class);
    target.mLlZjFondBtn = Utils.findRequiredViewAsType(source, R.id.ll_zj_fond_btn, "field 'mLlZjFondBtn'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mLlAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'mLlAllSearch'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    // The three added views are type-checked like the others; a layout missing any of them makes
    // binding throw.
    target.mRgChannel = Utils.findRequiredViewAsType(source, R.id.rgChannel, "field 'mRgChannel'", RadioGroup.class);
    target.mHvChannel = Utils.findRequiredViewAsType(source, R.id.hvChannel, "field 'mHvChannel'", HorizontalScrollView.class);
    // The ViewPager is only looked up; adapters and page-change handling are not wired here.
    target.mVpNewsList = Utils.findRequiredViewAsType(source, R.id.vpNewsList, "field 'mVpNewsList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    D_AllTooThreeSearchActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvSearchField = null;
    target.mLlZjFondBtn = null;
    target.mRecyclerview = null;
    target.mLlAllSearch = null;
    target.mRlSearch = null;
    target.mIvTop = null;
    // The three added fields are nulled along with the shared seven, releasing the pager and its
    // siblings from the activity.
    target.mRgChannel = null;
    target.mHvChannel = null;
    target.mVpNewsList = null;
  }
}
