/*
 * Connects OrderDetailsActivity's view fields to the views in its layout and sends clicks on six
 * of them to the activity's single onViewClicked method. The constructor looks up every id inside
 * the source view and stores each typed view directly in an activity field. For each clickable
 * view it also keeps its own reference, so that unbind can detach the listener later. unbind
 * undoes all of this exactly once: it nulls every field it set, clears the six listeners, and
 * leaves the binding holding nothing.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected and rejected.
   */
  private OrderDetailsActivity target;

  /**
   * The six View fields below hold the clickable views so that unbind can still reach them to
   * remove listeners. unbind nulls the activity's own fields first, so these copies are the only
   * remaining path to those views.
   */
  private View llBackView;

  private View rlSessionView;

  private View rlManagerNameBtn1View;

  private View rlManagerNameBtn2View;

  private View rlManagerNameBtn5View;

  private View btNextstepBtnView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // One shared variable serves every clickable view in turn. It holds the found view while it is
    // cast into the activity field, saved for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicking after the previous one. Two rapid taps therefore produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked. The View passed in is the only thing that
        // tells back, session, manager rows 1, 2 and 5 and the next-step button apart.
        target.onViewClicked(v);
      }
    });
    target.mIvLineitemIcon = Utils.findRequiredViewAsType(source, R.id.iv_lineitem_icon, "field 'mIvLineitemIcon'", ImageView.class);
    target.mTvLineitemState = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_state, "field 'mTvLineitemState'", TextView.class);
    target.mTvLineitemContent = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_content, "field 'mTvLineitemContent'", TextView.class);
    target.mTvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'", TextView.class);
    target.mTvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'mTvCreatetime'", TextView.class);
    target.mTvSessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_session_title, "field 'mTvSessionTitle'", TextView.class);
    target.mTvSessionContent = Utils.findRequiredViewAsType(source, R.id.tv_session_content, "field 'mTvSessionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_session, "field 'mRlSession' and method 'onViewClicked'");
    target.mRlSession = Utils.castView(view, R.id.rl_session, "field 'mRlSession'", RelativeLayout.class);
    rlSessionView = view;
    // Same pattern as the back view: find, cast into the field, keep for unbind, attach a
    // debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mDetaileTitleEditName1 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name1, "field 'mDetaileTitleEditName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn1, "field 'mRlManagerNameBtn1' and method 'onViewClicked'");
    target.mRlManagerNameBtn1 = Utils.castView(view, R.id.rl_manager_name_btn1, "field 'mRlManagerNameBtn1'", RelativeLayout.class);
    rlManagerNameBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mDetaileTitleEditName2 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name2, "field 'mDetaileTitleEditName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn2, "field 'mRlManagerNameBtn2' and method 'onViewClicked'");
    target.mRlManagerNameBtn2 = Utils.castView(view, R.id.rl_manager_name_btn2, "field 'mRlManagerNameBtn2'", RelativeLayout.class);
    rlManagerNameBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mDetaileTitleEditName3 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name3, "field 'mDetaileTitleEditName3'", TextView.class);
    // Manager rows 3, 4 and 6 are only looked up, unlike rows 1, 2 and 5. Clicks on them therefore
    // never reach onViewClicked through this binding.
    target.mRlManagerNameBtn3 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn3, "field 'mRlManagerNameBtn3'", RelativeLayout.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mDetaileTitleEditName4 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name4, "field 'mDetaileTitleEditName4'", TextView.class);
    target.mRlManagerNameBtn4 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn4, "field 'mRlManagerNameBtn4'", RelativeLayout.class);
    target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'mTvName5'", TextView.class);
    target.mDetaileTitleEditName5 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name5, "field 'mDetaileTitleEditName5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn5, "field 'mRlManagerNameBtn5' and method 'onViewClicked'");
    target.mRlManagerNameBtn5 = Utils.castView(view, R.id.rl_manager_name_btn5, "field 'mRlManagerNameBtn5'", RelativeLayout.class);
    rlManagerNameBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next-step Button follows the same four steps. Its field is typed Button, so castView
    // rejects any other view class under this id.
    view = Utils.findRequiredView(source, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn' and method 'onViewClicked'");
    target.mBtNextstepBtn = Utils.castView(view, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn'", Button.class);
    btNextstepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on get no click handling and are plain typed lookups.
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'mTvName6'", TextView.class);
    target.mDetaileTitleEditName6 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name6, "field 'mDetaileTitleEditName6'", TextView.class);
    target.mRlManagerNameBtn6 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn6, "field 'mRlManagerNameBtn6'", RelativeLayout.class);
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared before any other work. A second call
    // then sees null and throws instead of running the clean-up twice. @CallSuper requires any
    // subclass that overrides unbind to call this version.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer references these views
    // once unbound. A field added to the constructor needs a matching line here.
    target.mLlBack = null;
    target.mIvLineitemIcon = null;
    target.mTvLineitemState = null;
    target.mTvLineitemContent = null;
    target.mTvOrdernumber = null;
    target.mTvCreatetime = null;
    target.mTvSessionTitle = null;
    target.mTvSessionContent = null;
    target.mRlSession = null;
    target.mTvName1 = null;
    target.mDetaileTitleEditName1 = null;
    target.mRlManagerNameBtn1 = null;
    target.mTvName2 = null;
    target.mDetaileTitleEditName2 = null;
    target.mRlManagerNameBtn2 = null;
    target.mTvName3 = null;
    target.mDetaileTitleEditName3 = null;
    target.mRlManagerNameBtn3 = null;
    target.mTvName4 = null;
    target.mDetaileTitleEditName4 = null;
    target.mRlManagerNameBtn4 = null;
    target.mTvName5 = null;
    target.mDetaileTitleEditName5 = null;
    target.mRlManagerNameBtn5 = null;
    target.mBtNextstepBtn = null;
    target.mRlLoad = null;
    target.mTextView4 = null;
    target.mRecyclerview = null;
    target.mTvName6 = null;
    target.mDetaileTitleEditName6 = null;
    target.mRlManagerNameBtn6 = null;
    target.mLlBottomRoot = null;

    // Each anonymous listener holds the final target. Removing the listeners stops the views from
    // calling into the activity after unbind, and nulling the saved reference leaves the binding
    // holding no views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSessionView.setOnClickListener(null);
    rlSessionView = null;
    rlManagerNameBtn1View.setOnClickListener(null);
    rlManagerNameBtn1View = null;
    rlManagerNameBtn2View.setOnClickListener(null);
    rlManagerNameBtn2View = null;
    rlManagerNameBtn5View.setOnClickListener(null);
    rlManagerNameBtn5View = null;
    btNextstepBtnView.setOnClickListener(null);
    btNextstepBtnView = null;
  }
}
