/*
 * Fills the many view fields of D_ContactDetailsActivity from its layout and clears them again in
 * unbind. Each field is found by resource id under one source view and cast to the field's
 * declared type. A missing id or a wrong type throws during construction, so every listed view
 * must exist in the layout. No click listeners are set here, so any click handling has to be done
 * by the activity itself. unbind only nulls fields and can run once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

public class D_ContactDetailsActivity_ViewBinding
  implements Unbinder
{
  /**
   * Non-null between construction and unbind. unbind uses null to detect a repeated call.
   */
  private D_ContactDetailsActivity target;
  
  @UiThread
  public D_ContactDetailsActivity_ViewBinding(D_ContactDetailsActivity target)
  {
    // The decor view covers the whole window, so this constructor works only after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public D_ContactDetailsActivity_ViewBinding(D_ContactDetailsActivity target, View source)
  {
    // The target is stored before any lookup. If a lookup throws, the fields assigned so far stay
    // set on the activity.
    this.target = target;
    // Required lookup: the view must exist under source and be a LinearLayout, or the constructor
    // throws with this description in the message.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // RoundImageView is the app's own view class, so the view at riv_icon must be that class or a
    // subclass of it for the cast to pass.
    target.mRivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'mRivIcon'", RoundImageView.class);
    target.mTvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'mTvHeaderName'", TextView.class);
    target.mTvHeaderDuty = Utils.findRequiredViewAsType(source, R.id.tv_header_duty, "field 'mTvHeaderDuty'", TextView.class);
    target.mTvLiulaml = Utils.findRequiredViewAsType(source, R.id.tv_liulaml, "field 'mTvLiulaml'", TextView.class);
    target.mIvArrows2 = Utils.findRequiredViewAsType(source, R.id.iv_arrows2, "field 'mIvArrows2'", ImageView.class);
    target.mRlArrowsCondition = Utils.findRequiredViewAsType(source, R.id.rl_arrows_condition, "field 'mRlArrowsCondition'", RelativeLayout.class);
    target.mTvConditionFirmName = Utils.findRequiredViewAsType(source, R.id.tv_condition_firm_name, "field 'mTvConditionFirmName'", TextView.class);
    target.mTvConditionIndustryNo = Utils.findRequiredViewAsType(source, R.id.tv_condition_industry_no, "field 'mTvConditionIndustryNo'", TextView.class);
    target.mTvConditionIndustry = Utils.findRequiredViewAsType(source, R.id.tv_condition_industry, "field 'mTvConditionIndustry'", TextView.class);
    target.mTvConditionManage = Utils.findRequiredViewAsType(source, R.id.tv_condition_manage, "field 'mTvConditionManage'", TextView.class);
    target.mTvMainTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_main_trade_no, "field 'mTvMainTradeNo'", TextView.class);
    target.mTvMainTrade = Utils.findRequiredViewAsType(source, R.id.tv_main_trade, "field 'mTvMainTrade'", TextView.class);
    target.mTvProduction = Utils.findRequiredViewAsType(source, R.id.tv_production, "field 'mTvProduction'", TextView.class);
    target.mTvDetailAdress = Utils.findRequiredViewAsType(source, R.id.tv_detail_adress, "field 'mTvDetailAdress'", TextView.class);
    target.mLlDetaileDhh = Utils.findRequiredViewAsType(source, R.id.ll_detaile_dhh, "field 'mLlDetaileDhh'", LinearLayout.class);
    target.mLlMainProductCondition = Utils.findRequiredViewAsType(source, R.id.ll_main_product_condition, "field 'mLlMainProductCondition'", LinearLayout.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    // The declared type is LinearLayout, whatever the field name suggests. The layout element with
    // this id must therefore be a LinearLayout.
    target.mBtPhonBtn = Utils.findRequiredViewAsType(source, R.id.bt_phon_btn, "field 'mBtPhonBtn'", LinearLayout.class);
    // Field names and resource ids do not always match: this field reads tv_new_my_phon. Renaming
    // either side means editing this line, not deriving one from the other.
    target.mPhon = Utils.findRequiredViewAsType(source, R.id.tv_new_my_phon, "field 'mPhon'", TextView.class);
    // The id rl_load feeds mRlloading here. Another binding in this package also uses rl_load for
    // its loading view.
    target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
    target.mIvPhonNo = Utils.findRequiredViewAsType(source, R.id.iv_phon_no, "field 'mIvPhonNo'", ImageView.class);
    target.mRlFirm = Utils.findRequiredViewAsType(source, R.id.rl_firm, "field 'mRlFirm'", RelativeLayout.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
    target.mLlConnectionRoot = Utils.findRequiredViewAsType(source, R.id.ll_connection_root, "field 'mLlConnectionRoot'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    // The id is tv_header_etryname, spelled differently from the field. The lookup uses the id
    // exactly as written.
    target.mTvheaderEtyname = Utils.findRequiredViewAsType(source, R.id.tv_header_etryname, "field 'mTvheaderEtyname'", TextView.class);
    target.mLLtagAbs = Utils.findRequiredViewAsType(source, R.id.ll_tag_abs, "field 'mLLtagAbs'", LinearLayout.class);
    // These three lookups use ids that share little with their field names (ll_my_daili_prlubn,
    // tv_detail_mychanp, ll_my_daili_root). Check the layout before renaming.
    target.mLlmydailip = Utils.findRequiredViewAsType(source, R.id.ll_my_daili_prlubn, "field 'mLlmydailip'", LinearLayout.class);
    target.mTvDetailMy = Utils.findRequiredViewAsType(source, R.id.tv_detail_mychanp, "field 'mTvDetailMy'", TextView.class);
    target.mLlmydetairoot = Utils.findRequiredViewAsType(source, R.id.ll_my_daili_root, "field 'mLlmydetairoot'", LinearLayout.class);
    target.mTvmainxilie = Utils.findRequiredViewAsType(source, R.id.tv_main_xilie, "field 'mTvmainxilie'", TextView.class);
    target.mTvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'mTvServiceArea'", TextView.class);
    target.mRlErrorCorrection = Utils.findRequiredViewAsType(source, R.id.rl_error_correction, "field 'mRlErrorCorrection'", RelativeLayout.class);
    target.mIvNomorlGsaMager = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_gsa_mager, "field 'mIvNomorlGsaMager'", ImageView.class);
    target.mIvNomorlGsaMagers = Utils.findRequiredViewAsType(source, R.id.iv_nomorl_gsa_magers, "field 'mIvNomorlGsaMagers'", ImageView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mTextview9 = Utils.findRequiredViewAsType(source, R.id.textview9, "field 'mTextview9'", TextView.class);
    // This is the last required lookup. If it succeeds, every field listed above is non-null when
    // the constructor returns.
    target.mIvFourCarde = Utils.findRequiredViewAsType(source, R.id.iv_four_carde, "field 'mIvFourCarde'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    D_ContactDetailsActivity target = this.target;
    // A repeated unbind is rejected rather than ignored, so callers must track that they have
    // unbound once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first means that after this point the binding holds no reference to the
    // activity.
    this.target = null;
    // Nulling every field lets the views be reclaimed even while the activity object lives on.
    // After this, code in the activity that reads these fields must handle null.
    target.mLlBack = null;
    target.mRivIcon = null;
    target.mTvHeaderName = null;
    target.mTvHeaderDuty = null;
    target.mTvLiulaml = null;
    target.mIvArrows2 = null;
    target.mRlArrowsCondition = null;
    target.mTvConditionFirmName = null;
    target.mTvConditionIndustryNo = null;
    target.mTvConditionIndustry = null;
    target.mTvConditionManage = null;
    target.mTvMainTradeNo = null;
    target.mTvMainTrade = null;
    target.mTvProduction = null;
    target.mTvDetailAdress = null;
    target.mLlDetaileDhh = null;
    target.mLlMainProductCondition = null;
    target.mSvContent = null;
    target.mBtPhonBtn = null;
    target.mPhon = null;
    target.mRlloading = null;
    target.mIvPhonNo = null;
    target.mRlFirm = null;
    target.mRlMore = null;
    target.mTextView7 = null;
    target.mLlConnectionRoot = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvheaderEtyname = null;
    target.mLLtagAbs = null;
    target.mLlmydailip = null;
    target.mTvDetailMy = null;
    target.mLlmydetairoot = null;
    target.mTvmainxilie = null;
    target.mTvServiceArea = null;
    target.mRlErrorCorrection = null;
    target.mIvNomorlGsaMager = null;
    target.mIvNomorlGsaMagers = null;
    target.mTextView8 = null;
    target.mTextview9 = null;
    target.mIvFourCarde = null;
  }
}
