/*
 * Binds views from D_StartSearchActivity's window into the activity's fields with Butter Knife,
 * and routes clicks on five views to its onViewClicked. One clickable view is also stored as a
 * field; the other four are bound only for their clicks and get no field on the target. The
 * binding keeps its own reference to each of the five clickable views, so unbind can detach their
 * listeners after nulling the fields; a second unbind throws.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.AutoSwitchLineViewGroup;

public class D_StartSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to reject a repeated call.
   */
  private D_StartSearchActivity target;

  /**
   * This and the following references are the binding's only handle on the four click-only views,
   * since the target has no fields for them.
   */
  private View viewSearchRedianBtn;

  private View viewFastSeatchBtn;

  private View viewSearchQiyeBtn;

  private View viewSearchRenBtn;

  private View viewDeleteDtn;

  @UiThread
  public D_StartSearchActivity_ViewBinding(D_StartSearchActivity target) {
    // Lookups begin at the decor view, so the window content must be inflated first or a required
    // view will be missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_StartSearchActivity_ViewBinding(final D_StartSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class.
    target.mEtFastSearchItent = Utils.findRequiredViewAsType(source, R.id.et_fast_search_itent, "field 'mEtFastSearchItent'", EditText.class);
    // The same view instance is stored in the field and given the listener, so both refer to one
    // button.
    view = Utils.findRequiredView(source, R.id.tv_fast_seatch_btn, "field 'mTvFastSeatchBtn' and method 'onViewClicked'");
    target.mTvFastSeatchBtn = Utils.castView(view, R.id.tv_fast_seatch_btn, "field 'mTvFastSeatchBtn'", TextView.class);
    viewFastSeatchBtn = view;
    // The debouncing listener drops a click that comes before the main thread runs the re-enable
    // step from the previous debounced click; every clickable view here calls onViewClicked with
    // itself, so the target must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGroupHistoryItem = Utils.findRequiredViewAsType(source, R.id.group_history_item, "field 'mGroupHistoryItem'", AutoSwitchLineViewGroup.class);
    target.mTvNoHistoryD = Utils.findRequiredViewAsType(source, R.id.tv_NoHistory_d, "field 'mTvNoHistoryD'", TextView.class);
    target.mTvRlSwitch = Utils.findRequiredViewAsType(source, R.id.tv_rl_switch, "field 'mTvRlSwitch'", TextView.class);
    target.mGroupSwitchItem = Utils.findRequiredViewAsType(source, R.id.group_switch_item, "field 'mGroupSwitchItem'", AutoSwitchLineViewGroup.class);
    target.mWgtSearchLoading = Utils.findRequiredViewAsType(source, R.id.wgt_search_loading, "field 'mWgtSearchLoading'", A_LoadingView.class);
    target.mSearchDetele = Utils.findRequiredViewAsType(source, R.id.search_detele_page, "field 'mSearchDetele'", ImageView.class);
    // Bound only for its click: the description names just the method, and nothing on the target
    // is assigned.
    view = Utils.findRequiredView(source, R.id.ll_search_qiye_btn, "method 'onViewClicked'");
    viewSearchQiyeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_ren_btn, "method 'onViewClicked'");
    viewSearchRenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_redian_btn, "method 'onViewClicked'");
    viewSearchRedianBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete_dtn, "method 'onViewClicked'");
    viewDeleteDtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    D_StartSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFastSearchItent = null;
    target.mTvFastSeatchBtn = null;
    target.mGroupHistoryItem = null;
    target.mTvNoHistoryD = null;
    target.mTvRlSwitch = null;
    target.mGroupSwitchItem = null;
    target.mWgtSearchLoading = null;
    target.mSearchDetele = null;

    // The five listeners each capture the target activity, so removing them keeps these views from
    // holding it after unbind.
    viewFastSeatchBtn.setOnClickListener(null);
    viewFastSeatchBtn = null;
    viewSearchQiyeBtn.setOnClickListener(null);
    viewSearchQiyeBtn = null;
    viewSearchRenBtn.setOnClickListener(null);
    viewSearchRenBtn = null;
    viewSearchRedianBtn.setOnClickListener(null);
    viewSearchRedianBtn = null;
    viewDeleteDtn.setOnClickListener(null);
    viewDeleteDtn = null;
  }
}
