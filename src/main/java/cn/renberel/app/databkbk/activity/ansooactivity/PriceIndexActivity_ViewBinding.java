/*
 * Fills 63 view fields of PriceIndexActivity from its layout and clears the same 63 on unbind.
 * Every lookup is required, so construction succeeds only when each id exists under the source
 * view with a compatible class. No listeners are attached, so unbind consists of a guard against
 * repeated calls followed by nulling each field. Code in the activity that touches these fields
 * after unbind sees null and must check for it.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.HomeHorizontalRecyclerView;
import cn.renberel.app.view.TimeTextView;
import cn.renberel.app.view.TrendLineView;

public class PriceIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. unbind nulls this, which makes any later unbind call throw.
   */
  private PriceIndexActivity target;

  @UiThread
  public PriceIndexActivity_ViewBinding(PriceIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceIndexActivity_ViewBinding(PriceIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class. A view of another type
    // under the same id throws here and is not stored.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvPriceName1 = Utils.findRequiredViewAsType(source, R.id.tv_price_name1, "field 'mTvPriceName1'", TextView.class);
    target.mTvPriceNum1 = Utils.findRequiredViewAsType(source, R.id.tv_price_num1, "field 'mTvPriceNum1'", TextView.class);
    target.mIvPriceIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_price_icon1, "field 'mIvPriceIcon1'", ImageView.class);
    target.mLlPriceRoot1 = Utils.findRequiredViewAsType(source, R.id.ll_price_root1, "field 'mLlPriceRoot1'", LinearLayout.class);
    // The index line fields are plain View, so they are found with findRequiredView and no class
    // check. Any view class under these ids is accepted.
    target.mVIndexLine1 = Utils.findRequiredView(source, R.id.v_index_line1, "field 'mVIndexLine1'");
    target.mTvPriceName2 = Utils.findRequiredViewAsType(source, R.id.tv_price_name2, "field 'mTvPriceName2'", TextView.class);
    target.mTvPriceNum2 = Utils.findRequiredViewAsType(source, R.id.tv_price_num2, "field 'mTvPriceNum2'", TextView.class);
    target.mIvPriceIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_price_icon2, "field 'mIvPriceIcon2'", ImageView.class);
    target.mLlPriceRoot2 = Utils.findRequiredViewAsType(source, R.id.ll_price_root2, "field 'mLlPriceRoot2'", LinearLayout.class);
    target.mVIndexLine2 = Utils.findRequiredView(source, R.id.v_index_line2, "field 'mVIndexLine2'");
    target.mTvPriceName3 = Utils.findRequiredViewAsType(source, R.id.tv_price_name3, "field 'mTvPriceName3'", TextView.class);
    target.mTvPriceNum3 = Utils.findRequiredViewAsType(source, R.id.tv_price_num3, "field 'mTvPriceNum3'", TextView.class);
    target.mIvPriceIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_price_icon3, "field 'mIvPriceIcon3'", ImageView.class);
    target.mLlPriceRoot3 = Utils.findRequiredViewAsType(source, R.id.ll_price_root3, "field 'mLlPriceRoot3'", LinearLayout.class);
    target.mVIndexLine3 = Utils.findRequiredView(source, R.id.v_index_line3, "field 'mVIndexLine3'");
    target.mTvPriceName4 = Utils.findRequiredViewAsType(source, R.id.tv_price_name4, "field 'mTvPriceName4'", TextView.class);
    target.mTvPriceNum4 = Utils.findRequiredViewAsType(source, R.id.tv_price_num4, "field 'mTvPriceNum4'", TextView.class);
    target.mIvPriceIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_price_icon4, "field 'mIvPriceIcon4'", ImageView.class);
    target.mLlPriceRoot4 = Utils.findRequiredViewAsType(source, R.id.ll_price_root4, "field 'mLlPriceRoot4'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPriceIndexDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_index_detail_root, "field 'mLlPriceIndexDetailRoot'", LinearLayout.class);
    target.mRlTltleRoot = Utils.findRequiredViewAsType(source, R.id.rl_tltle_root, "field 'mRlTltleRoot'", RelativeLayout.class);
    // App view classes such as TrendLineView, TimeTextView and HomeHorizontalRecyclerView are
    // checked the same way. The layout must declare these exact classes or subclasses of them; a
    // stock widget under the id throws.
    target.mTlvTrendLine = Utils.findRequiredViewAsType(source, R.id.tlv_trend_line, "field 'mTlvTrendLine'", TrendLineView.class);
    target.mLlContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'mLlContentRoot'", LinearLayout.class);
    target.mTvSubscibe = Utils.findRequiredViewAsType(source, R.id.tv_subscibe, "field 'mTvSubscibe'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.mIvShade = Utils.findRequiredViewAsType(source, R.id.iv_shade, "field 'mIvShade'", ImageView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mRlShadeRoot = Utils.findRequiredViewAsType(source, R.id.rl_shade_root, "field 'mRlShadeRoot'", RelativeLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
    target.mLlDateList = Utils.findRequiredViewAsType(source, R.id.ll_date_list, "field 'mLlDateList'", LinearLayout.class);
    target.mTvTltle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTltle'", TextView.class);
    target.mTvHeadDate = Utils.findRequiredViewAsType(source, R.id.tv_head_date, "field 'mTvHeadDate'", TextView.class);
    target.mLlFootRoot = Utils.findRequiredViewAsType(source, R.id.ll_foot_root, "field 'mLlFootRoot'", LinearLayout.class);
    // mTvTestDate and mTvResidueDate are typed TimeTextView, not TextView. Replacing them in the
    // layout with a plain TextView fails the class check.
    target.mTvTestDate = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'mTvTestDate'", TimeTextView.class);
    target.mLlTestReadRoot = Utils.findRequiredViewAsType(source, R.id.ll_test_read_root, "field 'mLlTestReadRoot'", LinearLayout.class);
    target.mTvResidueDate = Utils.findRequiredViewAsType(source, R.id.tv_residue_date, "field 'mTvResidueDate'", TimeTextView.class);
    target.mLlResidueTimeRoot = Utils.findRequiredViewAsType(source, R.id.ll_residue_time_root, "field 'mLlResidueTimeRoot'", LinearLayout.class);
    target.mFlLeftRoot = Utils.findRequiredViewAsType(source, R.id.fl_left_root, "field 'mFlLeftRoot'", FrameLayout.class);
    target.mTvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'mTvBrowse'", TextView.class);
    target.mIvPriceThreetitle = Utils.findRequiredViewAsType(source, R.id.iv_price_threetitle, "field 'mIvPriceThreetitle'", ImageView.class);
    target.mRlDetailPriceBtn = Utils.findRequiredViewAsType(source, R.id.rl_detail_price_btn, "field 'mRlDetailPriceBtn'", RelativeLayout.class);
    target.mIvPriceEarlyWarning = Utils.findRequiredViewAsType(source, R.id.iv_price_early_warning, "field 'mIvPriceEarlyWarning'", ImageView.class);
    target.mTvFactoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_factory_price, "field 'mTvFactoryPrice'", TextView.class);
    target.mTvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'mTvTradePrice'", TextView.class);
    target.mTvTimeYu = Utils.findRequiredViewAsType(source, R.id.tv_time_yu, "field 'mTvTimeYu'", TextView.class);
    target.mIvDhAdresBtn = Utils.findRequiredViewAsType(source, R.id.iv_dh_adres_btn, "field 'mIvDhAdresBtn'", ImageView.class);
    target.mTvNomorlTone = Utils.findRequiredViewAsType(source, R.id.tv_nomorl_tone, "field 'mTvNomorlTone'", TextView.class);
    target.mTvShiRead = Utils.findRequiredViewAsType(source, R.id.tv_shi_read, "field 'mTvShiRead'", TextView.class);
    target.mIvDhAdresBtns = Utils.findRequiredViewAsType(source, R.id.iv_dh_adres_btns, "field 'mIvDhAdresBtns'", ImageView.class);
    target.mTvSubNumb = Utils.findRequiredViewAsType(source, R.id.tv_sub_numb, "field 'mTvSubNumb'", TextView.class);
    target.mAbowRecyclerview = Utils.findRequiredViewAsType(source, R.id.abow_recyclerview, "field 'mAbowRecyclerview'", RecyclerView.class);
    target.mRlAbowRoot = Utils.findRequiredViewAsType(source, R.id.rl_abow_root, "field 'mRlAbowRoot'", RelativeLayout.class);
    target.mRlProducerPriceBtn = Utils.findRequiredViewAsType(source, R.id.rl_producer_price_btn, "field 'mRlProducerPriceBtn'", RelativeLayout.class);
    target.mRlMerchantPriceBtn = Utils.findRequiredViewAsType(source, R.id.rl_merchant_price_btn, "field 'mRlMerchantPriceBtn'", RelativeLayout.class);
    target.mIvManchangEarlyWarning = Utils.findRequiredViewAsType(source, R.id.iv_manchang_early_warning, "field 'mIvManchangEarlyWarning'", ImageView.class);
    // The header list is typed HomeHorizontalRecyclerView, unlike the plain RecyclerView fields
    // above. Its id must map to that class or a subclass.
    target.mRecyclervHeade = Utils.findRequiredViewAsType(source, R.id.recyclerv_heade, "field 'mRecyclervHeade'", HomeHorizontalRecyclerView.class);
    target.mLlRecycHead = Utils.findRequiredViewAsType(source, R.id.ll_recyc_head, "field 'mLlRecycHead'", LinearLayout.class);
    // mVTwosss and mVOnesss, like the index lines, are untyped Views found without a cast.
    target.mVTwosss = Utils.findRequiredView(source, R.id.v_twosss, "field 'mVTwosss'");
    target.mVOnesss = Utils.findRequiredView(source, R.id.v_onesss, "field 'mVOnesss'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first. A repeated call then throws
    // "Bindings already cleared." instead of clearing twice. @CallSuper obliges overriding
    // subclasses to call this version.
    PriceIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 63 fields set in the constructor, in the same order. There is nothing else to
    // undo because no listeners were attached. A field added to the constructor needs a matching
    // line here, or the activity keeps that view after unbind.
    target.mLlBack = null;
    target.mTvPriceName1 = null;
    target.mTvPriceNum1 = null;
    target.mIvPriceIcon1 = null;
    target.mLlPriceRoot1 = null;
    target.mVIndexLine1 = null;
    target.mTvPriceName2 = null;
    target.mTvPriceNum2 = null;
    target.mIvPriceIcon2 = null;
    target.mLlPriceRoot2 = null;
    target.mVIndexLine2 = null;
    target.mTvPriceName3 = null;
    target.mTvPriceNum3 = null;
    target.mIvPriceIcon3 = null;
    target.mLlPriceRoot3 = null;
    target.mVIndexLine3 = null;
    target.mTvPriceName4 = null;
    target.mTvPriceNum4 = null;
    target.mIvPriceIcon4 = null;
    target.mLlPriceRoot4 = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mLlPriceIndexDetailRoot = null;
    target.mRlTltleRoot = null;
    target.mTlvTrendLine = null;
    target.mLlContentRoot = null;
    target.mTvSubscibe = null;
    target.mScrollview = null;
    target.mIvShade = null;
    target.mTvLogin = null;
    target.mRlShadeRoot = null;
    target.mRlLoad = null;
    target.mTvSeeMore = null;
    target.mLlDateList = null;
    target.mTvTltle = null;
    target.mTvHeadDate = null;
    target.mLlFootRoot = null;
    target.mTvTestDate = null;
    target.mLlTestReadRoot = null;
    target.mTvResidueDate = null;
    target.mLlResidueTimeRoot = null;
    target.mFlLeftRoot = null;
    target.mTvBrowse = null;
    target.mIvPriceThreetitle = null;
    target.mRlDetailPriceBtn = null;
    target.mIvPriceEarlyWarning = null;
    target.mTvFactoryPrice = null;
    target.mTvTradePrice = null;
    target.mTvTimeYu = null;
    target.mIvDhAdresBtn = null;
    target.mTvNomorlTone = null;
    target.mTvShiRead = null;
    target.mIvDhAdresBtns = null;
    target.mTvSubNumb = null;
    target.mAbowRecyclerview = null;
    target.mRlAbowRoot = null;
    target.mRlProducerPriceBtn = null;
    target.mRlMerchantPriceBtn = null;
    target.mIvManchangEarlyWarning = null;
    target.mRecyclervHeade = null;
    target.mLlRecycHead = null;
    target.mVTwosss = null;
    target.mVOnesss = null;
  }
}
