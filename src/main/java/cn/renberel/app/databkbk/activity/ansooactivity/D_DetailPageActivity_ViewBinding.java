/*
 * Binds the views of D_DetailPageActivity, a set of section titles, clickable section rows,
 * content containers and image views, and routes clicks on six section rows and a back button to
 * the activity's onViewClicked. Each clickable view is looked up once, then used both as the
 * activity's field and as the listener's host, and kept in a private field. unbind nulls the
 * activity's fields, then uses the private fields to remove every listener. A missing id or a
 * wrong type throws during construction, and unbind can run only once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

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

public class D_DetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The listeners capture the constructor's final
   * parameter, not this field.
   */
  private D_DetailPageActivity target;

  /**
   * This field and the six below it are kept only so unbind can remove each click listener. Six
   * mirror activity fields, and the back button has none.
   */
  private View rlDetailGsaMagerView;

  private View rlDetailGudongMagerView;

  private View rlDetailJingyingMagerView;

  private View rlDetailDuiwaiMagerView;

  private View rlDetailFenzhiMagerView;

  private View rlDetailOfficeMagerView;

  private View llMyBackBtnView;

  @UiThread
  public D_DetailPageActivity_ViewBinding(D_DetailPageActivity target) {
    // The whole window is searched for ids, which requires the activity's content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_DetailPageActivity_ViewBinding(final D_DetailPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
    target.mTvGongshang = Utils.findRequiredViewAsType(source, R.id.tv_gongshang, "field 'mTvGongshang'", TextView.class);
    // One required lookup serves both the field and the click binding. The description names both,
    // so an error message shows which use failed.
    view = Utils.findRequiredView(source, R.id.rl_detail_gsa_mager, "field 'mRlDetailGsaMager' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws with this description if
    // not. The field therefore never holds a view of the wrong type.
    target.mRlDetailGsaMager = Utils.castView(view, R.id.rl_detail_gsa_mager, "field 'mRlDetailGsaMager'", RelativeLayout.class);
    rlDetailGsaMagerView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables
    // clicking, which keeps two rows from firing in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six section rows and the back button share onViewClicked, so the activity picks the
        // action from the clicked view's id.
        target.onViewClicked(v);
      }
    });
    // Section titles and rows alternate in this sequence. Each title is a plain TextView lookup
    // with no listener.
    target.mTvGudong = Utils.findRequiredViewAsType(source, R.id.tv_gudong, "field 'mTvGudong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_gudong_mager, "field 'mRlDetailGudongMager' and method 'onViewClicked'");
    target.mRlDetailGudongMager = Utils.castView(view, R.id.rl_detail_gudong_mager, "field 'mRlDetailGudongMager'", RelativeLayout.class);
    rlDetailGudongMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvJingying = Utils.findRequiredViewAsType(source, R.id.tv_jingying, "field 'mTvJingying'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_jingying_mager, "field 'mRlDetailJingyingMager' and method 'onViewClicked'");
    target.mRlDetailJingyingMager = Utils.castView(view, R.id.rl_detail_jingying_mager, "field 'mRlDetailJingyingMager'", RelativeLayout.class);
    rlDetailJingyingMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDuiwai = Utils.findRequiredViewAsType(source, R.id.tv_duiwai, "field 'mTvDuiwai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_duiwai_mager, "field 'mRlDetailDuiwaiMager' and method 'onViewClicked'");
    target.mRlDetailDuiwaiMager = Utils.castView(view, R.id.rl_detail_duiwai_mager, "field 'mRlDetailDuiwaiMager'", RelativeLayout.class);
    rlDetailDuiwaiMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFenzhi = Utils.findRequiredViewAsType(source, R.id.tv_fenzhi, "field 'mTvFenzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_fenzhi_mager, "field 'mRlDetailFenzhiMager' and method 'onViewClicked'");
    target.mRlDetailFenzhiMager = Utils.castView(view, R.id.rl_detail_fenzhi_mager, "field 'mRlDetailFenzhiMager'", RelativeLayout.class);
    rlDetailFenzhiMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mTvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_office_mager, "field 'mRlDetailOfficeMager' and method 'onViewClicked'");
    target.mRlDetailOfficeMager = Utils.castView(view, R.id.rl_detail_office_mager, "field 'mRlDetailOfficeMager'", RelativeLayout.class);
    rlDetailOfficeMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Six section containers, one for each clickable row. They are only bound here; no visibility
    // is set.
    target.mLlGongshangView = Utils.findRequiredViewAsType(source, R.id.ll_gongshang_view, "field 'mLlGongshangView'", LinearLayout.class);
    target.mLlGudongView = Utils.findRequiredViewAsType(source, R.id.ll_gudong_view, "field 'mLlGudongView'", LinearLayout.class);
    target.mLlJingyingView = Utils.findRequiredViewAsType(source, R.id.ll_jingying_view, "field 'mLlJingyingView'", LinearLayout.class);
    target.mLlDuiwaiView = Utils.findRequiredViewAsType(source, R.id.ll_duiwai_view, "field 'mLlDuiwaiView'", LinearLayout.class);
    target.mLlFenzhiView = Utils.findRequiredViewAsType(source, R.id.ll_fenzhi_view, "field 'mLlFenzhiView'", LinearLayout.class);
    target.mLlOfficeView = Utils.findRequiredViewAsType(source, R.id.ll_office_view, "field 'mLlOfficeView'", LinearLayout.class);
    // These six image views are required like the rest, so the layout must contain all of
    // iv_jiagao_pager1 to iv_jiagao_pager6.
    target.mIvJiagaoPager1 = Utils.findRequiredViewAsType(source, R.id.iv_jiagao_pager1, "field 'mIvJiagaoPager1'", ImageView.class);
    target.mIvJiagaoPager2 = Utils.findRequiredViewAsType(source, R.id.iv_jiagao_pager2, "field 'mIvJiagaoPager2'", ImageView.class);
    target.mIvJiagaoPager3 = Utils.findRequiredViewAsType(source, R.id.iv_jiagao_pager3, "field 'mIvJiagaoPager3'", ImageView.class);
    target.mIvJiagaoPager4 = Utils.findRequiredViewAsType(source, R.id.iv_jiagao_pager4, "field 'mIvJiagaoPager4'", ImageView.class);
    target.mIvJiagaoPager5 = Utils.findRequiredViewAsType(source, R.id.iv_jiagao_pager5, "field 'mIvJiagaoPager5'", ImageView.class);
    target.mIvJiagaoPager6 = Utils.findRequiredViewAsType(source, R.id.iv_jiagao_pager6, "field 'mIvJiagaoPager6'", ImageView.class);
    // The loading view is read from rl_load into mRLoading.
    target.mRLoading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRLoading'", RelativeLayout.class);
    // The back button gets a listener but no activity field. The description names only the
    // method, and the view is kept solely in llMyBackBtnView.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
    llMyBackBtnView = view;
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
    D_DetailPageActivity target = this.target;
    // Clearing the target first makes a second call throw here. Otherwise it would fail on the
    // listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are removed. The order does not
    // matter, because the listener views are held in this object's own fields.
    target.mTvTitile = null;
    target.mTvGongshang = null;
    target.mRlDetailGsaMager = null;
    target.mTvGudong = null;
    target.mRlDetailGudongMager = null;
    target.mTvJingying = null;
    target.mRlDetailJingyingMager = null;
    target.mTvDuiwai = null;
    target.mRlDetailDuiwaiMager = null;
    target.mTvFenzhi = null;
    target.mRlDetailFenzhiMager = null;
    target.mTvOffice = null;
    target.mRlDetailOfficeMager = null;
    target.mLlGongshangView = null;
    target.mLlGudongView = null;
    target.mLlJingyingView = null;
    target.mLlDuiwaiView = null;
    target.mLlFenzhiView = null;
    target.mLlOfficeView = null;
    target.mIvJiagaoPager1 = null;
    target.mIvJiagaoPager2 = null;
    target.mIvJiagaoPager3 = null;
    target.mIvJiagaoPager4 = null;
    target.mIvJiagaoPager5 = null;
    target.mIvJiagaoPager6 = null;
    target.mRLoading = null;

    // Removing each listener breaks the path from the view to the anonymous listener and on to the
    // captured activity. All seven clickable views are handled the same way.
    rlDetailGsaMagerView.setOnClickListener(null);
    rlDetailGsaMagerView = null;
    rlDetailGudongMagerView.setOnClickListener(null);
    rlDetailGudongMagerView = null;
    rlDetailJingyingMagerView.setOnClickListener(null);
    rlDetailJingyingMagerView = null;
    rlDetailDuiwaiMagerView.setOnClickListener(null);
    rlDetailDuiwaiMagerView = null;
    rlDetailFenzhiMagerView.setOnClickListener(null);
    rlDetailFenzhiMagerView = null;
    rlDetailOfficeMagerView.setOnClickListener(null);
    rlDetailOfficeMagerView = null;
    llMyBackBtnView.setOnClickListener(null);
    llMyBackBtnView = null;
  }
}
