/*
 * Connects the views of the detail-page activity's layout to that activity's fields and sends
 * clicks on some of them to one handler, following the Unbinder contract of the ButterKnife
 * library. The constructor looks up each id under a root view and checks its type, then stores it
 * in a field of the activity. For clickable ids it also keeps its own reference and attaches a
 * debouncing listener that calls target.onViewClicked. unbind() undoes this by nulling the
 * activity fields that were set and by removing the listeners through the kept references. The
 * layout must be in place before construction, and unbind may run only once per instance.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

/**
 * Holds the link between one activity instance and its views until unbind() is called. Afterwards
 * the instance cannot be reused, because the target reference is gone and a second unbind throws.
 */
public class NewDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() also uses it as the flag that says whether
   * the bindings were already cleared.
   */
  private NewDetailPageActivity target;

  /**
   * Each of these 51 fields keeps a view that received a click listener, so that unbind() can
   * detach it. Views bound only into activity fields are not kept here, because unbind() only
   * needs to null the activity's own references to them.
   */
  private View tvFastView;
  private View tvScondView;
  private View tvThirdView;
  private View tvNomoleMoshiView;
  private View tvDetailMoshiView;
  private View tvNomoleLxView;
  private View tvDetailLlxxView;
  private View rlNomolLiushouView;
  private View tvDetailAdressView;
  private View llDetaileDhhView;
  private View ivNomorlQyMagerView;
  private View ivNewDetaileBlowView;
  private View rlDetailQyMagerView;
  private View tvNomoleZykhView;
  private View tvQyxxZyqtView;
  private View tvCustomizationView;
  private View tvCustomizationContentView;
  private View tvNomoleJgView;
  private View tvQyxxJgfsView;
  private View tvNomorleXxxView;
  private View tvQyxxGyView;
  private View tvAttestationView;
  private View tvAttestationContentView;
  private View tvQualityView;
  private View tvQualityContentView;
  private View tvNomoleCfView;
  private View tvQyxxChmjView;
  private View tvNomoleRsView;
  private View tvQyxxRenshuView;
  private View tvYieldView;
  private View tvYieldContentView;
  private View tvBusinessView;
  private View tvBusinessContentView;
  private View tvExportView;
  private View tvExportContentView;
  private View ivNomorlGsaMagerView;
  private View rlDetailGsaMagerView;
  private View ivNomorlYszMagerView;
  private View rlDetailZhuyMagerView;
  private View llDetaileCallPhonTbnView;
  private View llDetaileZbBtnView;
  private View llBackView;
  private View tvDetailAttentionTitleView;
  private View ibDetailSharePageView;
  private View rlCollectionRootView;
  private View llGongshangMagerBtnView;
  private View llDuiwaiInvestBtnView;
  private View llGudongMagerBtnView;
  private View llFenzhiOutfitBtnView;
  private View llJingyingStatusBtnView;
  private View llOfficeBtnView;

  /**
   * Convenience entry point for binding inside the activity itself, using the whole window as the
   * search root.
   */
  @UiThread
  public NewDetailPageActivity_ViewBinding(NewDetailPageActivity target) {
    // The decor view is the top of the window's hierarchy, so it can find every id placed by
    // setContentView. This constructor must therefore run after the content view is set, or the
    // first lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds 114 activity fields in source order and attaches 51 click listeners. If any id is
   * missing or has an incompatible type, the constructor throws at that point, and fields later in
   * the order stay unset.
   */
  @UiThread
  public NewDetailPageActivity_ViewBinding(final NewDetailPageActivity target, View source) {
    // Stored so that unbind() can reach the same activity. The listeners below capture the final
    // parameter instead, so they do not depend on this field.
    this.target = target;

    // Reused scratch slot. Each clickable view passes through it three times: once for the cast
    // into the activity field, once for the kept reference and once for the listener.
    View view;
    // findRequiredView throws if source has no view with this id. The description string is only
    // used to name the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_fast, "field 'mTvFast' and method 'onViewClicked'");
    // castView checks that the found view is a TextView or a subclass, and throws with the given
    // description if it is not. The field then holds the same view object that gets the listener.
    target.mTvFast = Utils.castView(view, R.id.tv_fast, "field 'mTvFast'", TextView.class);
    // Kept so that unbind() can still detach the listener after the activity's own field has been
    // nulled.
    tvFastView = view;
    // A debouncing listener ignores a click that arrives before the library re-enables clicks on
    // the main thread. For example, two taps on tv_fast in the same frame give one onViewClicked
    // call. The block is shared by all such listeners, so a tap on another bound view in that same
    // window is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 51 listeners call the same handler and pass it the clicked view. The handler can
        // only tell them apart through that view, for example by v.getId(). A new clickable id
        // needs a matching case there as well as an entry here.
        target.onViewClicked(v);
      }
    });
    // The same pattern as tv_fast: required lookup, TextView cast, reference kept, and a listener
    // that forwards to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_scond, "field 'mTvScond' and method 'onViewClicked'");
    target.mTvScond = Utils.castView(view, R.id.tv_scond, "field 'mTvScond'", TextView.class);
    tvScondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third, "field 'mTvThird' and method 'onViewClicked'");
    target.mTvThird = Utils.castView(view, R.id.tv_third, "field 'mTvThird'", TextView.class);
    tvThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids from here to tv_detail_llxx follow the tv_fast pattern. The field, the kept view and
    // the listener all refer to one object found once.
    view = Utils.findRequiredView(source, R.id.tv_nomole_moshi, "field 'mTvNomoleMoshi' and method 'onViewClicked'");
    target.mTvNomoleMoshi = Utils.castView(view, R.id.tv_nomole_moshi, "field 'mTvNomoleMoshi'", TextView.class);
    tvNomoleMoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_moshi, "field 'mTvDetailMoshi' and method 'onViewClicked'");
    target.mTvDetailMoshi = Utils.castView(view, R.id.tv_detail_moshi, "field 'mTvDetailMoshi'", TextView.class);
    tvDetailMoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomole_lx, "field 'mTvNomoleLx' and method 'onViewClicked'");
    target.mTvNomoleLx = Utils.castView(view, R.id.tv_nomole_lx, "field 'mTvNomoleLx'", TextView.class);
    tvNomoleLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the first run of clickable TextViews. The four bindings after it are display-only.
    view = Utils.findRequiredView(source, R.id.tv_detail_llxx, "field 'mTvDetailLlxx' and method 'onViewClicked'");
    target.mTvDetailLlxx = Utils.castView(view, R.id.tv_detail_llxx, "field 'mTvDetailLlxx'", TextView.class);
    tvDetailLlxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. No reference is kept
    // here, so unbind() only nulls the activity field for these views, and no listener is
    // attached.
    target.mIvLiulan = Utils.findRequiredViewAsType(source, R.id.iv_liulan, "field 'mIvLiulan'", ImageView.class);
    target.mTvLiulanH = Utils.findRequiredViewAsType(source, R.id.tv_liulan_h, "field 'mTvLiulanH'", TextView.class);
    target.mTvLiulanS = Utils.findRequiredViewAsType(source, R.id.tv_liulan_s, "field 'mTvLiulanS'", TextView.class);
    target.mTvShoucangS = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_s, "field 'mTvShoucangS'", TextView.class);
    // Bound as a LinearLayout whatever its id prefix suggests. castView accepts the view only if
    // the layout really declares a LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rl_nomol_liushou, "field 'mRlNomolLiushou' and method 'onViewClicked'");
    // If the layout element were a RelativeLayout, this cast would throw during binding instead of
    // failing later in the activity.
    target.mRlNomolLiushou = Utils.castView(view, R.id.rl_nomol_liushou, "field 'mRlNomolLiushou'", LinearLayout.class);
    rlNomolLiushouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable TextView that goes through the same handler as the tabs above.
    view = Utils.findRequiredView(source, R.id.tv_detail_adress, "field 'mTvDetailAdress' and method 'onViewClicked'");
    target.mTvDetailAdress = Utils.castView(view, R.id.tv_detail_adress, "field 'mTvDetailAdress'", TextView.class);
    tvDetailAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a LinearLayout and clickable, so a tap anywhere inside its area that no child
    // consumes reaches onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.ll_detaile_dhh, "field 'mLlDetaileDhh' and method 'onViewClicked'");
    target.mLlDetaileDhh = Utils.castView(view, R.id.ll_detaile_dhh, "field 'mLlDetaileDhh'", LinearLayout.class);
    llDetaileDhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ImageView and the RelativeLayout two bindings below are separate click sources. The
    // handler receives whichever one was tapped and may treat them alike or differently.
    view = Utils.findRequiredView(source, R.id.iv_nomorl_qy_mager, "field 'mIvNomorlQyMager' and method 'onViewClicked'");
    target.mIvNomorlQyMager = Utils.castView(view, R.id.iv_nomorl_qy_mager, "field 'mIvNomorlQyMager'", ImageView.class);
    ivNomorlQyMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable ImageView that follows the same lookup, cast, keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.iv_new_detaile_blow, "field 'mIvNewDetaileBlow' and method 'onViewClicked'");
    target.mIvNewDetaileBlow = Utils.castView(view, R.id.iv_new_detaile_blow, "field 'mIvNewDetaileBlow'", ImageView.class);
    ivNewDetaileBlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to RelativeLayout. A layout change of this element to another container type would make
    // binding throw here.
    view = Utils.findRequiredView(source, R.id.rl_detail_qy_mager, "field 'mRlDetailQyMager' and method 'onViewClicked'");
    target.mRlDetailQyMager = Utils.castView(view, R.id.rl_detail_qy_mager, "field 'mRlDetailQyMager'", RelativeLayout.class);
    rlDetailQyMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four key/value TextView pairs, numbered 1 to 4, plus their container on the next lines. All
    // are display-only, with no listeners and no kept references.
    target.mTvHostKey1 = Utils.findRequiredViewAsType(source, R.id.tv_host_key1, "field 'mTvHostKey1'", TextView.class);
    target.mTvHostValue1 = Utils.findRequiredViewAsType(source, R.id.tv_host_value1, "field 'mTvHostValue1'", TextView.class);
    target.mTvHostKey2 = Utils.findRequiredViewAsType(source, R.id.tv_host_key2, "field 'mTvHostKey2'", TextView.class);
    target.mTvHostValue2 = Utils.findRequiredViewAsType(source, R.id.tv_host_value2, "field 'mTvHostValue2'", TextView.class);
    target.mTvHostKey3 = Utils.findRequiredViewAsType(source, R.id.tv_host_key3, "field 'mTvHostKey3'", TextView.class);
    target.mTvHostValue3 = Utils.findRequiredViewAsType(source, R.id.tv_host_value3, "field 'mTvHostValue3'", TextView.class);
    target.mTvHostKey4 = Utils.findRequiredViewAsType(source, R.id.tv_host_key4, "field 'mTvHostKey4'", TextView.class);
    target.mTvHostValue4 = Utils.findRequiredViewAsType(source, R.id.tv_host_value4, "field 'mTvHostValue4'", TextView.class);
    // Container of the four pairs, bound as a RelativeLayout.
    target.mRlHost = Utils.findRequiredViewAsType(source, R.id.rl_host, "field 'mRlHost'", RelativeLayout.class);
    // Start of a long run of clickable TextViews, running through tv_export_content, that all
    // forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_nomole_zykh, "field 'mTvNomoleZykh' and method 'onViewClicked'");
    target.mTvNomoleZykh = Utils.castView(view, R.id.tv_nomole_zykh, "field 'mTvNomoleZykh'", TextView.class);
    tvNomoleZykhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyxx_zyqt, "field 'mTvQyxxZyqt' and method 'onViewClicked'");
    target.mTvQyxxZyqt = Utils.castView(view, R.id.tv_qyxx_zyqt, "field 'mTvQyxxZyqt'", TextView.class);
    tvQyxxZyqtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customization, "field 'mTvCustomization' and method 'onViewClicked'");
    target.mTvCustomization = Utils.castView(view, R.id.tv_customization, "field 'mTvCustomization'", TextView.class);
    tvCustomizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both a label and its content view are clickable in this group, for example tv_customization
    // and tv_customization_content. The handler may get either view for what the user sees as one
    // row.
    view = Utils.findRequiredView(source, R.id.tv_customization_content, "field 'mTvCustomizationContent' and method 'onViewClicked'");
    target.mTvCustomizationContent = Utils.castView(view, R.id.tv_customization_content, "field 'mTvCustomizationContent'", TextView.class);
    tvCustomizationContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomole_jg, "field 'mTvNomoleJg' and method 'onViewClicked'");
    target.mTvNomoleJg = Utils.castView(view, R.id.tv_nomole_jg, "field 'mTvNomoleJg'", TextView.class);
    tvNomoleJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyxx_jgfs, "field 'mTvQyxxJgfs' and method 'onViewClicked'");
    target.mTvQyxxJgfs = Utils.castView(view, R.id.tv_qyxx_jgfs, "field 'mTvQyxxJgfs'", TextView.class);
    tvQyxxJgfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomorle_xxx, "field 'mTvNomorleXxx' and method 'onViewClicked'");
    target.mTvNomorleXxx = Utils.castView(view, R.id.tv_nomorle_xxx, "field 'mTvNomorleXxx'", TextView.class);
    tvNomorleXxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyxx_gy, "field 'mTvQyxxGy' and method 'onViewClicked'");
    target.mTvQyxxGy = Utils.castView(view, R.id.tv_qyxx_gy, "field 'mTvQyxxGy'", TextView.class);
    tvQyxxGyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same label-plus-content pairing repeats here for attestation and quality, with each
    // element its own click source.
    view = Utils.findRequiredView(source, R.id.tv_attestation, "field 'mTvAttestation' and method 'onViewClicked'");
    target.mTvAttestation = Utils.castView(view, R.id.tv_attestation, "field 'mTvAttestation'", TextView.class);
    tvAttestationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attestation_content, "field 'mTvAttestationContent' and method 'onViewClicked'");
    target.mTvAttestationContent = Utils.castView(view, R.id.tv_attestation_content, "field 'mTvAttestationContent'", TextView.class);
    tvAttestationContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality' and method 'onViewClicked'");
    target.mTvQuality = Utils.castView(view, R.id.tv_quality, "field 'mTvQuality'", TextView.class);
    tvQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality_content, "field 'mTvQualityContent' and method 'onViewClicked'");
    target.mTvQualityContent = Utils.castView(view, R.id.tv_quality_content, "field 'mTvQualityContent'", TextView.class);
    tvQualityContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomole_cf, "field 'mTvNomoleCf' and method 'onViewClicked'");
    target.mTvNomoleCf = Utils.castView(view, R.id.tv_nomole_cf, "field 'mTvNomoleCf'", TextView.class);
    tvNomoleCfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyxx_chmj, "field 'mTvQyxxChmj' and method 'onViewClicked'");
    target.mTvQyxxChmj = Utils.castView(view, R.id.tv_qyxx_chmj, "field 'mTvQyxxChmj'", TextView.class);
    tvQyxxChmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids from tv_nomole_rs to tv_export_content follow the same pairing. Each id gets its own
    // listener instance, and each listener calls the same handler.
    view = Utils.findRequiredView(source, R.id.tv_nomole_rs, "field 'mTvNomoleRs' and method 'onViewClicked'");
    target.mTvNomoleRs = Utils.castView(view, R.id.tv_nomole_rs, "field 'mTvNomoleRs'", TextView.class);
    tvNomoleRsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyxx_renshu, "field 'mTvQyxxRenshu' and method 'onViewClicked'");
    target.mTvQyxxRenshu = Utils.castView(view, R.id.tv_qyxx_renshu, "field 'mTvQyxxRenshu'", TextView.class);
    tvQyxxRenshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yield, "field 'mTvYield' and method 'onViewClicked'");
    target.mTvYield = Utils.castView(view, R.id.tv_yield, "field 'mTvYield'", TextView.class);
    tvYieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yield_content, "field 'mTvYieldContent' and method 'onViewClicked'");
    target.mTvYieldContent = Utils.castView(view, R.id.tv_yield_content, "field 'mTvYieldContent'", TextView.class);
    tvYieldContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Business and export label/content pairs are bound the same way as the pairs before them.
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'mTvBusiness' and method 'onViewClicked'");
    target.mTvBusiness = Utils.castView(view, R.id.tv_business, "field 'mTvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_content, "field 'mTvBusinessContent' and method 'onViewClicked'");
    target.mTvBusinessContent = Utils.castView(view, R.id.tv_business_content, "field 'mTvBusinessContent'", TextView.class);
    tvBusinessContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'mTvExport' and method 'onViewClicked'");
    target.mTvExport = Utils.castView(view, R.id.tv_export, "field 'mTvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_content, "field 'mTvExportContent' and method 'onViewClicked'");
    target.mTvExportContent = Utils.castView(view, R.id.tv_export_content, "field 'mTvExportContent'", TextView.class);
    tvExportContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only container bound as a LinearLayout between two clickable runs.
    target.mRlDetaileQyIcon = Utils.findRequiredViewAsType(source, R.id.rl_detaile_qy_icon, "field 'mRlDetaileQyIcon'", LinearLayout.class);
    // Another image and container pair where both are clickable. The same pairing is used with
    // iv_nomorl_ysz_mager and rl_detail_zhuy_mager below.
    view = Utils.findRequiredView(source, R.id.iv_nomorl_gsa_mager, "field 'mIvNomorlGsaMager' and method 'onViewClicked'");
    target.mIvNomorlGsaMager = Utils.castView(view, R.id.iv_nomorl_gsa_mager, "field 'mIvNomorlGsaMager'", ImageView.class);
    ivNomorlGsaMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_gsa_mager, "field 'mRlDetailGsaMager' and method 'onViewClicked'");
    target.mRlDetailGsaMager = Utils.castView(view, R.id.rl_detail_gsa_mager, "field 'mRlDetailGsaMager'", RelativeLayout.class);
    rlDetailGsaMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomorl_ysz_mager, "field 'mIvNomorlYszMager' and method 'onViewClicked'");
    target.mIvNomorlYszMager = Utils.castView(view, R.id.iv_nomorl_ysz_mager, "field 'mIvNomorlYszMager'", ImageView.class);
    ivNomorlYszMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_zhuy_mager, "field 'mRlDetailZhuyMager' and method 'onViewClicked'");
    target.mRlDetailZhuyMager = Utils.castView(view, R.id.rl_detail_zhuy_mager, "field 'mRlDetailZhuyMager'", RelativeLayout.class);
    rlDetailZhuyMagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a LinearLayout, so the whole row is the click target, not a single child view.
    view = Utils.findRequiredView(source, R.id.ll_detaile_call_phon_tbn, "field 'mLlDetaileCallPhonTbn' and method 'onViewClicked'");
    target.mLlDetaileCallPhonTbn = Utils.castView(view, R.id.ll_detaile_call_phon_tbn, "field 'mLlDetaileCallPhonTbn'", LinearLayout.class);
    llDetaileCallPhonTbnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable LinearLayout, bound the same way as the one above.
    view = Utils.findRequiredView(source, R.id.ll_detaile_zb_btn, "field 'mLlDetaileZbBtn' and method 'onViewClicked'");
    target.mLlDetaileZbBtn = Utils.castView(view, R.id.ll_detaile_zb_btn, "field 'mLlDetaileZbBtn'", LinearLayout.class);
    llDetaileZbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable LinearLayout. Like every source here, what a click does is decided only in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable TextView. Any state change on tap, such as updating its text, happens in the
    // handler, not here.
    view = Utils.findRequiredView(source, R.id.tv_detail_attention_title, "field 'mTvDetailAttentionTitle' and method 'onViewClicked'");
    target.mTvDetailAttentionTitle = Utils.castView(view, R.id.tv_detail_attention_title, "field 'mTvDetailAttentionTitle'", TextView.class);
    tvDetailAttentionTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to ImageView, so any ImageView subclass in the layout, such as an ImageButton, passes
    // the check.
    view = Utils.findRequiredView(source, R.id.ib_detail_share_page, "field 'mIbDetailSharePage' and method 'onViewClicked'");
    target.mIbDetailSharePage = Utils.castView(view, R.id.ib_detail_share_page, "field 'mIbDetailSharePage'", ImageView.class);
    ibDetailSharePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a type, so any View subclass at this id is accepted and no cast can fail.
    target.mVCancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'mVCancle'");
    // RecyclerView bound for the activity to attach an adapter. The binding only stores the
    // reference.
    target.mRlviewLiancxr = Utils.findRequiredViewAsType(source, R.id.rlview_liancxr, "field 'mRlviewLiancxr'", RecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mPopLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'mPopLayout'", LinearLayout.class);
    target.mLlCankolBtn = Utils.findRequiredViewAsType(source, R.id.ll_cankol_btn, "field 'mLlCankolBtn'", LinearLayout.class);
    target.mLlDialogContent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_content, "field 'mLlDialogContent'", LinearLayout.class);
    target.mLlDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'mLlDialog'", LinearLayout.class);
    // Loading containers such as this one are display-only. Whatever shows or hides them is
    // outside this binding.
    target.mRlLoading2 = Utils.findRequiredViewAsType(source, R.id.rl_loading2, "field 'mRlLoading2'", RelativeLayout.class);
    target.mIvMainProduct = Utils.findRequiredViewAsType(source, R.id.iv_mainProduct, "field 'mIvMainProduct'", ImageView.class);
    target.mRlMainProductRoot = Utils.findRequiredViewAsType(source, R.id.rl_main_product_root, "field 'mRlMainProductRoot'", RelativeLayout.class);
    target.mIvContactIcon = Utils.findRequiredViewAsType(source, R.id.iv_contact_icon, "field 'mIvContactIcon'", ImageView.class);
    target.mTvContactText = Utils.findRequiredViewAsType(source, R.id.tv_contact_text, "field 'mTvContactText'", TextView.class);
    // The only clickable binding in this part. It is kept and gets a listener, while the
    // display-only bindings around it are not kept.
    view = Utils.findRequiredView(source, R.id.rl_collection_root, "field 'mRlCollectionRoot' and method 'onViewClicked'");
    target.mRlCollectionRoot = Utils.castView(view, R.id.rl_collection_root, "field 'mRlCollectionRoot'", RelativeLayout.class);
    rlCollectionRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to et_remark every binding is display-only. The activity gets the fields, but
    // unbind() touches only those fields, not the views' listeners.
    target.mTvRemarkS = Utils.findRequiredViewAsType(source, R.id.tv_remark_s, "field 'mTvRemarkS'", TextView.class);
    target.mRlRemarkRoot = Utils.findRequiredViewAsType(source, R.id.rl_remark_root, "field 'mRlRemarkRoot'", RelativeLayout.class);
    target.mIvShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'mIvShoucang'", ImageView.class);
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
    target.mIvEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'mIvEnter'", ImageView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvIndustryText = Utils.findRequiredViewAsType(source, R.id.tv_industry_text, "field 'mTvIndustryText'", TextView.class);
    target.mTvShoucangH = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_h, "field 'mTvShoucangH'", TextView.class);
    target.mIvRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'mIvRemark'", ImageView.class);
    target.mTvRemarkH = Utils.findRequiredViewAsType(source, R.id.tv_remark_h, "field 'mTvRemarkH'", TextView.class);
    target.mTvMainLine = Utils.findRequiredViewAsType(source, R.id.tv_main_line, "field 'mTvMainLine'", TextView.class);
    target.mTvMainLineText = Utils.findRequiredViewAsType(source, R.id.tv_main_line_text, "field 'mTvMainLineText'", TextView.class);
    target.mTvProductService = Utils.findRequiredViewAsType(source, R.id.tv_product_service, "field 'mTvProductService'", TextView.class);
    target.mTvProductServiceText = Utils.findRequiredViewAsType(source, R.id.tv_product_service_text, "field 'mTvProductServiceText'", TextView.class);
    target.mTvProductSeries = Utils.findRequiredViewAsType(source, R.id.tv_product_series, "field 'mTvProductSeries'", TextView.class);
    target.mTvProductSeriesText = Utils.findRequiredViewAsType(source, R.id.tv_product_series_text, "field 'mTvProductSeriesText'", TextView.class);
    target.mIvProductSeriesIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_series_icon, "field 'mIvProductSeriesIcon'", ImageView.class);
    target.mRlProductSeriesRoot = Utils.findRequiredViewAsType(source, R.id.rl_product_series_root, "field 'mRlProductSeriesRoot'", RelativeLayout.class);
    // Like v_cancle, bound untyped as a plain View.
    target.mVRemarkCancle = Utils.findRequiredView(source, R.id.v_remark_cancle, "field 'mVRemarkCancle'");
    target.mTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'mTvRemarkTitle'", TextView.class);
    // Two separate RecyclerViews for remarks, each needing its own adapter set up by the activity.
    target.mRecyclerviewRemarkTop = Utils.findRequiredViewAsType(source, R.id.recyclerview_remark_top, "field 'mRecyclerviewRemarkTop'", RecyclerView.class);
    target.mRecyclerviewRemarkBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_remark_bottom, "field 'mRecyclerviewRemarkBottom'", RecyclerView.class);
    target.mScrollviewRemark = Utils.findRequiredViewAsType(source, R.id.scrollview_remark, "field 'mScrollviewRemark'", ScrollView.class);
    target.mLlReleaseRemarkBtn = Utils.findRequiredViewAsType(source, R.id.ll_release_remark_btn, "field 'mLlReleaseRemarkBtn'", LinearLayout.class);
    target.mLlRemarkRoot = Utils.findRequiredViewAsType(source, R.id.ll_remark_root, "field 'mLlRemarkRoot'", LinearLayout.class);
    target.mRecyclerviewBrowse = Utils.findRequiredViewAsType(source, R.id.recyclerview_browse, "field 'mRecyclerviewBrowse'", RecyclerView.class);
    target.mRlLoading3 = Utils.findRequiredViewAsType(source, R.id.rl_loading3, "field 'mRlLoading3'", RelativeLayout.class);
    target.mLlRemarkPopup = Utils.findRequiredViewAsType(source, R.id.ll_remark_popup, "field 'mLlRemarkPopup'", LinearLayout.class);
    target.mRlLiulanRoot = Utils.findRequiredViewAsType(source, R.id.rl_liulan_root, "field 'mRlLiulanRoot'", RelativeLayout.class);
    // Bound as EditText. Reading or watching its text is left to the activity.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // Start of the last clickable run of six LinearLayout buttons. Each is paired below with a
    // display-only ImageView at a related id.
    view = Utils.findRequiredView(source, R.id.ll_gongshang_mager_btn, "field 'mLlGongshangMagerBtn' and method 'onViewClicked'");
    target.mLlGongshangMagerBtn = Utils.castView(view, R.id.ll_gongshang_mager_btn, "field 'mLlGongshangMagerBtn'", LinearLayout.class);
    llGongshangMagerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable LinearLayout that follows the same pattern as the others in this run.
    view = Utils.findRequiredView(source, R.id.ll_duiwai_invest_btn, "field 'mLlDuiwaiInvestBtn' and method 'onViewClicked'");
    target.mLlDuiwaiInvestBtn = Utils.castView(view, R.id.ll_duiwai_invest_btn, "field 'mLlDuiwaiInvestBtn'", LinearLayout.class);
    llDuiwaiInvestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gudong_mager_btn, "field 'mLlGudongMagerBtn' and method 'onViewClicked'");
    target.mLlGudongMagerBtn = Utils.castView(view, R.id.ll_gudong_mager_btn, "field 'mLlGudongMagerBtn'", LinearLayout.class);
    llGudongMagerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenzhi_outfit_btn, "field 'mLlFenzhiOutfitBtn' and method 'onViewClicked'");
    target.mLlFenzhiOutfitBtn = Utils.castView(view, R.id.ll_fenzhi_outfit_btn, "field 'mLlFenzhiOutfitBtn'", LinearLayout.class);
    llFenzhiOutfitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingying_status_btn, "field 'mLlJingyingStatusBtn' and method 'onViewClicked'");
    target.mLlJingyingStatusBtn = Utils.castView(view, R.id.ll_jingying_status_btn, "field 'mLlJingyingStatusBtn'", LinearLayout.class);
    llJingyingStatusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable binding. After it the constructor only sets display-only fields.
    view = Utils.findRequiredView(source, R.id.ll_office_btn, "field 'mLlOfficeBtn' and method 'onViewClicked'");
    target.mLlOfficeBtn = Utils.castView(view, R.id.ll_office_btn, "field 'mLlOfficeBtn'", LinearLayout.class);
    llOfficeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Six ImageViews that go with the six buttons above. They have no listeners, so a tap on them
    // reaches the handler only if it falls inside a bound button's area.
    target.mIvGongshangxxPage = Utils.findRequiredViewAsType(source, R.id.iv_gongshangxx_page, "field 'mIvGongshangxxPage'", ImageView.class);
    target.mIvDuiwaiPage = Utils.findRequiredViewAsType(source, R.id.iv_duiwai_page, "field 'mIvDuiwaiPage'", ImageView.class);
    target.mIvGudongxxPage = Utils.findRequiredViewAsType(source, R.id.iv_gudongxx_page, "field 'mIvGudongxxPage'", ImageView.class);
    target.mIvFenzhjgPage = Utils.findRequiredViewAsType(source, R.id.iv_fenzhjg_page, "field 'mIvFenzhjgPage'", ImageView.class);
    target.mIvJingyingzkPage = Utils.findRequiredViewAsType(source, R.id.iv_jingyingzk_page, "field 'mIvJingyingzkPage'", ImageView.class);
    target.mIvBanshichuPage = Utils.findRequiredViewAsType(source, R.id.iv_banshichu_page, "field 'mIvBanshichuPage'", ImageView.class);
    // The field name differs from its id, roun_iv_titime, and the lookup goes by the id. The cast
    // requires the project's RoundImageView type, not just any ImageView.
    target.mRoundImageViewtitle = Utils.findRequiredViewAsType(source, R.id.roun_iv_titime, "field 'mRoundImageViewtitle'", RoundImageView.class);
  }

  /**
   * Releases the activity's view references and detaches the 51 listeners. The usual place to call
   * it is when the activity is destroyed, so the views stop referencing the activity through the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the per-field work and the nulling
    // below still needs the activity.
    NewDetailPageActivity target = this.target;
    // A second call finds target already null and throws. For example, calling unbind() twice on
    // the same instance fails on the second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a second call, even if something below throws, is rejected by the
    // check above.
    this.target = null;

    // Nulls each of the 114 activity fields the constructor set, so the activity no longer holds
    // views from this binding. The activity must not use these fields after unbind().
    target.mTvFast = null;
    target.mTvScond = null;
    target.mTvThird = null;
    target.mTvNomoleMoshi = null;
    target.mTvDetailMoshi = null;
    target.mTvNomoleLx = null;
    target.mTvDetailLlxx = null;
    target.mIvLiulan = null;
    target.mTvLiulanH = null;
    target.mTvLiulanS = null;
    target.mTvShoucangS = null;
    target.mRlNomolLiushou = null;
    target.mTvDetailAdress = null;
    target.mLlDetaileDhh = null;
    target.mIvNomorlQyMager = null;
    target.mIvNewDetaileBlow = null;
    target.mRlDetailQyMager = null;
    target.mTvHostKey1 = null;
    target.mTvHostValue1 = null;
    target.mTvHostKey2 = null;
    target.mTvHostValue2 = null;
    target.mTvHostKey3 = null;
    target.mTvHostValue3 = null;
    target.mTvHostKey4 = null;
    target.mTvHostValue4 = null;
    target.mRlHost = null;
    target.mTvNomoleZykh = null;
    target.mTvQyxxZyqt = null;
    target.mTvCustomization = null;
    target.mTvCustomizationContent = null;
    target.mTvNomoleJg = null;
    target.mTvQyxxJgfs = null;
    target.mTvNomorleXxx = null;
    target.mTvQyxxGy = null;
    target.mTvAttestation = null;
    target.mTvAttestationContent = null;
    target.mTvQuality = null;
    target.mTvQualityContent = null;
    target.mTvNomoleCf = null;
    target.mTvQyxxChmj = null;
    target.mTvNomoleRs = null;
    target.mTvQyxxRenshu = null;
    target.mTvYield = null;
    target.mTvYieldContent = null;
    target.mTvBusiness = null;
    target.mTvBusinessContent = null;
    target.mTvExport = null;
    target.mTvExportContent = null;
    target.mRlDetaileQyIcon = null;
    target.mIvNomorlGsaMager = null;
    target.mRlDetailGsaMager = null;
    target.mIvNomorlYszMager = null;
    target.mRlDetailZhuyMager = null;
    target.mLlDetaileCallPhonTbn = null;
    target.mLlDetaileZbBtn = null;
    target.mLlBack = null;
    target.mTvDetailAttentionTitle = null;
    target.mIbDetailSharePage = null;
    // Untyped view fields are cleared the same way as the typed ones.
    target.mVCancle = null;
    target.mRlviewLiancxr = null;
    target.mRlLoad = null;
    target.mPopLayout = null;
    target.mLlCankolBtn = null;
    target.mLlDialogContent = null;
    target.mLlDialog = null;
    target.mRlLoading2 = null;
    target.mIvMainProduct = null;
    target.mRlMainProductRoot = null;
    target.mIvContactIcon = null;
    target.mTvContactText = null;
    target.mRlCollectionRoot = null;
    target.mTvRemarkS = null;
    target.mRlRemarkRoot = null;
    target.mIvShoucang = null;
    target.mIvError = null;
    target.mIvEnter = null;
    target.mTvIndustry = null;
    target.mTvIndustryText = null;
    target.mTvShoucangH = null;
    target.mIvRemark = null;
    target.mTvRemarkH = null;
    target.mTvMainLine = null;
    target.mTvMainLineText = null;
    target.mTvProductService = null;
    target.mTvProductServiceText = null;
    target.mTvProductSeries = null;
    target.mTvProductSeriesText = null;
    target.mIvProductSeriesIcon = null;
    target.mRlProductSeriesRoot = null;
    target.mVRemarkCancle = null;
    target.mTvRemarkTitle = null;
    target.mRecyclerviewRemarkTop = null;
    target.mRecyclerviewRemarkBottom = null;
    target.mScrollviewRemark = null;
    target.mLlReleaseRemarkBtn = null;
    target.mLlRemarkRoot = null;
    target.mRecyclerviewBrowse = null;
    target.mRlLoading3 = null;
    target.mLlRemarkPopup = null;
    target.mRlLiulanRoot = null;
    target.mEtRemark = null;
    target.mLlGongshangMagerBtn = null;
    target.mLlDuiwaiInvestBtn = null;
    target.mLlGudongMagerBtn = null;
    target.mLlFenzhiOutfitBtn = null;
    target.mLlJingyingStatusBtn = null;
    target.mLlOfficeBtn = null;
    target.mIvGongshangxxPage = null;
    target.mIvDuiwaiPage = null;
    target.mIvGudongxxPage = null;
    target.mIvFenzhjgPage = null;
    target.mIvJingyingzkPage = null;
    target.mIvBanshichuPage = null;
    // Last activity field. The code below deals only with the views this binding keeps for itself.
    target.mRoundImageViewtitle = null;

    // Removing the listener matters because each listener captured the activity parameter
    // directly. Without it, a surviving view would keep the activity reachable and could still
    // call onViewClicked. The kept reference is then nulled.
    tvFastView.setOnClickListener(null);
    // Nulled so that this binding object itself no longer holds the view.
    tvFastView = null;
    tvScondView.setOnClickListener(null);
    tvScondView = null;
    tvThirdView.setOnClickListener(null);
    tvThirdView = null;
    tvNomoleMoshiView.setOnClickListener(null);
    tvNomoleMoshiView = null;
    tvDetailMoshiView.setOnClickListener(null);
    tvDetailMoshiView = null;
    tvNomoleLxView.setOnClickListener(null);
    tvNomoleLxView = null;
    tvDetailLlxxView.setOnClickListener(null);
    tvDetailLlxxView = null;
    // The same detach-then-null step, repeated for each kept clickable view in constructor order.
    rlNomolLiushouView.setOnClickListener(null);
    rlNomolLiushouView = null;
    tvDetailAdressView.setOnClickListener(null);
    tvDetailAdressView = null;
    llDetaileDhhView.setOnClickListener(null);
    llDetaileDhhView = null;
    ivNomorlQyMagerView.setOnClickListener(null);
    ivNomorlQyMagerView = null;
    ivNewDetaileBlowView.setOnClickListener(null);
    ivNewDetaileBlowView = null;
    rlDetailQyMagerView.setOnClickListener(null);
    rlDetailQyMagerView = null;
    tvNomoleZykhView.setOnClickListener(null);
    tvNomoleZykhView = null;
    tvQyxxZyqtView.setOnClickListener(null);
    tvQyxxZyqtView = null;
    tvCustomizationView.setOnClickListener(null);
    tvCustomizationView = null;
    tvCustomizationContentView.setOnClickListener(null);
    tvCustomizationContentView = null;
    tvNomoleJgView.setOnClickListener(null);
    tvNomoleJgView = null;
    tvQyxxJgfsView.setOnClickListener(null);
    tvQyxxJgfsView = null;
    tvNomorleXxxView.setOnClickListener(null);
    tvNomorleXxxView = null;
    tvQyxxGyView.setOnClickListener(null);
    tvQyxxGyView = null;
    tvAttestationView.setOnClickListener(null);
    tvAttestationView = null;
    tvAttestationContentView.setOnClickListener(null);
    tvAttestationContentView = null;
    tvQualityView.setOnClickListener(null);
    tvQualityView = null;
    tvQualityContentView.setOnClickListener(null);
    tvQualityContentView = null;
    tvNomoleCfView.setOnClickListener(null);
    tvNomoleCfView = null;
    tvQyxxChmjView.setOnClickListener(null);
    tvQyxxChmjView = null;
    tvNomoleRsView.setOnClickListener(null);
    tvNomoleRsView = null;
    tvQyxxRenshuView.setOnClickListener(null);
    tvQyxxRenshuView = null;
    tvYieldView.setOnClickListener(null);
    tvYieldView = null;
    tvYieldContentView.setOnClickListener(null);
    tvYieldContentView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvBusinessContentView.setOnClickListener(null);
    tvBusinessContentView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    tvExportContentView.setOnClickListener(null);
    tvExportContentView = null;
    // Image and container click sources are released the same way as the text ones.
    ivNomorlGsaMagerView.setOnClickListener(null);
    ivNomorlGsaMagerView = null;
    rlDetailGsaMagerView.setOnClickListener(null);
    rlDetailGsaMagerView = null;
    ivNomorlYszMagerView.setOnClickListener(null);
    ivNomorlYszMagerView = null;
    rlDetailZhuyMagerView.setOnClickListener(null);
    rlDetailZhuyMagerView = null;
    llDetaileCallPhonTbnView.setOnClickListener(null);
    llDetaileCallPhonTbnView = null;
    llDetaileZbBtnView.setOnClickListener(null);
    llDetaileZbBtnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvDetailAttentionTitleView.setOnClickListener(null);
    tvDetailAttentionTitleView = null;
    ibDetailSharePageView.setOnClickListener(null);
    ibDetailSharePageView = null;
    // Only clickable views appear in this section. Display-only views such as et_remark have no
    // kept reference and no listener to remove.
    rlCollectionRootView.setOnClickListener(null);
    rlCollectionRootView = null;
    llGongshangMagerBtnView.setOnClickListener(null);
    llGongshangMagerBtnView = null;
    llDuiwaiInvestBtnView.setOnClickListener(null);
    llDuiwaiInvestBtnView = null;
    llGudongMagerBtnView.setOnClickListener(null);
    llGudongMagerBtnView = null;
    llFenzhiOutfitBtnView.setOnClickListener(null);
    llFenzhiOutfitBtnView = null;
    llJingyingStatusBtnView.setOnClickListener(null);
    llJingyingStatusBtnView = null;
    // Last kept view. After this the binding holds no views and no activity, and it cannot be
    // bound again.
    llOfficeBtnView.setOnClickListener(null);
    llOfficeBtnView = null;
  }
}
