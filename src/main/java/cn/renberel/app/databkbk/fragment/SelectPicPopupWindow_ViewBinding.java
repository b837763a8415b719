/*
 * Binds a popup's list, outer layout and loading view to its fields, and sends clicks on one
 * button view to the popup's onViewClicked. That button is not stored on the target; only this
 * binding keeps it, so unbind can detach the listener.
 */
package cn.renberel.app.databkbk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
  private SelectPicPopupWindow target;

  private View viewLlCankolBtn;

  /**
   * Binds against the target window's decor view, so the ids are searched across the whole window
   * content.
   */
  @UiThread
  public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPicPopupWindow_ViewBinding(final SelectPicPopupWindow target, View source) {
    this.target = target;

    View view;
    target.mRlviewLiancxr = Utils.findRequiredViewAsType(source, R.id.rlview_liancxr, "field 'mRlviewLiancxr'", RecyclerView.class);
    target.mPopLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'mPopLayout'", LinearLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    // Looked up for its click only; the target has no field for it, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.ll_cankol_btn, "method 'onViewClicked'");
    viewLlCankolBtn = view;
    // Debouncing drops quick repeat clicks before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicPopupWindow target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlviewLiancxr = null;
    target.mPopLayout = null;
    target.mRlLoad = null;

    // The button holds the only link back to the popup through its listener, so it is cleared here
    // after the fields.
    viewLlCankolBtn.setOnClickListener(null);
    viewLlCankolBtn = null;
  }
}
