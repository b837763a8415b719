/*
 * Binds views from D_SearchPersonActivity's window into the activity's fields with Butter Knife,
 * and sends clicks on two of them to its onClick. The constructor looks each view up by id and
 * stores it on the target, keeping its own references to the two clickable views. unbind undoes
 * this, nulling each field it set and removing both listeners, and a second call throws.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.AutoSwitchLineViewGroup;

public class D_SearchPersonActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which relies on this to reject a repeated call.
   */
  private D_SearchPersonActivity target;

  private View viewDeleteDtn;

  /**
   * Kept so unbind can detach this view's listener even after the target's field for it has been
   * cleared.
   */
  private View viewFastSeatchBtn;

  @UiThread
  public D_SearchPersonActivity_ViewBinding(D_SearchPersonActivity target) {
    // Lookups start at the decor view, so the window content must be inflated before this runs or
    // a required view will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_SearchPersonActivity_ViewBinding(final D_SearchPersonActivity target, View source) {
    this.target = target;

    View view;
    target.mEtFastSearchItent = Utils.findRequiredViewAsType(source, R.id.et_fast_search_itent, "field 'mEtFastSearchItent'", EditText.class);
    target.mGroupHistory = Utils.findRequiredViewAsType(source, R.id.group_history_item, "field 'mGroupHistory'", AutoSwitchLineViewGroup.class);
    target.mGroupSwitchItem = Utils.findRequiredViewAsType(source, R.id.group_switch_item, "field 'mGroupSwitchItem'", AutoSwitchLineViewGroup.class);
    target.mWgtSearchLoading = Utils.findRequiredViewAsType(source, R.id.wgt_search_loading, "field 'mWgtSearchLoading'", A_LoadingView.class);
    target.mTvNoHistoryD = Utils.findRequiredViewAsType(source, R.id.tv_NoHistory_d, "field 'mTvNoHistoryD'", TextView.class);
    // Fetched once and used twice: cast into the field and given the listener, so both refer to
    // the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_fast_seatch_btn, "field 'mTvFastSeatchBtn' and method 'onClick'");
    target.mTvFastSeatchBtn = Utils.castView(view, R.id.tv_fast_seatch_btn, "field 'mTvFastSeatchBtn'", TextView.class);
    viewFastSeatchBtn = view;
    // Clicks that arrive before the main thread runs the re-enable step posted by an earlier
    // debounced click are dropped; both buttons share the target's onClick, which receives the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete_dtn, "field 'mTvDeleteDtn' and method 'onClick'");
    target.mTvDeleteDtn = Utils.castView(view, R.id.tv_Delete_dtn, "field 'mTvDeleteDtn'", ImageView.class);
    viewDeleteDtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRlSwitch = Utils.findRequiredViewAsType(source, R.id.tv_rl_switch, "field 'mTvRlSwitch'", TextView.class);
    target.mRlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'mRlHot'", RelativeLayout.class);
    target.mSearchDetele = Utils.findRequiredViewAsType(source, R.id.search_detele_page, "field 'mSearchDetele'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    D_SearchPersonActivity target = this.target;
    // A second unbind throws here, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFastSearchItent = null;
    target.mGroupHistory = null;
    target.mGroupSwitchItem = null;
    target.mWgtSearchLoading = null;
    target.mTvNoHistoryD = null;
    target.mTvFastSeatchBtn = null;
    target.mTvDeleteDtn = null;
    target.mTvRlSwitch = null;
    target.mRlHot = null;
    target.mSearchDetele = null;

    // The anonymous listeners hold the target activity, so detaching them stops the views from
    // keeping it reachable after unbind.
    viewFastSeatchBtn.setOnClickListener(null);
    viewFastSeatchBtn = null;
    viewDeleteDtn.setOnClickListener(null);
    viewDeleteDtn = null;
  }
}
