/*
 * Binds eight views of RemarkOnActivity into its fields, including two lists.
 * recyclerview_remark_top must be the app's PullToRefreshRecyclerView, while
 * recyclerview_remark_bottom only needs to be a RecyclerView. The other six are an EditText, a
 * TextView, three LinearLayouts and a RelativeLayout. No listeners are attached, and unbind nulls
 * all eight fields once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class RemarkOnActivity_ViewBinding implements Unbinder {
  private RemarkOnActivity target;

  @UiThread
  public RemarkOnActivity_ViewBinding(RemarkOnActivity target) {
    // Lookups start from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkOnActivity_ViewBinding(RemarkOnActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Cast to the app's PullToRefreshRecyclerView, so this id must hold that class or a subclass.
    target.mRecyclerviewRemarkTop = Utils.findRequiredViewAsType(source, R.id.recyclerview_remark_top, "field 'mRecyclerviewRemarkTop'", PullToRefreshRecyclerView.class);
    // Typed as the support-library RecyclerView, so any RecyclerView subclass at this id is
    // accepted, unlike the top list.
    target.mRecyclerviewRemarkBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_remark_bottom, "field 'mRecyclerviewRemarkBottom'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mLlReleaseRemarkBtn = Utils.findRequiredViewAsType(source, R.id.ll_release_remark_btn, "field 'mLlReleaseRemarkBtn'", LinearLayout.class);
    target.mLlRemarkRoot = Utils.findRequiredViewAsType(source, R.id.ll_remark_root, "field 'mLlRemarkRoot'", LinearLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkOnActivity target = this.target;
    // Calling unbind again throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mRecyclerviewRemarkTop = null;
    target.mRecyclerviewRemarkBottom = null;
    target.mEtRemark = null;
    target.mLlReleaseRemarkBtn = null;
    target.mLlRemarkRoot = null;
    target.mRlLoad = null;
  }
}
