/*
 * ButterKnife binding for ConnectionActivity that fills twenty view fields and routes clicks from
 * eight views to the activity's single onViewClicked(View) handler. Four views (the search image
 * and the three conne layouts) are both fields and click sources. Four more (back, haunye,
 * shaixuan and paixu) are click-only. Every clickable view is also stored here, so unbind() can
 * null all twenty fields and then detach each listener.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class ConnectionActivity_ViewBinding implements Unbinder {
  private ConnectionActivity target;

  /**
   * Each of these eight views carries a click listener, and the reference lets unbind() clear it.
   */
  private View viewImSerchBtn;

  private View viewLlBackBtn;

  private View viewRlConneOne;

  private View viewRlConneTwo;

  private View viewRlConneThree;

  private View viewLlPaixuBtn;

  private View viewRlHaunyeBtn;

  private View viewRlShaixuanToBtn;

  @UiThread
  public ConnectionActivity_ViewBinding(ConnectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionActivity_ViewBinding(final ConnectionActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped so the same reference can be cast into mImSerchBtn and also receive the
    // listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.im_serch_btn, "field 'mImSerchBtn' and method 'onViewClicked'");
    target.mImSerchBtn = Utils.castView(view, R.id.im_serch_btn, "field 'mImSerchBtn'", ImageView.class);
    viewImSerchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text fields are looked up and cast in one call because they need no listener.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTextCont = Utils.findRequiredViewAsType(source, R.id.tv_text_cont, "field 'mTvTextCont'", TextView.class);
    target.mTvTextContPoint = Utils.findRequiredViewAsType(source, R.id.tv_text_cont_point, "field 'mTvTextContPoint'", TextView.class);
    target.mTvTextContPlaace = Utils.findRequiredViewAsType(source, R.id.tv_text_cont_place, "field 'mTvTextContPlaace'", TextView.class);
    // The three conne layouts share one handler, so onViewClicked must branch on v's id to know
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.rl_conne_one, "field 'mRlOne' and method 'onViewClicked'");
    target.mRlOne = Utils.castView(view, R.id.rl_conne_one, "field 'mRlOne'", RelativeLayout.class);
    viewRlConneOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conne_two, "field 'mRlTwo' and method 'onViewClicked'");
    target.mRlTwo = Utils.castView(view, R.id.rl_conne_two, "field 'mRlTwo'", RelativeLayout.class);
    viewRlConneTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conne_three, "field 'mRlThree' and method 'onViewClicked'");
    target.mRlThree = Utils.castView(view, R.id.rl_conne_three, "field 'mRlThree'", RelativeLayout.class);
    viewRlConneThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNumCont = Utils.findRequiredViewAsType(source, R.id.tv_num_cont, "field 'mTvNumCont'", TextView.class);
    target.mRecyclerviewConnection = Utils.findRequiredViewAsType(source, R.id.recyclerview_connection, "field 'mRecyclerviewConnection'", PullToRefreshRecyclerView.class);
    // Some field names do not follow their ids: mRlloading is bound to rl_load and llTitle to
    // ll_next_page_btn, so search by id rather than by field name when editing the layout.
    target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
    target.mIvnextpage = Utils.findRequiredViewAsType(source, R.id.iv_next_page, "field 'mIvnextpage'", ImageView.class);
    target.mLlItemeTwo = Utils.findRequiredViewAsType(source, R.id.ll_connection_two, "field 'mLlItemeTwo'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_next_page_btn, "field 'llTitle'", LinearLayout.class);
    target.mTvzhinengpaixu = Utils.findRequiredViewAsType(source, R.id.tv_zhineng_paixu, "field 'mTvzhinengpaixu'", TextView.class);
    target.mTvTitlepaixi = Utils.findRequiredViewAsType(source, R.id.tv_title_paixu_btn, "field 'mTvTitlepaixi'", TextView.class);
    // Despite their names, these three fields are typed TextView to match the nomorl ids; changing
    // the widget type in the layout would make the cast throw.
    target.mImageViewone = Utils.findRequiredViewAsType(source, R.id.tv_text_cont_nomorl, "field 'mImageViewone'", TextView.class);
    target.mImageViewtwo = Utils.findRequiredViewAsType(source, R.id.tv_text_cont_point_nomorl, "field 'mImageViewtwo'", TextView.class);
    target.mImageViewthree = Utils.findRequiredViewAsType(source, R.id.tv_text_cont_place_nomorl, "field 'mImageViewthree'", TextView.class);
    // mIvTop binds to im_top_btn as a plain ImageView field, with no click listener attached here.
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.im_top_btn, "field 'mIvTop'", ImageView.class);
    // Click-only views follow; they are never exposed as fields, only as the v passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "method 'onViewClicked'");
    viewLlBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_haunye_btn, "method 'onViewClicked'");
    viewRlHaunyeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shaixuan_to_btn, "method 'onViewClicked'");
    viewRlShaixuanToBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The paixu button is bound last although its holder field is declared earlier; each lookup is
    // independent, so the order here has no effect.
    view = Utils.findRequiredView(source, R.id.ll_paixu_btn, "method 'onViewClicked'");
    viewLlPaixuBtn = view;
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
    ConnectionActivity target = this.target;
    // Without this guard, a second unbind would call setOnClickListener on the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are detached; both lists must be kept in step with the
    // constructor whenever a binding is added or removed.
    target.mImSerchBtn = null;
    target.mTvNum = null;
    target.mTvTextCont = null;
    target.mTvTextContPoint = null;
    target.mTvTextContPlaace = null;
    target.mRlOne = null;
    target.mRlTwo = null;
    target.mRlThree = null;
    target.mTvNumCont = null;
    target.mRecyclerviewConnection = null;
    target.mRlloading = null;
    target.mIvnextpage = null;
    target.mLlItemeTwo = null;
    target.llTitle = null;
    target.mTvzhinengpaixu = null;
    target.mTvTitlepaixi = null;
    target.mImageViewone = null;
    target.mImageViewtwo = null;
    target.mImageViewthree = null;
    target.mIvTop = null;

    // Detaching each listener releases the anonymous listener's captured target, so the views no
    // longer keep the activity reachable.
    viewImSerchBtn.setOnClickListener(null);
    viewImSerchBtn = null;
    viewRlConneOne.setOnClickListener(null);
    viewRlConneOne = null;
    viewRlConneTwo.setOnClickListener(null);
    viewRlConneTwo = null;
    viewRlConneThree.setOnClickListener(null);
    viewRlConneThree = null;
    viewLlBackBtn.setOnClickListener(null);
    viewLlBackBtn = null;
    viewRlHaunyeBtn.setOnClickListener(null);
    viewRlHaunyeBtn = null;
    viewRlShaixuanToBtn.setOnClickListener(null);
    viewRlShaixuanToBtn = null;
    viewLlPaixuBtn.setOnClickListener(null);
    viewLlPaixuBtn = null;
  }
}
