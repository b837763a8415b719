/*
 * Binds ConnectionLeadTwoActivity's layout: three text-and-layout pairs (yl, gxl, ful/fl), a
 * position TextView, a RecyclerView, and a DrawerLayout whose right menu holds a list, a title, an
 * OK button and a SideBar. Seventeen views are stored in activity fields. Eight controls send
 * clicks to target.onViewClicked(View): the menu OK and menu back buttons, the back, skip and next
 * buttons, and one delete button per pair. The binder keeps those eight views privately, so
 * unbind() can remove their listeners after nulling all seventeen fields.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.spell.SideBar;

public class ConnectionLeadTwoActivity_ViewBinding implements Unbinder {
  private ConnectionLeadTwoActivity target;

  /**
   * Click-only view references, held so unbind() can call setOnClickListener(null) on each one.
   */
  private View viewTvOkBtnMune;

  private View viewLlBackBtn;

  private View viewTvSkipBtn;

  private View viewIvYlDeletBtn;

  private View viewIvGxlDeletBtn;

  private View viewIvFulDeletBtn;

  private View viewLlNextBtn;

  private View viewLlBackBtnMune;

  @UiThread
  public ConnectionLeadTwoActivity_ViewBinding(ConnectionLeadTwoActivity target) {
    // Looks up in the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionLeadTwoActivity_ViewBinding(final ConnectionLeadTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fields are filled in this order. Every lookup is required, so if any id is missing,
    // construction throws and later fields stay unset.
    target.mTvYlBig = Utils.findRequiredViewAsType(source, R.id.tv_yl_big, "field 'mTvYlBig'", TextView.class);
    target.mRlYlBig = Utils.findRequiredViewAsType(source, R.id.rl_yl_big, "field 'mRlYlBig'", RelativeLayout.class);
    target.mTvGxlBig = Utils.findRequiredViewAsType(source, R.id.tv_gxl_big, "field 'mTvGxlBig'", TextView.class);
    target.mRlGxlBig = Utils.findRequiredViewAsType(source, R.id.rl_gxl_big, "field 'mRlGxlBig'", RelativeLayout.class);
    target.mTvFulBig = Utils.findRequiredViewAsType(source, R.id.tv_ful_big, "field 'mTvFulBig'", TextView.class);
    target.mRlFlBig = Utils.findRequiredViewAsType(source, R.id.rl_fl_big, "field 'mRlFlBig'", RelativeLayout.class);
    target.mTvPositionNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_position_num_two, "field 'mTvPositionNumTwo'", TextView.class);
    // The id relative_twolead must resolve to a RecyclerView, or the cast throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.relative_twolead, "field 'mRecyclerView'", RecyclerView.class);
    // The drawer and the views inside menu_layout_right are found in the same decor view as the
    // main content. The menu views are therefore bound even while the drawer is closed.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRLmenuRigat = Utils.findRequiredViewAsType(source, R.id.menu_layout_right, "field 'mRLmenuRigat'", LinearLayout.class);
    target.mMenulistRright = Utils.findRequiredViewAsType(source, R.id.menu_listView_r, "field 'mMenulistRright'", RecyclerView.class);
    target.mTvTtitleMenue = Utils.findRequiredViewAsType(source, R.id.tv_title_menue, "field 'mTvTtitleMenue'", TextView.class);
    // The menu OK button is both a field and a click source. It is found once and then cast, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_ok_btn_mune, "field 'mTvOkMenue' and method 'onViewClicked'");
    target.mTvOkMenue = Utils.castView(view, R.id.tv_ok_btn_mune, "field 'mTvOkMenue'", TextView.class);
    viewTvOkBtnMune = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right_mune must be the app's SideBar class; any other view type fails the cast.
    target.mRightLineMune = Utils.findRequiredViewAsType(source, R.id.tv_right_mune, "field 'mRightLineMune'", SideBar.class);
    // The three run TextViews are display-only and receive no listeners.
    target.mTvYlRun = Utils.findRequiredViewAsType(source, R.id.tv_yuanliao_run, "field 'mTvYlRun'", TextView.class);
    target.mTvgxlRun = Utils.findRequiredViewAsType(source, R.id.tv_gaixingliao_run, "field 'mTvgxlRun'", TextView.class);
    target.mFlRun = Utils.findRequiredViewAsType(source, R.id.tv_fuliao_run, "field 'mFlRun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "method 'onViewClicked'");
    viewLlBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_btn, "method 'onViewClicked'");
    viewTvSkipBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three delete buttons report to the same onViewClicked(View), which must check the
    // clicked view to know which one was pressed.
    view = Utils.findRequiredView(source, R.id.iv_yl_delet_btn, "method 'onViewClicked'");
    viewIvYlDeletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gxl_delet_btn, "method 'onViewClicked'");
    viewIvGxlDeletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ful_delet_btn, "method 'onViewClicked'");
    viewIvFulDeletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_btn, "method 'onViewClicked'");
    viewLlNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_back_btn_mune is a separate id from ll_back_btn, so onViewClicked receives distinct views
    // for the two back controls.
    view = Utils.findRequiredView(source, R.id.ll_back_btn_mune, "method 'onViewClicked'");
    viewLlBackBtnMune = view;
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
    ConnectionLeadTwoActivity target = this.target;
    // A second unbind() throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these seventeen fields sees null.
    target.mTvYlBig = null;
    target.mRlYlBig = null;
    target.mTvGxlBig = null;
    target.mRlGxlBig = null;
    target.mTvFulBig = null;
    target.mRlFlBig = null;
    target.mTvPositionNumTwo = null;
    target.mRecyclerView = null;
    target.mDrawerLayout = null;
    target.mRLmenuRigat = null;
    target.mMenulistRright = null;
    target.mTvTtitleMenue = null;
    target.mTvOkMenue = null;
    target.mRightLineMune = null;
    target.mTvYlRun = null;
    target.mTvgxlRun = null;
    target.mFlRun = null;

    // Listeners are cleared in the order the views were bound. Each anonymous listener holds the
    // activity, so a view that outlived the unbind would otherwise keep it reachable.
    viewTvOkBtnMune.setOnClickListener(null);
    viewTvOkBtnMune = null;
    viewLlBackBtn.setOnClickListener(null);
    viewLlBackBtn = null;
    viewTvSkipBtn.setOnClickListener(null);
    viewTvSkipBtn = null;
    viewIvYlDeletBtn.setOnClickListener(null);
    viewIvYlDeletBtn = null;
    viewIvGxlDeletBtn.setOnClickListener(null);
    viewIvGxlDeletBtn = null;
    viewIvFulDeletBtn.setOnClickListener(null);
    viewIvFulDeletBtn = null;
    viewLlNextBtn.setOnClickListener(null);
    viewLlNextBtn = null;
    viewLlBackBtnMune.setOnClickListener(null);
    viewLlBackBtnMune = null;
  }
}
