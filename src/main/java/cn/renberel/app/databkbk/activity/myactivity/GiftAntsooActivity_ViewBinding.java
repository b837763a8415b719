/*
 * Connects a GiftAntsooActivity to the views in its layout. On construction it looks up each view
 * by resource id, casts it to the expected widget type and stores it in the matching field on the
 * activity. Nine clickable views get a debouncing click listener that forwards every click to the
 * activity's single onViewClicked(View). unbind() reverses this by nulling every activity field
 * and detaching those nine listeners, and it may run only once per instance. Construct it only
 * after the activity's content view is set, because every lookup is required and throws when the
 * id is absent.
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

import cn.renberel.app.R;

/**
 * Implements Unbinder, so the owner holds this object after binding and calls unbind() when the
 * activity's views are torn down. Between construction and unbind the activity's view fields are
 * non-null; after unbind they are all null again.
 */
public class GiftAntsooActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null until unbind() runs, and unbind() uses that null as
   * its "already cleared" marker.
   */
  private GiftAntsooActivity target;

  /**
   * Each of the nine private View fields keeps a clickable view whose listener unbind() must
   * remove. Eight of these views are also stored on the activity, but unbind() nulls those
   * activity fields first, so it needs its own references here.
   */
  private View viewMyBackBtn;

  private View viewDailygiftShap;

  private View viewAddCompanyShap;

  private View viewWsShap;

  private View viewChangeadminShap;

  private View viewDailysearchShap;

  private View viewEnterpriseinfoShap;

  private View viewDailyrequestfriendShap;

  /**
   * Only clickable view that has no matching activity field; see the binding of
   * tv_creat_postion_shap near the end of the constructor.
   */
  private View viewCreatPostionShap;

  /**
   * Convenience entry point that searches the whole window instead of a given root, so any id in
   * the activity's layout can be found. It must run on the main thread, like the main constructor.
   */
  @UiThread
  public GiftAntsooActivity_ViewBinding(GiftAntsooActivity target) {
    // getDecorView() is the top of the window's view tree, so lookups succeed only after
    // setContentView has placed the layout in it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor, where source is the root searched for every id. It fills all 136
   * view fields on the activity and attaches nine listeners. If any id is missing or any view has
   * the wrong type, an IllegalStateException stops binding at that line. Fields assigned before
   * that line are set and later ones stay null, and no Unbinder is returned.
   */
  @UiThread
  public GiftAntsooActivity_ViewBinding(final GiftAntsooActivity target, View source) {
    // Stored first so that unbind() can later find the activity whose fields it must clear.
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener, or only
    // a listener. Each reuse overwrites the previous value, so each view is copied into its own
    // private field right after lookup.
    View view;
    // findRequiredView throws when the id is not under source. The description string is used only
    // in that error message, so a broken layout is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the field description on
    // a mismatch, rather than failing later with a ClassCastException at the point of use.
    target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
    // Kept privately so unbind() can detach the listener even after the activity field
    // mLlMyBackBtn is nulled.
    viewMyBackBtn = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, until it re-enables itself on the main thread. Fast double
    // taps therefore reach onViewClicked once. The check is shared by all debounced listeners, so
    // two such views tapped together also give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // tell the sources apart itself, for example by v.getId(). The anonymous class captures
        // target, so this listener holds the activity until unbind() removes it.
        target.onViewClicked(v);
      }
    });
    // For views that need no listener, findRequiredViewAsType does the lookup and the type check
    // in one step. It throws the same way when the id is missing or the type is wrong.
    target.mIvNomorlTodayGift = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_today_gift, "field 'mIvNomorlTodayGift'", ImageView.class);
    target.mTvDailygiftTitileItem1 = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_titile_item1, "field 'mTvDailygiftTitileItem1'", TextView.class);
    target.mTvDailygiftContent2 = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_content2, "field 'mTvDailygiftContent2'", TextView.class);
    // Second clickable view, handled the same way as the back button: required lookup, typed field
    // on the activity, a private copy for unbind(), then a listener.
    view = Utils.findRequiredView(source, R.id.tv_dailygift_shap, "field 'mTvDailygiftShap' and method 'onViewClicked'");
    target.mTvDailygiftShap = Utils.castView(view, R.id.tv_dailygift_shap, "field 'mTvDailygiftShap'", TextView.class);
    viewDailygiftShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three numbered image and text pairs, 1 to 3, each bound to its own field with no listener.
    target.mIvTodayGift1 = Utils.findRequiredViewAsType(source, R.id.iv_today_gift_1, "field 'mIvTodayGift1'", ImageView.class);
    target.mTvDailygift1 = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_1, "field 'mTvDailygift1'", TextView.class);
    target.mIvTodayGift2 = Utils.findRequiredViewAsType(source, R.id.iv_today_gift_2, "field 'mIvTodayGift2'", ImageView.class);
    target.mTvDailygift2 = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_2, "field 'mTvDailygift2'", TextView.class);
    target.mIvTodayGift3 = Utils.findRequiredViewAsType(source, R.id.iv_today_gift_3, "field 'mIvTodayGift3'", ImageView.class);
    target.mTvDailygift3 = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_3, "field 'mTvDailygift3'", TextView.class);
    // Container of the item just bound, assigned after its children. Order here does not matter
    // because each lookup searches the whole source tree independently.
    target.mLlItemDailygift = Utils.findRequiredViewAsType(source, R.id.ll_item_dailygift, "field 'mLlItemDailygift'", LinearLayout.class);
    target.mIvNomorlWanshanZiliao = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_wanshan_ziliao, "field 'mIvNomorlWanshanZiliao'", ImageView.class);
    target.mTvTitileItemWs = Utils.findRequiredViewAsType(source, R.id.tv_titile_item_ws, "field 'mTvTitileItemWs'", TextView.class);
    target.mTvTitileContentWs = Utils.findRequiredViewAsType(source, R.id.tv_titile_content_ws, "field 'mTvTitileContentWs'", TextView.class);
    // Clickable view whose lookup, cast, private copy and listener follow the same four steps as
    // the earlier clickable views; its listener forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ws_shap, "field 'mTvWsShap' and method 'onViewClicked'");
    target.mTvWsShap = Utils.castView(view, R.id.tv_ws_shap, "field 'mTvWsShap'", TextView.class);
    viewWsShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Image, text and container fields for this item are view-only; none of them get a click
    // listener.
    target.mIvWanshanMyManger = Utils.findRequiredViewAsType(source, R.id.iv_wanshan_my_manger, "field 'mIvWanshanMyManger'", ImageView.class);
    target.mTvPersoninfoContent1 = Utils.findRequiredViewAsType(source, R.id.tv_personinfo_content1, "field 'mTvPersoninfoContent1'", TextView.class);
    target.mLlPersoninfoItem = Utils.findRequiredViewAsType(source, R.id.ll_personinfo_item, "field 'mLlPersoninfoItem'", LinearLayout.class);
    target.mIvNomorlTodaySousuo = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_today_sousuo, "field 'mIvNomorlTodaySousuo'", ImageView.class);
    target.mTvTitileItemSousuo = Utils.findRequiredViewAsType(source, R.id.tv_titile_item_sousuo, "field 'mTvTitileItemSousuo'", TextView.class);
    target.mTvDailysearchContent = Utils.findRequiredViewAsType(source, R.id.tv_dailysearch_content, "field 'mTvDailysearchContent'", TextView.class);
    // Clickable view bound with the same lookup, cast, copy and listener steps; its private copy
    // is viewDailysearchShap.
    view = Utils.findRequiredView(source, R.id.tv_dailysearch_shap, "field 'mTvDailysearchShap' and method 'onViewClicked'");
    target.mTvDailysearchShap = Utils.castView(view, R.id.tv_dailysearch_shap, "field 'mTvDailysearchShap'", TextView.class);
    viewDailysearchShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvTodaySousuo = Utils.findRequiredViewAsType(source, R.id.iv_today_sousuo, "field 'mIvTodaySousuo'", ImageView.class);
    target.mTvDailysearchJp1 = Utils.findRequiredViewAsType(source, R.id.tv_dailysearch_jp1, "field 'mTvDailysearchJp1'", TextView.class);
    target.mLlDailysearchItem = Utils.findRequiredViewAsType(source, R.id.ll_dailysearch_item, "field 'mLlDailysearchItem'", LinearLayout.class);
    // Bound with the same required lookup and type check as the other view-only fields, with no
    // listener.
    target.mIvNomorlYesInviteFriend = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_yes_invite_friend, "field 'mIvNomorlYesInviteFriend'", ImageView.class);
    target.mTvDailyrequestfriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_title, "field 'mTvDailyrequestfriendTitle'", TextView.class);
    target.mTvDailyrequestfriendContent = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_content, "field 'mTvDailyrequestfriendContent'", TextView.class);
    // Clickable view bound with the same steps; its private copy is viewDailyrequestfriendShap,
    // cleared in unbind().
    view = Utils.findRequiredView(source, R.id.tv_dailyrequestfriend_shap, "field 'mTvDailyrequestfriendShap' and method 'onViewClicked'");
    target.mTvDailyrequestfriendShap = Utils.castView(view, R.id.tv_dailyrequestfriend_shap, "field 'mTvDailyrequestfriendShap'", TextView.class);
    viewDailyrequestfriendShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvYesInviteFriend = Utils.findRequiredViewAsType(source, R.id.iv_yes_invite_friend, "field 'mIvYesInviteFriend'", ImageView.class);
    target.mTvDailyrequestfriendJp1 = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_jp1, "field 'mTvDailyrequestfriendJp1'", TextView.class);
    target.mLlDailyrequestfriendItem = Utils.findRequiredViewAsType(source, R.id.ll_dailyrequestfriend_item, "field 'mLlDailyrequestfriendItem'", LinearLayout.class);
    // Bound only as an ImageView field. The clickable view for this item, tv_creat_postion_shap,
    // is bound separately at the end of the constructor.
    target.mIvNomorlCreatPostion = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_creat_postion, "field 'mIvNomorlCreatPostion'", ImageView.class);
    target.mIvNomorlAddCompany = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_add_company, "field 'mIvNomorlAddCompany'", ImageView.class);
    target.mTvAddCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_company_title, "field 'mTvAddCompanyTitle'", TextView.class);
    target.mTvAddCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_add_company_content, "field 'mTvAddCompanyContent'", TextView.class);
    // Clickable view bound with the same steps; it is stored in viewAddCompanyShap, which is
    // declared earlier in the class than its position in this sequence.
    view = Utils.findRequiredView(source, R.id.tv_add_company_shap, "field 'mTvAddCompanyShap' and method 'onViewClicked'");
    target.mTvAddCompanyShap = Utils.castView(view, R.id.tv_add_company_shap, "field 'mTvAddCompanyShap'", TextView.class);
    viewAddCompanyShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAddCompany1 = Utils.findRequiredViewAsType(source, R.id.iv_add_company_1, "field 'mIvAddCompany1'", ImageView.class);
    target.mTvAddCompanyJp1 = Utils.findRequiredViewAsType(source, R.id.tv_add_company_jp1, "field 'mTvAddCompanyJp1'", TextView.class);
    target.mIvAddCompany2 = Utils.findRequiredViewAsType(source, R.id.iv_add_company_2, "field 'mIvAddCompany2'", ImageView.class);
    target.mTvAddCompanyJp2 = Utils.findRequiredViewAsType(source, R.id.tv_add_company_jp2, "field 'mTvAddCompanyJp2'", TextView.class);
    target.mLlJoincompanyItem = Utils.findRequiredViewAsType(source, R.id.ll_joincompany_item, "field 'mLlJoincompanyItem'", LinearLayout.class);
    target.mIvNomorlBecomeAdministrator = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_become_administrator, "field 'mIvNomorlBecomeAdministrator'", ImageView.class);
    target.mTvChangeadminTitle = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_title, "field 'mTvChangeadminTitle'", TextView.class);
    target.mTvChangeadminContent = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_content, "field 'mTvChangeadminContent'", TextView.class);
    // Clickable view bound with the same steps; its private copy is viewChangeadminShap.
    view = Utils.findRequiredView(source, R.id.tv_changeadmin_shap, "field 'mTvChangeadminShap' and method 'onViewClicked'");
    target.mTvChangeadminShap = Utils.castView(view, R.id.tv_changeadmin_shap, "field 'mTvChangeadminShap'", TextView.class);
    viewChangeadminShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBecomeAdministrator1 = Utils.findRequiredViewAsType(source, R.id.iv_become_administrator_1, "field 'mIvBecomeAdministrator1'", ImageView.class);
    target.mTvChangeadminJp1 = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_jp1, "field 'mTvChangeadminJp1'", TextView.class);
    target.mIvBecomeAdministrator2 = Utils.findRequiredViewAsType(source, R.id.iv_become_administrator_2, "field 'mIvBecomeAdministrator2'", ImageView.class);
    target.mTvChangeadminJp2 = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_jp2, "field 'mTvChangeadminJp2'", TextView.class);
    target.mLlChangeadminItme = Utils.findRequiredViewAsType(source, R.id.ll_changeadmin_itme, "field 'mLlChangeadminItme'", LinearLayout.class);
    target.mIvNomorlWanshanCompanyManger = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_wanshan_company_manger, "field 'mIvNomorlWanshanCompanyManger'", ImageView.class);
    target.mTvEnterpriseinfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_title, "field 'mTvEnterpriseinfoTitle'", TextView.class);
    target.mTvEnterpriseinfoConten = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_conten, "field 'mTvEnterpriseinfoConten'", TextView.class);
    // Last clickable view that also has an activity field; its private copy is
    // viewEnterpriseinfoShap.
    view = Utils.findRequiredView(source, R.id.tv_enterpriseinfo_shap, "field 'mTvEnterpriseinfoShap' and method 'onViewClicked'");
    target.mTvEnterpriseinfoShap = Utils.castView(view, R.id.tv_enterpriseinfo_shap, "field 'mTvEnterpriseinfoShap'", TextView.class);
    viewEnterpriseinfoShap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWanshanCompanyManger1 = Utils.findRequiredViewAsType(source, R.id.iv_wanshan_company_manger_1, "field 'mIvWanshanCompanyManger1'", ImageView.class);
    target.mTvEnterpriseinfoJp1 = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_jp1, "field 'mTvEnterpriseinfoJp1'", TextView.class);
    target.mIvWanshanCompanyManger2 = Utils.findRequiredViewAsType(source, R.id.iv_wanshan_company_manger_2, "field 'mIvWanshanCompanyManger2'", ImageView.class);
    target.mTvEnterpriseinfoJp2 = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_jp2, "field 'mTvEnterpriseinfoJp2'", TextView.class);
    target.mLlEnterpriseinfoItem = Utils.findRequiredViewAsType(source, R.id.ll_enterpriseinfo_item, "field 'mLlEnterpriseinfoItem'", LinearLayout.class);
    // The 59 ids ending in _old are bound as plain typed fields with no click listener, including
    // the text views ending in ShapOld. A tap on one of them does not reach onViewClicked through
    // this binding.
    target.mIvNomorlTodayGiftOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_today_gift_old, "field 'mIvNomorlTodayGiftOld'", ImageView.class);
    target.mTvDailygiftTitileItem1Old = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_titile_item1_old, "field 'mTvDailygiftTitileItem1Old'", TextView.class);
    target.mTvDailygiftContent2Old = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_content2_old, "field 'mTvDailygiftContent2Old'", TextView.class);
    // Same widget type as the clickable mTvDailygiftShap, but bound without a listener, so
    // unbind() has nothing to detach for it.
    target.mTvDailygiftShapOld = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_shap_old, "field 'mTvDailygiftShapOld'", TextView.class);
    target.mIvTodayGift1Old = Utils.findRequiredViewAsType(source, R.id.iv_today_gift_1_old, "field 'mIvTodayGift1Old'", ImageView.class);
    target.mTvDailygift1Old = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_1_old, "field 'mTvDailygift1Old'", TextView.class);
    target.mIvTodayGift2Old = Utils.findRequiredViewAsType(source, R.id.iv_today_gift_2_old, "field 'mIvTodayGift2Old'", ImageView.class);
    target.mTvDailygift2Old = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_2_old, "field 'mTvDailygift2Old'", TextView.class);
    target.mIvTodayGift3Old = Utils.findRequiredViewAsType(source, R.id.iv_today_gift_3_old, "field 'mIvTodayGift3Old'", ImageView.class);
    target.mTvDailygift3Old = Utils.findRequiredViewAsType(source, R.id.tv_dailygift_3_old, "field 'mTvDailygift3Old'", TextView.class);
    target.mLlItemDailygiftOld = Utils.findRequiredViewAsType(source, R.id.ll_item_dailygift_old, "field 'mLlItemDailygiftOld'", LinearLayout.class);
    target.mIvNomorlWanshanZiliaoOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_wanshan_ziliao_old, "field 'mIvNomorlWanshanZiliaoOld'", ImageView.class);
    target.mTvTitileItemWsOld = Utils.findRequiredViewAsType(source, R.id.tv_titile_item_ws_old, "field 'mTvTitileItemWsOld'", TextView.class);
    target.mTvTitileContentWsOld = Utils.findRequiredViewAsType(source, R.id.tv_titile_content_ws_old, "field 'mTvTitileContentWsOld'", TextView.class);
    // Same widget type as the clickable mTvWsShap, but bound as a view-only field, like every
    // other _old id.
    target.mTvWsShapOld = Utils.findRequiredViewAsType(source, R.id.tv_ws_shap_old, "field 'mTvWsShapOld'", TextView.class);
    target.mIvWanshanMyMangerOld = Utils.findRequiredViewAsType(source, R.id.iv_wanshan_my_manger_old, "field 'mIvWanshanMyMangerOld'", ImageView.class);
    target.mTvPersoninfoContent1Old = Utils.findRequiredViewAsType(source, R.id.tv_personinfo_content1_old, "field 'mTvPersoninfoContent1Old'", TextView.class);
    target.mLlPersoninfoItemOld = Utils.findRequiredViewAsType(source, R.id.ll_personinfo_item_old, "field 'mLlPersoninfoItemOld'", LinearLayout.class);
    target.mIvNomorlTodaySousuoOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_today_sousuo_old, "field 'mIvNomorlTodaySousuoOld'", ImageView.class);
    target.mTvTitileItemSousuoOld = Utils.findRequiredViewAsType(source, R.id.tv_titile_item_sousuo_old, "field 'mTvTitileItemSousuoOld'", TextView.class);
    target.mTvDailysearchContentOld = Utils.findRequiredViewAsType(source, R.id.tv_dailysearch_content_old, "field 'mTvDailysearchContentOld'", TextView.class);
    target.mTvDailysearchShapOld = Utils.findRequiredViewAsType(source, R.id.tv_dailysearch_shap_old, "field 'mTvDailysearchShapOld'", TextView.class);
    target.mIvTodaySousuoOld = Utils.findRequiredViewAsType(source, R.id.iv_today_sousuo_old, "field 'mIvTodaySousuoOld'", ImageView.class);
    target.mTvDailysearchJp1Old = Utils.findRequiredViewAsType(source, R.id.tv_dailysearch_jp1_old, "field 'mTvDailysearchJp1Old'", TextView.class);
    target.mLlDailysearchItemOld = Utils.findRequiredViewAsType(source, R.id.ll_dailysearch_item_old, "field 'mLlDailysearchItemOld'", LinearLayout.class);
    target.mIvNomorlYesInviteFriendOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_yes_invite_friend_old, "field 'mIvNomorlYesInviteFriendOld'", ImageView.class);
    target.mTvDailyrequestfriendTitleOld = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_title_old, "field 'mTvDailyrequestfriendTitleOld'", TextView.class);
    target.mTvDailyrequestfriendContentOld = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_content_old, "field 'mTvDailyrequestfriendContentOld'", TextView.class);
    target.mTvDailyrequestfriendShapOld = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_shap_old, "field 'mTvDailyrequestfriendShapOld'", TextView.class);
    target.mIvYesInviteFriendOld = Utils.findRequiredViewAsType(source, R.id.iv_yes_invite_friend_old, "field 'mIvYesInviteFriendOld'", ImageView.class);
    target.mTvDailyrequestfriendJp1Old = Utils.findRequiredViewAsType(source, R.id.tv_dailyrequestfriend_jp1_old, "field 'mTvDailyrequestfriendJp1Old'", TextView.class);
    target.mLlDailyrequestfriendItemOld = Utils.findRequiredViewAsType(source, R.id.ll_dailyrequestfriend_item_old, "field 'mLlDailyrequestfriendItemOld'", LinearLayout.class);
    target.mIvNomorlAddCompanyOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_add_company_old, "field 'mIvNomorlAddCompanyOld'", ImageView.class);
    target.mTvAddCompanyTitleOld = Utils.findRequiredViewAsType(source, R.id.tv_add_company_title_old, "field 'mTvAddCompanyTitleOld'", TextView.class);
    target.mTvAddCompanyContentOld = Utils.findRequiredViewAsType(source, R.id.tv_add_company_content_old, "field 'mTvAddCompanyContentOld'", TextView.class);
    target.mTvAddCompanyShapOld = Utils.findRequiredViewAsType(source, R.id.tv_add_company_shap_old, "field 'mTvAddCompanyShapOld'", TextView.class);
    target.mIvAddCompany1Old = Utils.findRequiredViewAsType(source, R.id.iv_add_company_1_old, "field 'mIvAddCompany1Old'", ImageView.class);
    target.mTvAddCompanyJp1Old = Utils.findRequiredViewAsType(source, R.id.tv_add_company_jp1_old, "field 'mTvAddCompanyJp1Old'", TextView.class);
    target.mIvAddCompany2Old = Utils.findRequiredViewAsType(source, R.id.iv_add_company_2_old, "field 'mIvAddCompany2Old'", ImageView.class);
    target.mTvAddCompanyJp2Old = Utils.findRequiredViewAsType(source, R.id.tv_add_company_jp2_old, "field 'mTvAddCompanyJp2Old'", TextView.class);
    target.mLlJoincompanyItemOld = Utils.findRequiredViewAsType(source, R.id.ll_joincompany_item_old, "field 'mLlJoincompanyItemOld'", LinearLayout.class);
    target.mIvNomorlBecomeAdministratorOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_become_administrator_old, "field 'mIvNomorlBecomeAdministratorOld'", ImageView.class);
    target.mTvChangeadminTitleOld = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_title_old, "field 'mTvChangeadminTitleOld'", TextView.class);
    target.mTvChangeadminContentOld = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_content_old, "field 'mTvChangeadminContentOld'", TextView.class);
    target.mTvChangeadminShapOld = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_shap_old, "field 'mTvChangeadminShapOld'", TextView.class);
    target.mIvBecomeAdministrator1Old = Utils.findRequiredViewAsType(source, R.id.iv_become_administrator_1_old, "field 'mIvBecomeAdministrator1Old'", ImageView.class);
    target.mTvChangeadminJp1Old = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_jp1_old, "field 'mTvChangeadminJp1Old'", TextView.class);
    target.mIvBecomeAdministrator2Old = Utils.findRequiredViewAsType(source, R.id.iv_become_administrator_2_old, "field 'mIvBecomeAdministrator2Old'", ImageView.class);
    target.mTvChangeadminJp2Old = Utils.findRequiredViewAsType(source, R.id.tv_changeadmin_jp2_old, "field 'mTvChangeadminJp2Old'", TextView.class);
    target.mLlChangeadminItmeOld = Utils.findRequiredViewAsType(source, R.id.ll_changeadmin_itme_old, "field 'mLlChangeadminItmeOld'", LinearLayout.class);
    target.mIvNomorlWanshanCompanyMangerOld = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_wanshan_company_manger_old, "field 'mIvNomorlWanshanCompanyMangerOld'", ImageView.class);
    target.mTvEnterpriseinfoTitleOld = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_title_old, "field 'mTvEnterpriseinfoTitleOld'", TextView.class);
    target.mTvEnterpriseinfoContenOld = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_conten_old, "field 'mTvEnterpriseinfoContenOld'", TextView.class);
    target.mTvEnterpriseinfoShapOld = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_shap_old, "field 'mTvEnterpriseinfoShapOld'", TextView.class);
    target.mIvWanshanCompanyManger1Old = Utils.findRequiredViewAsType(source, R.id.iv_wanshan_company_manger_1_old, "field 'mIvWanshanCompanyManger1Old'", ImageView.class);
    target.mTvEnterpriseinfoJp1Old = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_jp1_old, "field 'mTvEnterpriseinfoJp1Old'", TextView.class);
    target.mIvWanshanCompanyManger2Old = Utils.findRequiredViewAsType(source, R.id.iv_wanshan_company_manger_2_old, "field 'mIvWanshanCompanyManger2Old'", ImageView.class);
    target.mTvEnterpriseinfoJp2Old = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseinfo_jp2_old, "field 'mTvEnterpriseinfoJp2Old'", TextView.class);
    target.mLlEnterpriseinfoItemOld = Utils.findRequiredViewAsType(source, R.id.ll_enterpriseinfo_item_old, "field 'mLlEnterpriseinfoItemOld'", LinearLayout.class);
    // Single container for the _old items as a group, bound like the other containers.
    target.mLlOldItem = Utils.findRequiredViewAsType(source, R.id.ll_old_item, "field 'mLlOldItem'", LinearLayout.class);
    // Fourteen containers follow as seven pairs, each section's contents view next to its _old
    // counterpart. Some field names differ from their ids by dropping the ll_ prefix, which is
    // harmless because only the id decides the lookup.
    target.mLldailygiftcontents = Utils.findRequiredViewAsType(source, R.id.ll_dailygift_contents, "field 'mLldailygiftcontents'", LinearLayout.class);
    target.mLldailygiftcontentsold = Utils.findRequiredViewAsType(source, R.id.ll_dailygift_contents_old, "field 'mLldailygiftcontentsold'", LinearLayout.class);
    target.mWscontents = Utils.findRequiredViewAsType(source, R.id.ll_ws_contents, "field 'mWscontents'", LinearLayout.class);
    target.mWscontentsold = Utils.findRequiredViewAsType(source, R.id.ll_ws_contents_old, "field 'mWscontentsold'", LinearLayout.class);
    target.mDailysearchcontents = Utils.findRequiredViewAsType(source, R.id.ll_dailysearch_contents, "field 'mDailysearchcontents'", LinearLayout.class);
    target.mDailysearchcontentsold = Utils.findRequiredViewAsType(source, R.id.ll_dailysearch_contents_old, "field 'mDailysearchcontentsold'", LinearLayout.class);
    target.mDailyrequestfriendcontents = Utils.findRequiredViewAsType(source, R.id.ll_dailyrequestfriend_contents, "field 'mDailyrequestfriendcontents'", LinearLayout.class);
    target.mDailyrequestfriendcontentsold = Utils.findRequiredViewAsType(source, R.id.ll_dailyrequestfriend_contents_old, "field 'mDailyrequestfriendcontentsold'", LinearLayout.class);
    target.mAddcompanycontents = Utils.findRequiredViewAsType(source, R.id.ll_add_company_contents, "field 'mAddcompanycontents'", LinearLayout.class);
    target.mAddcompanycontentsold = Utils.findRequiredViewAsType(source, R.id.ll_add_company_contents_old, "field 'mAddcompanycontentsold'", LinearLayout.class);
    target.mChangeadmincontents = Utils.findRequiredViewAsType(source, R.id.ll_changeadmin_contents, "field 'mChangeadmincontents'", LinearLayout.class);
    target.mChangeadmincontentsold = Utils.findRequiredViewAsType(source, R.id.ll_changeadmin_contents_old, "field 'mChangeadmincontentsold'", LinearLayout.class);
    target.mEnterpriseinfocontents = Utils.findRequiredViewAsType(source, R.id.ll_enterpriseinfo_contents, "field 'mEnterpriseinfocontents'", LinearLayout.class);
    target.mEnterpriseinfocontentsold = Utils.findRequiredViewAsType(source, R.id.ll_enterpriseinfo_contents_old, "field 'mEnterpriseinfocontentsold'", LinearLayout.class);
    // The field name and the id differ here: rl_load fills mRlLoading. Renaming either one must
    // keep this mapping.
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoading'", RelativeLayout.class);
    // Clickable view bound only for its listener, so no activity field exists for it. The
    // description names just the method, and a missing id throws as usual.
    view = Utils.findRequiredView(source, R.id.tv_creat_postion_shap, "method 'onViewClicked'");
    // This private field is the only reference to the view, so unbind() relies on it alone to
    // detach the listener.
    viewCreatPostionShap = view;
    // Listener is attached last. By the time this view can be clicked, every field above has been
    // assigned.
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
    // Copied to a local variable because the field is cleared on the next lines, while the local
    // is still needed to null the activity's fields.
    GiftAntsooActivity target = this.target;
    // Calling unbind() a second time throws here, which reports the double call rather than hiding
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the "already cleared" check applies even if a later step
    // in this method fails.
    this.target = null;

    // Nulls all 136 activity view fields in the order they were bound, so the activity holds no
    // views after teardown. Any code that reads these fields after unbind() must allow for null.
    target.mLlMyBackBtn = null;
    target.mIvNomorlTodayGift = null;
    target.mTvDailygiftTitileItem1 = null;
    target.mTvDailygiftContent2 = null;
    target.mTvDailygiftShap = null;
    target.mIvTodayGift1 = null;
    target.mTvDailygift1 = null;
    target.mIvTodayGift2 = null;
    target.mTvDailygift2 = null;
    target.mIvTodayGift3 = null;
    target.mTvDailygift3 = null;
    target.mLlItemDailygift = null;
    target.mIvNomorlWanshanZiliao = null;
    target.mTvTitileItemWs = null;
    target.mTvTitileContentWs = null;
    target.mTvWsShap = null;
    target.mIvWanshanMyManger = null;
    target.mTvPersoninfoContent1 = null;
    target.mLlPersoninfoItem = null;
    target.mIvNomorlTodaySousuo = null;
    target.mTvTitileItemSousuo = null;
    target.mTvDailysearchContent = null;
    target.mTvDailysearchShap = null;
    target.mIvTodaySousuo = null;
    target.mTvDailysearchJp1 = null;
    target.mLlDailysearchItem = null;
    target.mIvNomorlYesInviteFriend = null;
    target.mTvDailyrequestfriendTitle = null;
    target.mTvDailyrequestfriendContent = null;
    target.mTvDailyrequestfriendShap = null;
    target.mIvYesInviteFriend = null;
    target.mTvDailyrequestfriendJp1 = null;
    target.mLlDailyrequestfriendItem = null;
    target.mIvNomorlCreatPostion = null;
    target.mIvNomorlAddCompany = null;
    target.mTvAddCompanyTitle = null;
    target.mTvAddCompanyContent = null;
    target.mTvAddCompanyShap = null;
    target.mIvAddCompany1 = null;
    target.mTvAddCompanyJp1 = null;
    target.mIvAddCompany2 = null;
    target.mTvAddCompanyJp2 = null;
    target.mLlJoincompanyItem = null;
    target.mIvNomorlBecomeAdministrator = null;
    target.mTvChangeadminTitle = null;
    target.mTvChangeadminContent = null;
    target.mTvChangeadminShap = null;
    target.mIvBecomeAdministrator1 = null;
    target.mTvChangeadminJp1 = null;
    target.mIvBecomeAdministrator2 = null;
    target.mTvChangeadminJp2 = null;
    target.mLlChangeadminItme = null;
    target.mIvNomorlWanshanCompanyManger = null;
    target.mTvEnterpriseinfoTitle = null;
    target.mTvEnterpriseinfoConten = null;
    target.mTvEnterpriseinfoShap = null;
    target.mIvWanshanCompanyManger1 = null;
    target.mTvEnterpriseinfoJp1 = null;
    target.mIvWanshanCompanyManger2 = null;
    target.mTvEnterpriseinfoJp2 = null;
    target.mLlEnterpriseinfoItem = null;
    // The _old fields are nulled like the rest even though they have no listeners; only references
    // are dropped.
    target.mIvNomorlTodayGiftOld = null;
    target.mTvDailygiftTitileItem1Old = null;
    target.mTvDailygiftContent2Old = null;
    target.mTvDailygiftShapOld = null;
    target.mIvTodayGift1Old = null;
    target.mTvDailygift1Old = null;
    target.mIvTodayGift2Old = null;
    target.mTvDailygift2Old = null;
    target.mIvTodayGift3Old = null;
    target.mTvDailygift3Old = null;
    target.mLlItemDailygiftOld = null;
    target.mIvNomorlWanshanZiliaoOld = null;
    target.mTvTitileItemWsOld = null;
    target.mTvTitileContentWsOld = null;
    target.mTvWsShapOld = null;
    target.mIvWanshanMyMangerOld = null;
    target.mTvPersoninfoContent1Old = null;
    target.mLlPersoninfoItemOld = null;
    target.mIvNomorlTodaySousuoOld = null;
    target.mTvTitileItemSousuoOld = null;
    target.mTvDailysearchContentOld = null;
    target.mTvDailysearchShapOld = null;
    target.mIvTodaySousuoOld = null;
    target.mTvDailysearchJp1Old = null;
    target.mLlDailysearchItemOld = null;
    target.mIvNomorlYesInviteFriendOld = null;
    target.mTvDailyrequestfriendTitleOld = null;
    target.mTvDailyrequestfriendContentOld = null;
    target.mTvDailyrequestfriendShapOld = null;
    target.mIvYesInviteFriendOld = null;
    target.mTvDailyrequestfriendJp1Old = null;
    target.mLlDailyrequestfriendItemOld = null;
    target.mIvNomorlAddCompanyOld = null;
    target.mTvAddCompanyTitleOld = null;
    target.mTvAddCompanyContentOld = null;
    target.mTvAddCompanyShapOld = null;
    target.mIvAddCompany1Old = null;
    target.mTvAddCompanyJp1Old = null;
    target.mIvAddCompany2Old = null;
    target.mTvAddCompanyJp2Old = null;
    target.mLlJoincompanyItemOld = null;
    target.mIvNomorlBecomeAdministratorOld = null;
    target.mTvChangeadminTitleOld = null;
    target.mTvChangeadminContentOld = null;
    target.mTvChangeadminShapOld = null;
    target.mIvBecomeAdministrator1Old = null;
    target.mTvChangeadminJp1Old = null;
    target.mIvBecomeAdministrator2Old = null;
    target.mTvChangeadminJp2Old = null;
    target.mLlChangeadminItmeOld = null;
    target.mIvNomorlWanshanCompanyMangerOld = null;
    target.mTvEnterpriseinfoTitleOld = null;
    target.mTvEnterpriseinfoContenOld = null;
    target.mTvEnterpriseinfoShapOld = null;
    target.mIvWanshanCompanyManger1Old = null;
    target.mTvEnterpriseinfoJp1Old = null;
    target.mIvWanshanCompanyManger2Old = null;
    target.mTvEnterpriseinfoJp2Old = null;
    target.mLlEnterpriseinfoItemOld = null;
    // Group and section container fields are cleared here, ending with mRlLoading.
    target.mLlOldItem = null;
    target.mLldailygiftcontents = null;
    target.mLldailygiftcontentsold = null;
    target.mWscontents = null;
    target.mWscontentsold = null;
    target.mDailysearchcontents = null;
    target.mDailysearchcontentsold = null;
    target.mDailyrequestfriendcontents = null;
    target.mDailyrequestfriendcontentsold = null;
    target.mAddcompanycontents = null;
    target.mAddcompanycontentsold = null;
    target.mChangeadmincontents = null;
    target.mChangeadmincontentsold = null;
    target.mEnterpriseinfocontents = null;
    target.mEnterpriseinfocontentsold = null;
    target.mRlLoading = null;

    // Each listener captures the activity, so it must be set to null. Otherwise the view would
    // keep the activity reachable after its fields are cleared. Each private reference is then
    // dropped too.
    viewMyBackBtn.setOnClickListener(null);
    viewMyBackBtn = null;
    viewDailygiftShap.setOnClickListener(null);
    viewDailygiftShap = null;
    viewWsShap.setOnClickListener(null);
    viewWsShap = null;
    viewDailysearchShap.setOnClickListener(null);
    viewDailysearchShap = null;
    viewDailyrequestfriendShap.setOnClickListener(null);
    viewDailyrequestfriendShap = null;
    viewAddCompanyShap.setOnClickListener(null);
    viewAddCompanyShap = null;
    viewChangeadminShap.setOnClickListener(null);
    viewChangeadminShap = null;
    viewEnterpriseinfoShap.setOnClickListener(null);
    viewEnterpriseinfoShap = null;
    // This view has no activity field, so this is the only place where its listener and reference
    // are released.
    viewCreatPostionShap.setOnClickListener(null);
    viewCreatPostionShap = null;
  }
}
