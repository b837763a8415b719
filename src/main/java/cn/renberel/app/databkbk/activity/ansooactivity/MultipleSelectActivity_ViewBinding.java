/*
 * Binds five views of a MultipleSelectActivity and routes clicks on the back and save views to the
 * activity's onViewClicked. Those two views are kept here so unbind can remove their listeners.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {
  private MultipleSelectActivity target;

  /**
   * Saved so unbind can detach the back listener; viewTvSave below does the same for the save
   * view.
   */
  private View viewLlBack;

  private View viewTvSave;

  @UiThread
  public MultipleSelectActivity_ViewBinding(MultipleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSelectActivity_ViewBinding(final MultipleSelectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the listener, and the description names both
    // so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    // Clicks are debounced by ButterKnife's listener; back and save clicks both reach the same
    // handler, each passing its own view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a later unbind fails the check above instead of
    // running twice.
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;

    // Listeners come off after the fields; both must be removed, since each one captured the
    // activity when it was set.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
