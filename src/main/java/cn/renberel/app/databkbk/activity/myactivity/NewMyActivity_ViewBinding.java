/*
 * Finds the views of a NewMyActivity layout by resource id, stores most of them in the activity's
 * fields, and sends clicks on 24 of them to the activity's one onViewClicked method. All lookups
 * and listener setup happen in the constructor, in a single pass over the layout. The 24 clickable
 * views are also kept in this object so that unbind can later null the activity's fields and
 * remove every listener it added. Bind on the UI thread, only after the activity's content view
 * exists, and call unbind at most once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.renberel.supplier.widget.A_Badge;

/**
 * Works as the Unbinder for one NewMyActivity instance. It owns the click listeners it installs,
 * and nothing else in this class changes after construction apart from the clearing done in
 * unbind.
 */
public class NewMyActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and is null afterwards. unbind reads this null
   * as the sign that bindings are already cleared, so a second call fails instead of running
   * twice.
   */
  private NewMyActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can detach it. They are
   * kept separately from the activity's own fields because ll_items_comment gets a listener but
   * has no activity field, so this object holds the only reference to it.
   */
  private View rivIconMyView;
  private View imWanshanBtnView;
  private View llItemsLibaoView;
  private View llItemsFrandView;
  private View llItemsActionApplyView;
  private View llItemsKehuView;
  private View llItemsZhuanjiaConnectionView;
  private View llItemsAddqyView;
  private View llItemsSearView;
  private View llItemsYijianFankuiView;
  private View btMyShengjiBtnView;
  private View llItemssJibenxinxiBtnView;
  private View llItemssZhuyChanpinBtnView;
  private View llItemssRenguanliBtnView;
  private View llItemssJiluBtnView;
  private View rlLetterBtnView;
  private View rlSettingBtnView;
  private View rlShareBtnView;
  private View llItmeShoucangBtnView;
  private View llItmeGuanzhuBtnView;
  private View llItmeZujiBtnView;
  private View llItmeWhereBtnView;
  private View ivAppMemberBtnView;
  private View llItemsCommentView;

  /**
   * Uses the window's decor view as the search root. setContentView must therefore already have
   * run, or the required lookups in the two-argument constructor will not find their ids.
   */
  @UiThread
  public NewMyActivity_ViewBinding(NewMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyActivity_ViewBinding(final NewMyActivity target, View source) {
    this.target = target;

    // One temporary is reused for every clickable view, so each block must finish storing and
    // wiring the view before the next lookup overwrites it.
    View view;
    // The description string goes into the error message when the id is missing from the layout.
    // It names both the field and the handler that depend on this view, so a bad layout points
    // straight at the affected member.
    view = Utils.findRequiredView(source, R.id.riv_icon_my, "field 'mRivIconMy' and method 'onViewClicked'");
    // castView checks the found view against RoundImageView. If the layout declares another widget
    // type under this id, binding fails here rather than later inside the activity.
    target.mRivIconMy = Utils.castView(view, R.id.riv_icon_my, "field 'mRivIconMy'", RoundImageView.class);
    rivIconMyView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared re-enable
    // post has run on the main thread. Two quick taps on any two bound views in the same frame
    // therefore produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 24 listeners call this same method with the clicked view. The activity has to branch
        // on v.getId(); for example, tapping the settings row passes the RelativeLayout whose id
        // equals R.id.rl_setting_btn.
        target.onViewClicked(v);
      }
    });
    // Views that are bound only to a field, with no listener, get no entry in this class. unbind
    // therefore only nulls the activity field for them and has nothing to detach.
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyName'", TextView.class);
    target.mTvTitilPhon = Utils.findRequiredViewAsType(source, R.id.tv_titil_phon, "field 'mTvTitilPhon'", TextView.class);
    target.mLlMyQiyeGuanliVisible = Utils.findRequiredViewAsType(source, R.id.ll_my_qiye_guanli_visible, "field 'mLlMyQiyeGuanliVisible'", LinearLayout.class);
    target.mAddOrAdded = Utils.findRequiredViewAsType(source, R.id.tv_my_addqy_oradded, "field 'mAddOrAdded'", TextView.class);
    target.mShengji = Utils.findRequiredViewAsType(source, R.id.ll_huoqv_shengji, "field 'mShengji'", LinearLayout.class);
    target.mTvRenzhen = Utils.findRequiredViewAsType(source, R.id.tv_qiye_renzh, "field 'mTvRenzhen'", TextView.class);
    // Same pattern as the avatar: the view is required, cast to ImageView, stored both on the
    // activity and locally, and wired to the shared handler.
    view = Utils.findRequiredView(source, R.id.im_wanshan_btn, "field 'mImWanshanBtn' and method 'onViewClicked'");
    target.mImWanshanBtn = Utils.castView(view, R.id.im_wanshan_btn, "field 'mImWanshanBtn'", ImageView.class);
    imWanshanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWgtBadge = Utils.findRequiredViewAsType(source, R.id.wgt_badge, "field 'mWgtBadge'", A_Badge.class);
    view = Utils.findRequiredView(source, R.id.ll_items_libao, "field 'mLlItemsLibao' and method 'onViewClicked'");
    target.mLlItemsLibao = Utils.castView(view, R.id.ll_items_libao, "field 'mLlItemsLibao'", LinearLayout.class);
    llItemsLibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next six lookups are field-only. Any of these ids missing from the layout stops the
    // whole constructor, so no later fields or listeners would be set.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRlMyCover = Utils.findRequiredViewAsType(source, R.id.rl_my_cover, "field 'mRlMyCover'", RelativeLayout.class);
    target.mIvVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'mIvVipIcon'", ImageView.class);
    target.mRlVipContent = Utils.findRequiredViewAsType(source, R.id.rl_vip_content, "field 'mRlVipContent'", RelativeLayout.class);
    target.mLlLibaoContent = Utils.findRequiredViewAsType(source, R.id.ll_libao_content, "field 'mLlLibaoContent'", LinearLayout.class);
    target.mLlFriendContent = Utils.findRequiredViewAsType(source, R.id.ll_friend_content, "field 'mLlFriendContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_items_frand, "field 'mLlItemsFrand' and method 'onViewClicked'");
    target.mLlItemsFrand = Utils.castView(view, R.id.ll_items_frand, "field 'mLlItemsFrand'", LinearLayout.class);
    llItemsFrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only. A click on this image is not routed to onViewClicked by this class.
    target.mIvCoverBtn = Utils.findRequiredViewAsType(source, R.id.iv_cover_btn, "field 'mIvCoverBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_items_action_apply, "field 'mLlItemsActionApply' and method 'onViewClicked'");
    target.mLlItemsActionApply = Utils.castView(view, R.id.ll_items_action_apply, "field 'mLlItemsActionApply'", LinearLayout.class);
    llItemsActionApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_items_kehu, "field 'mLlItemsKehu' and method 'onViewClicked'");
    target.mLlItemsKehu = Utils.castView(view, R.id.ll_items_kehu, "field 'mLlItemsKehu'", LinearLayout.class);
    llItemsKehuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_items_zhuanjia_connection, "field 'mLlItemsZhuanjiaConnection' and method 'onViewClicked'");
    target.mLlItemsZhuanjiaConnection = Utils.castView(view, R.id.ll_items_zhuanjia_connection, "field 'mLlItemsZhuanjiaConnection'", LinearLayout.class);
    llItemsZhuanjiaConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_items_addqy, "field 'mLlItemsAddqy' and method 'onViewClicked'");
    target.mLlItemsAddqy = Utils.castView(view, R.id.ll_items_addqy, "field 'mLlItemsAddqy'", LinearLayout.class);
    llItemsAddqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_items_sear, "field 'mLlItemsSear' and method 'onViewClicked'");
    target.mLlItemsSear = Utils.castView(view, R.id.ll_items_sear, "field 'mLlItemsSear'", LinearLayout.class);
    llItemsSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_items_yijian_fankui, "field 'mLlItemsYijianFankui' and method 'onViewClicked'");
    target.mLlItemsYijianFankui = Utils.castView(view, R.id.ll_items_yijian_fankui, "field 'mLlItemsYijianFankui'", LinearLayout.class);
    llItemsYijianFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The type checked here is AppCompatButton. Changing the layout widget to a plain Button would
    // fail this cast, because a Button is not an AppCompatButton subclass.
    view = Utils.findRequiredView(source, R.id.bt_my_shengji_btn, "field 'mBtMyShengjiBtn' and method 'onViewClicked'");
    target.mBtMyShengjiBtn = Utils.castView(view, R.id.bt_my_shengji_btn, "field 'mBtMyShengjiBtn'", AppCompatButton.class);
    btMyShengjiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemss_jibenxinxi_btn, "field 'mLlItemssJibenxinxiBtn' and method 'onViewClicked'");
    target.mLlItemssJibenxinxiBtn = Utils.castView(view, R.id.ll_itemss_jibenxinxi_btn, "field 'mLlItemssJibenxinxiBtn'", LinearLayout.class);
    llItemssJibenxinxiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemss_zhuy_chanpin_btn, "field 'mLlItemssZhuyChanpinBtn' and method 'onViewClicked'");
    target.mLlItemssZhuyChanpinBtn = Utils.castView(view, R.id.ll_itemss_zhuy_chanpin_btn, "field 'mLlItemssZhuyChanpinBtn'", LinearLayout.class);
    llItemssZhuyChanpinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemss_renguanli_btn, "field 'mLlItemssRenguanliBtn' and method 'onViewClicked'");
    target.mLlItemssRenguanliBtn = Utils.castView(view, R.id.ll_itemss_renguanli_btn, "field 'mLlItemssRenguanliBtn'", LinearLayout.class);
    llItemssRenguanliBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemss_jilu_btn, "field 'mLlItemssJiluBtn' and method 'onViewClicked'");
    target.mLlItemssJiluBtn = Utils.castView(view, R.id.ll_itemss_jilu_btn, "field 'mLlItemssJiluBtn'", LinearLayout.class);
    llItemssJiluBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, even though the rows around it are wired. Any click
    // handling for it must be set up elsewhere.
    target.mLlItemssShenheBtn = Utils.findRequiredViewAsType(source, R.id.ll_itemss_shenhe_btn, "field 'mLlItemssShenheBtn'", LinearLayout.class);
    target.mTvMyNormol = Utils.findRequiredViewAsType(source, R.id.tv_my_normol, "field 'mTvMyNormol'", TextView.class);
    target.mIvLetterBtn = Utils.findRequiredViewAsType(source, R.id.iv_letter_btn, "field 'mIvLetterBtn'", ImageView.class);
    // The outer RelativeLayout gets the listener, while iv_letter_btn just above is only a field.
    // Taps on the icon reach the handler only if the icon passes the click up to this container.
    view = Utils.findRequiredView(source, R.id.rl_letter_btn, "field 'mRlLetterBtn' and method 'onViewClicked'");
    target.mRlLetterBtn = Utils.castView(view, R.id.rl_letter_btn, "field 'mRlLetterBtn'", RelativeLayout.class);
    rlLetterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_btn, "field 'mRlSettingBtn' and method 'onViewClicked'");
    target.mRlSettingBtn = Utils.castView(view, R.id.rl_setting_btn, "field 'mRlSettingBtn'", RelativeLayout.class);
    rlSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_btn, "field 'mRlShareBtn' and method 'onViewClicked'");
    target.mRlShareBtn = Utils.castView(view, R.id.rl_share_btn, "field 'mRlShareBtn'", RelativeLayout.class);
    rlShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itme_shoucang_btn, "field 'mLlItmeShoucangBtn' and method 'onViewClicked'");
    target.mLlItmeShoucangBtn = Utils.castView(view, R.id.ll_itme_shoucang_btn, "field 'mLlItmeShoucangBtn'", LinearLayout.class);
    llItmeShoucangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ScrollView is bound between two clickable rows. Lookup order follows declaration order
    // in the activity, not position in the layout.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_itme_guanzhu_btn, "field 'mLlItmeGuanzhuBtn' and method 'onViewClicked'");
    target.mLlItmeGuanzhuBtn = Utils.castView(view, R.id.ll_itme_guanzhu_btn, "field 'mLlItmeGuanzhuBtn'", LinearLayout.class);
    llItmeGuanzhuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlUpdateAdmin = Utils.findRequiredViewAsType(source, R.id.ll_update_admin, "field 'mLlUpdateAdmin'", LinearLayout.class);
    target.mLlAdminRoot = Utils.findRequiredViewAsType(source, R.id.ll_admin_root, "field 'mLlAdminRoot'", LinearLayout.class);
    target.mTvCardText = Utils.findRequiredViewAsType(source, R.id.tv_card_text, "field 'mTvCardText'", TextView.class);
    target.mLlCardRoot = Utils.findRequiredViewAsType(source, R.id.ll_card_root, "field 'mLlCardRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_itme_zuji_btn, "field 'mLlItmeZujiBtn' and method 'onViewClicked'");
    target.mLlItmeZujiBtn = Utils.castView(view, R.id.ll_itme_zuji_btn, "field 'mLlItmeZujiBtn'", LinearLayout.class);
    llItmeZujiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'mIvCardIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_itme_where_btn, "field 'mLlItmeWhereBtn' and method 'onViewClicked'");
    target.mLlItmeWhereBtn = Utils.castView(view, R.id.ll_itme_where_btn, "field 'mLlItmeWhereBtn'", LinearLayout.class);
    llItmeWhereBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second badge widget, bound as a field only. It is nulled in unbind like the other
    // field-only views.
    target.mCallerBadge = Utils.findRequiredViewAsType(source, R.id.caller_badge, "field 'mCallerBadge'", A_Badge.class);
    view = Utils.findRequiredView(source, R.id.iv_app_member_btn, "field 'mIvAppMemberBtn' and method 'onViewClicked'");
    target.mIvAppMemberBtn = Utils.castView(view, R.id.iv_app_member_btn, "field 'mIvAppMemberBtn'", ImageView.class);
    ivAppMemberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three field lookups have no listeners. After them, only the comment row remains to
    // be wired.
    target.mIvFourCarde = Utils.findRequiredViewAsType(source, R.id.iv_four_carde, "field 'mIvFourCarde'", ImageView.class);
    target.mIvAddqyIcon = Utils.findRequiredViewAsType(source, R.id.iv_addqy_icon, "field 'mIvAddqyIcon'", ImageView.class);
    target.mLlZuijinfangke = Utils.findRequiredViewAsType(source, R.id.ll_zuijinfangke, "field 'mLlZuijinfangke'", LinearLayout.class);
    // This row has no activity field, so the description names only the handler, and no cast is
    // done because any View can take a listener.
    view = Utils.findRequiredView(source, R.id.ll_items_comment, "method 'onViewClicked'");
    // This local field is the only reference to the comment row that the binding keeps. Without
    // it, unbind could not remove its listener.
    llItemsCommentView = view;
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
    NewMyActivity target = this.target;
    // Reading target into a local first means the nulling below still has the activity after the
    // field is cleared. A repeat call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the object reads as unbound even while the rest of this
    // method runs.
    this.target = null;

    // Nulls every activity field set in the constructor, 49 in all, so the activity no longer
    // points at views of a layout that may be torn down.
    target.mRivIconMy = null;
    target.mTvMyName = null;
    target.mTvTitilPhon = null;
    target.mLlMyQiyeGuanliVisible = null;
    target.mAddOrAdded = null;
    target.mShengji = null;
    target.mTvRenzhen = null;
    target.mImWanshanBtn = null;
    target.mWgtBadge = null;
    target.mLlItemsLibao = null;
    target.mLlContent = null;
    target.mRlMyCover = null;
    target.mIvVipIcon = null;
    target.mRlVipContent = null;
    target.mLlLibaoContent = null;
    target.mLlFriendContent = null;
    target.mLlItemsFrand = null;
    target.mIvCoverBtn = null;
    target.mLlItemsActionApply = null;
    target.mLlItemsKehu = null;
    target.mLlItemsZhuanjiaConnection = null;
    target.mLlItemsAddqy = null;
    target.mLlItemsSear = null;
    target.mLlItemsYijianFankui = null;
    target.mBtMyShengjiBtn = null;
    target.mLlItemssJibenxinxiBtn = null;
    target.mLlItemssZhuyChanpinBtn = null;
    target.mLlItemssRenguanliBtn = null;
    target.mLlItemssJiluBtn = null;
    target.mLlItemssShenheBtn = null;
    target.mTvMyNormol = null;
    target.mIvLetterBtn = null;
    target.mRlLetterBtn = null;
    target.mRlSettingBtn = null;
    target.mRlShareBtn = null;
    target.mLlItmeShoucangBtn = null;
    target.mScrollview = null;
    target.mLlItmeGuanzhuBtn = null;
    target.mLlUpdateAdmin = null;
    target.mLlAdminRoot = null;
    target.mTvCardText = null;
    target.mLlCardRoot = null;
    target.mLlItmeZujiBtn = null;
    target.mIvCardIcon = null;
    target.mLlItmeWhereBtn = null;
    target.mCallerBadge = null;
    target.mIvAppMemberBtn = null;
    target.mIvFourCarde = null;
    target.mIvAddqyIcon = null;
    target.mLlZuijinfangke = null;

    // Each clickable view loses its listener before its reference is dropped. Removing the
    // listener breaks the link from the view back to the captured activity, and the view field is
    // then nulled so this object no longer holds it.
    rivIconMyView.setOnClickListener(null);
    rivIconMyView = null;
    imWanshanBtnView.setOnClickListener(null);
    imWanshanBtnView = null;
    llItemsLibaoView.setOnClickListener(null);
    llItemsLibaoView = null;
    llItemsFrandView.setOnClickListener(null);
    llItemsFrandView = null;
    llItemsActionApplyView.setOnClickListener(null);
    llItemsActionApplyView = null;
    llItemsKehuView.setOnClickListener(null);
    llItemsKehuView = null;
    llItemsZhuanjiaConnectionView.setOnClickListener(null);
    llItemsZhuanjiaConnectionView = null;
    llItemsAddqyView.setOnClickListener(null);
    llItemsAddqyView = null;
    llItemsSearView.setOnClickListener(null);
    llItemsSearView = null;
    llItemsYijianFankuiView.setOnClickListener(null);
    llItemsYijianFankuiView = null;
    btMyShengjiBtnView.setOnClickListener(null);
    btMyShengjiBtnView = null;
    llItemssJibenxinxiBtnView.setOnClickListener(null);
    llItemssJibenxinxiBtnView = null;
    llItemssZhuyChanpinBtnView.setOnClickListener(null);
    llItemssZhuyChanpinBtnView = null;
    llItemssRenguanliBtnView.setOnClickListener(null);
    llItemssRenguanliBtnView = null;
    llItemssJiluBtnView.setOnClickListener(null);
    llItemssJiluBtnView = null;
    // The letter, setting and share containers are detached here. Their child icons had no
    // listeners of their own to remove.
    rlLetterBtnView.setOnClickListener(null);
    rlLetterBtnView = null;
    rlSettingBtnView.setOnClickListener(null);
    rlSettingBtnView = null;
    rlShareBtnView.setOnClickListener(null);
    rlShareBtnView = null;
    llItmeShoucangBtnView.setOnClickListener(null);
    llItmeShoucangBtnView = null;
    llItmeGuanzhuBtnView.setOnClickListener(null);
    llItmeGuanzhuBtnView = null;
    llItmeZujiBtnView.setOnClickListener(null);
    llItmeZujiBtnView = null;
    llItmeWhereBtnView.setOnClickListener(null);
    llItmeWhereBtnView = null;
    ivAppMemberBtnView.setOnClickListener(null);
    ivAppMemberBtnView = null;
    // The comment row is detached last. Because it has no activity field, this is its only cleanup
    // step, and skipping it would leave the view holding a listener that still points at the
    // activity.
    llItemsCommentView.setOnClickListener(null);
    llItemsCommentView = null;
  }
}
