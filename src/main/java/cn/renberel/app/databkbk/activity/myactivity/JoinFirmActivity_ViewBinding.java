/*
 * Connects JoinFirmActivity to its layout. The constructors fill twenty-two view fields by id.
 * Clicks from seven of them (back, share, four add rows and submit) go through debounced listeners
 * into a single onViewClicked(View). Each clickable view is also held in a private field here, so
 * unbind() can detach its listener after the activity's fields are nulled. The binding is
 * single-use: after unbind() the target is gone and any further unbind() throws.
 */
package cn.renberel.app.databkbk.activity.myactivity;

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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;

public class JoinFirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind() has run.
   */
  private JoinFirmActivity target;

  /**
   * Private copies of the seven clickable views, used only by unbind() to clear their listeners.
   */
  private View backBtnView;

  private View shareBtnView;

  private View addHuizhangView;

  private View addFangkeView;

  private View addPingpaiView;

  private View addJiesuoView;

  private View submitBtnView;

  @UiThread
  public JoinFirmActivity_ViewBinding(JoinFirmActivity target) {
    // Resolves views under the window's decor view, which holds the layout only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinFirmActivity_ViewBinding(final JoinFirmActivity target, View source) {
    this.target = target;

    View view;
    // If this id is absent, findRequiredView throws IllegalStateException with the quoted
    // description, which names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'mLlBackBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so changing this view's type in the
    // layout must be matched here.
    target.mLlBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    backBtnView = view;
    // Debounced: a click arriving before the re-enable step posted by the previous debounced click
    // has run is dropped, so two quick taps across these views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked has to
        // branch on that view to know which control fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_btn, "field 'mIvShareBtn' and method 'onViewClicked'");
    target.mIvShareBtn = Utils.castView(view, R.id.iv_share_btn, "field 'mIvShareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each add row's icon and caption are plain fields with no listener; only the row container is
    // clickable.
    target.mIvJoinfirmIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_joinfirm_icon1, "field 'mIvJoinfirmIcon1'", ImageView.class);
    target.mTvJoinfirmIcon1Text = Utils.findRequiredViewAsType(source, R.id.tv_joinfirm_icon1_text, "field 'mTvJoinfirmIcon1Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_huizhang_btn, "field 'mRlAddHuizhangBtn' and method 'onViewClicked'");
    target.mRlAddHuizhangBtn = Utils.castView(view, R.id.rl_add_huizhang_btn, "field 'mRlAddHuizhangBtn'", RelativeLayout.class);
    addHuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvJoinfirmIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_joinfirm_icon2, "field 'mIvJoinfirmIcon2'", ImageView.class);
    target.mTvJoinfirmIcon2Text = Utils.findRequiredViewAsType(source, R.id.tv_joinfirm_icon2_text, "field 'mTvJoinfirmIcon2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_fangke_btn, "field 'mRlAddFangkeBtn' and method 'onViewClicked'");
    target.mRlAddFangkeBtn = Utils.castView(view, R.id.rl_add_fangke_btn, "field 'mRlAddFangkeBtn'", RelativeLayout.class);
    addFangkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvJoinfirmIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_joinfirm_icon3, "field 'mIvJoinfirmIcon3'", ImageView.class);
    target.mTvJoinfirmIcon3Text = Utils.findRequiredViewAsType(source, R.id.tv_joinfirm_icon3_text, "field 'mTvJoinfirmIcon3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_pingpai_btn, "field 'mRlAddPingpaiBtn' and method 'onViewClicked'");
    target.mRlAddPingpaiBtn = Utils.castView(view, R.id.rl_add_pingpai_btn, "field 'mRlAddPingpaiBtn'", RelativeLayout.class);
    addPingpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvJoinfirmIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_joinfirm_icon4, "field 'mIvJoinfirmIcon4'", ImageView.class);
    target.mTvJoinfirmIcon4Text = Utils.findRequiredViewAsType(source, R.id.tv_joinfirm_icon4_text, "field 'mTvJoinfirmIcon4Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_jiesuo_btn, "field 'mRlAddJiesuoBtn' and method 'onViewClicked'");
    target.mRlAddJiesuoBtn = Utils.castView(view, R.id.rl_add_jiesuo_btn, "field 'mRlAddJiesuoBtn'", RelativeLayout.class);
    addJiesuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // After this point only the submit layout gets a listener; the container, the four procedure
    // texts, the banner and the count text are plain fields.
    target.mLlAddContent = Utils.findRequiredViewAsType(source, R.id.ll_add_content, "field 'mLlAddContent'", LinearLayout.class);
    target.mProcedure1 = Utils.findRequiredViewAsType(source, R.id.procedure_1, "field 'mProcedure1'", TextView.class);
    target.mProcedure2 = Utils.findRequiredViewAsType(source, R.id.procedure_2, "field 'mProcedure2'", TextView.class);
    target.mProcedure3 = Utils.findRequiredViewAsType(source, R.id.procedure_3, "field 'mProcedure3'", TextView.class);
    target.mProcedure4 = Utils.findRequiredViewAsType(source, R.id.procedure_4, "field 'mProcedure4'", TextView.class);
    // The banner type comes from the BGABanner library, so the layout must declare that class
    // under this id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_btn, "field 'mBtSubmitBtn' and method 'onViewClicked'");
    // Bound as LinearLayout despite the field's name, so the layout's bt_submit_btn must be a
    // LinearLayout or a subclass of it.
    target.mBtSubmitBtn = Utils.castView(view, R.id.bt_submit_btn, "field 'mBtSubmitBtn'", LinearLayout.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any earlier lookup throws, the constructor fails with the fields bound so far already set
    // on the activity, and no binding object is returned.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinFirmActivity target = this.target;
    // Rejects a second call, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, so the activity no longer references these views
    // after unbind().
    target.mLlBackBtn = null;
    target.mIvShareBtn = null;
    target.mIvJoinfirmIcon1 = null;
    target.mTvJoinfirmIcon1Text = null;
    target.mRlAddHuizhangBtn = null;
    target.mIvJoinfirmIcon2 = null;
    target.mTvJoinfirmIcon2Text = null;
    target.mRlAddFangkeBtn = null;
    target.mIvJoinfirmIcon3 = null;
    target.mTvJoinfirmIcon3Text = null;
    target.mRlAddPingpaiBtn = null;
    target.mIvJoinfirmIcon4 = null;
    target.mTvJoinfirmIcon4Text = null;
    target.mRlAddJiesuoBtn = null;
    target.mLlAddContent = null;
    target.mProcedure1 = null;
    target.mProcedure2 = null;
    target.mProcedure3 = null;
    target.mProcedure4 = null;
    target.mBanner = null;
    target.mBtSubmitBtn = null;
    target.mTvCount = null;

    // Listener removal uses the private copies, which are still set even though the activity's
    // fields were just cleared; nulling them afterwards also releases the views from this binding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    addHuizhangView.setOnClickListener(null);
    addHuizhangView = null;
    addFangkeView.setOnClickListener(null);
    addFangkeView = null;
    addPingpaiView.setOnClickListener(null);
    addPingpaiView = null;
    addJiesuoView.setOnClickListener(null);
    addJiesuoView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
