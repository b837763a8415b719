/*
 * Binds views from D_WebviewYSZActivity's window into the activity's fields with Butter Knife, and
 * routes clicks on two of them to its onClick. The constructor finds each view by id and stores it
 * on the target, keeping its own references to the two clickable views. unbind nulls all eleven
 * fields, removes both listeners, and throws if called again.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class D_WebviewYSZActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already unbound.
   */
  private D_WebviewYSZActivity target;

  /**
   * Held so unbind can detach the listener on this view after the target's field for it is nulled.
   */
  private View viewBack;

  private View viewFinsh;

  @UiThread
  public D_WebviewYSZActivity_ViewBinding(D_WebviewYSZActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_WebviewYSZActivity_ViewBinding(final D_WebviewYSZActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent or the view is not
    // a WebView; unbind later only clears this reference and does not call anything on the
    // WebView.
    target.mWebvYszCentint = Utils.findRequiredViewAsType(source, R.id.webv_ysz_centint, "field 'mWebvYszCentint'", WebView.class);
    target.mTvTitleWeb = Utils.findRequiredViewAsType(source, R.id.tv_title_web, "field 'mTvTitleWeb'", TextView.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
    // One lookup feeds both the field and the listener, so they refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewBack = view;
    // Clicks that come before the main thread runs the re-enable step posted by the previous
    // debounced click are ignored, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finsh, "field 'mTvFinsh' and method 'onClick'");
    target.mTvFinsh = Utils.castView(view, R.id.tv_finsh, "field 'mTvFinsh'", TextView.class);
    viewFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mRlShareBtn = Utils.findRequiredViewAsType(source, R.id.rl_share_btn, "field 'mRlShareBtn'", RelativeLayout.class);
    target.mLlTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_root, "field 'mLlTopRoot'", LinearLayout.class);
    target.mLlTransparencyBack = Utils.findRequiredViewAsType(source, R.id.ll_transparency_back, "field 'mLlTransparencyBack'", RelativeLayout.class);
    target.mRlTransparencyShare = Utils.findRequiredViewAsType(source, R.id.rl_transparency_share, "field 'mRlTransparencyShare'", RelativeLayout.class);
    target.mRlTransparencyTop = Utils.findRequiredViewAsType(source, R.id.rl_transparency_top, "field 'mRlTransparencyTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    D_WebviewYSZActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebvYszCentint = null;
    target.mTvTitleWeb = null;
    target.mMyProgressBar = null;
    target.mLlBack = null;
    target.mTvFinsh = null;
    target.mRlLoad = null;
    target.mRlShareBtn = null;
    target.mLlTopRoot = null;
    target.mLlTransparencyBack = null;
    target.mRlTransparencyShare = null;
    target.mRlTransparencyTop = null;

    // Each listener captures the target activity, so it is removed to keep these views from
    // holding the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFinsh.setOnClickListener(null);
    viewFinsh = null;
  }
}
