/*
 * Binds the 29 views of MyMangerActivity's layout into the activity's fields and nulls them again
 * in unbind. The views are a RoundImageView, name and phone text, eight numbered rows, a Button,
 * back and info-update containers, and rl_load. No listeners are attached here, so any click
 * handling for the rows or buttons lives elsewhere. Lookups run in the order written and stop at
 * the first missing or mistyped view. That means the failure points at the earliest broken id, not
 * necessarily the only one.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

/**
 * Implements Unbinder. The only state it holds is the activity reference.
 */
public class MyMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private MyMangerActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be installed.
   */
  @UiThread
  public MyMangerActivity_ViewBinding(MyMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field directly on the activity. Each id must exist under source with the stated
   * class, or ButterKnife throws with the field named in the message.
   */
  @UiThread
  public MyMangerActivity_ViewBinding(MyMangerActivity target, View source) {
    this.target = target;

    // RoundImageView is the app's own view class. riv_icon must resolve to it or a subclass, or
    // the type check throws.
    target.mRivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'mRivIcon'", RoundImageView.class);
    target.mTvMyname = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyname'", TextView.class);
    target.mTvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'mTvMyPhone'", TextView.class);
    // Rows 1 to 8 each bind a TextView and a RelativeLayout root. Only rows 3 to 8 also bind an
    // ImageView icon.
    target.mTvLine1Text = Utils.findRequiredViewAsType(source, R.id.tv_line1_text, "field 'mTvLine1Text'", TextView.class);
    target.mRlLine1Root = Utils.findRequiredViewAsType(source, R.id.rl_line1_root, "field 'mRlLine1Root'", RelativeLayout.class);
    target.mTvLine2Text = Utils.findRequiredViewAsType(source, R.id.tv_line2_text, "field 'mTvLine2Text'", TextView.class);
    target.mRlLine2Root = Utils.findRequiredViewAsType(source, R.id.rl_line2_root, "field 'mRlLine2Root'", RelativeLayout.class);
    target.mTvLine3Text = Utils.findRequiredViewAsType(source, R.id.tv_line3_text, "field 'mTvLine3Text'", TextView.class);
    target.mRlLine3Root = Utils.findRequiredViewAsType(source, R.id.rl_line3_root, "field 'mRlLine3Root'", RelativeLayout.class);
    target.mTvLine4Text = Utils.findRequiredViewAsType(source, R.id.tv_line4_text, "field 'mTvLine4Text'", TextView.class);
    target.mRlLine4Root = Utils.findRequiredViewAsType(source, R.id.rl_line4_root, "field 'mRlLine4Root'", RelativeLayout.class);
    // Icons start with row 5 here. The icons for rows 3 and 4 are bound further down.
    target.mIvLine5Icon = Utils.findRequiredViewAsType(source, R.id.iv_line5_icon, "field 'mIvLine5Icon'", ImageView.class);
    target.mTvLine5Text = Utils.findRequiredViewAsType(source, R.id.tv_line5_text, "field 'mTvLine5Text'", TextView.class);
    target.mRlLine5Root = Utils.findRequiredViewAsType(source, R.id.rl_line5_root, "field 'mRlLine5Root'", RelativeLayout.class);
    target.mIvLine6Icon = Utils.findRequiredViewAsType(source, R.id.iv_line6_icon, "field 'mIvLine6Icon'", ImageView.class);
    target.mTvLine6Text = Utils.findRequiredViewAsType(source, R.id.tv_line6_text, "field 'mTvLine6Text'", TextView.class);
    target.mRlLine6Root = Utils.findRequiredViewAsType(source, R.id.rl_line6_root, "field 'mRlLine6Root'", RelativeLayout.class);
    target.mIvLine7Icon = Utils.findRequiredViewAsType(source, R.id.iv_line7_icon, "field 'mIvLine7Icon'", ImageView.class);
    target.mTvLine7Text = Utils.findRequiredViewAsType(source, R.id.tv_line7_text, "field 'mTvLine7Text'", TextView.class);
    target.mRlLine7Root = Utils.findRequiredViewAsType(source, R.id.rl_line7_root, "field 'mRlLine7Root'", RelativeLayout.class);
    target.mIvLine8Icon = Utils.findRequiredViewAsType(source, R.id.iv_line8_icon, "field 'mIvLine8Icon'", ImageView.class);
    target.mTvLine8Text = Utils.findRequiredViewAsType(source, R.id.tv_line8_text, "field 'mTvLine8Text'", TextView.class);
    target.mRlLine8Root = Utils.findRequiredViewAsType(source, R.id.rl_line8_root, "field 'mRlLine8Root'", RelativeLayout.class);
    target.mBtNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mBtNext'", Button.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mLlInfoUpdate = Utils.findRequiredViewAsType(source, R.id.ll_info_update, "field 'mLlInfoUpdate'", LinearLayout.class);
    // The row 3 and 4 icons are bound here, after the other fields, instead of beside their rows.
    // This order affects only which missing view is reported first.
    target.mIvLine3Icon = Utils.findRequiredViewAsType(source, R.id.iv_line3_icon, "field 'mIvLine3Icon'", ImageView.class);
    target.mIvLine4Icon = Utils.findRequiredViewAsType(source, R.id.iv_line4_icon, "field 'mIvLine4Icon'", ImageView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled before the activity's fields are cleared.
    MyMangerActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds these views
    // after unbind.
    target.mRivIcon = null;
    target.mTvMyname = null;
    target.mTvMyPhone = null;
    target.mTvLine1Text = null;
    target.mRlLine1Root = null;
    target.mTvLine2Text = null;
    target.mRlLine2Root = null;
    target.mTvLine3Text = null;
    target.mRlLine3Root = null;
    target.mTvLine4Text = null;
    target.mRlLine4Root = null;
    target.mIvLine5Icon = null;
    target.mTvLine5Text = null;
    target.mRlLine5Root = null;
    target.mIvLine6Icon = null;
    target.mTvLine6Text = null;
    target.mRlLine6Root = null;
    target.mIvLine7Icon = null;
    target.mTvLine7Text = null;
    target.mRlLine7Root = null;
    target.mIvLine8Icon = null;
    target.mTvLine8Text = null;
    target.mRlLine8Root = null;
    target.mBtNext = null;
    target.mLlBack = null;
    target.mLlInfoUpdate = null;
    target.mIvLine3Icon = null;
    target.mIvLine4Icon = null;
    target.mRlLoad = null;
  }
}
