/*
 * Wires the views of the D_SpecialistDetailsActivity layout into that activity's fields, then
 * releases them again. The constructors look up each view id under a root view, cast it to the
 * field's declared type and store it straight into the activity, so those fields cannot be private
 * to the activity. unbind() reverses this by nulling every field the constructor set and dropping
 * the binding's own reference to the activity. The expected order is to construct once after the
 * layout is inflated and to unbind at most once, since a second unbind throws.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.view.StarBar;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.youth.banner.Banner;

public class D_SpecialistDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. It stays set until unbind() clears it, and a
     * null here is how a repeated unbind() is detected.
     */
    private D_SpecialistDetailsActivity target;

    /**
     * This form searches the whole window, because the decor view is the top of the activity's
     * view tree. It must run after the content view is set, or the ids below are not in the tree
     * yet and the first lookup throws.
     */
    @UiThread
    public D_SpecialistDetailsActivity_ViewBinding(D_SpecialistDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all the work. source may be any view that contains every id below, which lets the
     * binding run against a view other than the window. It must run on the main thread, because it
     * reads live views.
     */
    @UiThread
    public D_SpecialistDetailsActivity_ViewBinding(D_SpecialistDetailsActivity target, View source) {
        // Stored before the lookups so that unbind() can later reach the activity. If a lookup
        // below throws, the constructor fails and no binding is returned, but the fields assigned
        // before the failing line keep their views.
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id and casts the result to the
        // given class. It throws an IllegalStateException if the view is absent or of another
        // type, and the quoted field text is used in that message. Lookups run top to bottom, so a
        // layout missing both ll_back and rl_more reports only ll_back.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mRivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'mRivIcon'", RoundImageView.class);
        target.mTvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'mTvHeaderName'", TextView.class);
        target.mTvHeaderDuty = Utils.findRequiredViewAsType(source, R.id.tv_header_duty, "field 'mTvHeaderDuty'", TextView.class);
        target.mTvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tv_header_tag, "field 'mTvHeaderTag'", TextView.class);
        target.mTvHeaderTag2 = Utils.findRequiredViewAsType(source, R.id.tv_header_tag2, "field 'mTvHeaderTag2'", TextView.class);
        target.mTvLiulaml = Utils.findRequiredViewAsType(source, R.id.tv_liulaml, "field 'mTvLiulaml'", TextView.class);
        target.mIvLiulan = Utils.findRequiredViewAsType(source, R.id.iv_liulan, "field 'mIvLiulan'", ImageView.class);
        target.mTvLiulanH = Utils.findRequiredViewAsType(source, R.id.tv_liulan_h, "field 'mTvLiulanH'", TextView.class);
        target.mTvLiulanS = Utils.findRequiredViewAsType(source, R.id.tv_liulan_s, "field 'mTvLiulanS'", TextView.class);
        target.mRlLiulanRoot = Utils.findRequiredViewAsType(source, R.id.rl_liulan_root, "field 'mRlLiulanRoot'", RelativeLayout.class);
        target.mIvShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'mIvShoucang'", ImageView.class);
        target.mTvShoucangH = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_h, "field 'mTvShoucangH'", TextView.class);
        target.mTvShoucangS = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_s, "field 'mTvShoucangS'", TextView.class);
        target.mRlCollectionRoot = Utils.findRequiredViewAsType(source, R.id.rl_collection_root, "field 'mRlCollectionRoot'", RelativeLayout.class);
        target.mIvContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
        target.mTvRemarkH = Utils.findRequiredViewAsType(source, R.id.tv_remark_h, "field 'mTvRemarkH'", TextView.class);
        target.mTvContactS = Utils.findRequiredViewAsType(source, R.id.tv_contact_s, "field 'mTvContactS'", TextView.class);
        target.mRlContactRoot = Utils.findRequiredViewAsType(source, R.id.rl_contact_root, "field 'mRlContactRoot'", RelativeLayout.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mIvRemakr = Utils.findRequiredViewAsType(source, R.id.iv_remakr, "field 'mIvRemakr'", ImageView.class);
        target.mRlRemarkBtn = Utils.findRequiredViewAsType(source, R.id.rl_remark_btn, "field 'mRlRemarkBtn'", RelativeLayout.class);
        target.mLlRemarkBtn = Utils.findRequiredViewAsType(source, R.id.ll_remark_btn, "field 'mLlRemarkBtn'", LinearLayout.class);
        target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
        target.mIvArrows3 = Utils.findRequiredViewAsType(source, R.id.iv_arrows3, "field 'mIvArrows3'", ImageView.class);
        target.mRlTagArrowsBtn = Utils.findRequiredViewAsType(source, R.id.rl_tag_arrows_btn, "field 'mRlTagArrowsBtn'", RelativeLayout.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvPositionContent = Utils.findRequiredViewAsType(source, R.id.tv_position_content, "field 'mTvPositionContent'", TextView.class);
        target.mTvResearchField = Utils.findRequiredViewAsType(source, R.id.tv_research_field, "field 'mTvResearchField'", TextView.class);
        target.mTvResearchFieldContent = Utils.findRequiredViewAsType(source, R.id.tv_research_field_content, "field 'mTvResearchFieldContent'", TextView.class);
        target.mTvResearchField2 = Utils.findRequiredViewAsType(source, R.id.tv_research_field2, "field 'mTvResearchField2'", TextView.class);
        target.mTvResearchField2Content = Utils.findRequiredViewAsType(source, R.id.tv_research_field2_content, "field 'mTvResearchField2Content'", TextView.class);
        target.mLlTagRoot = Utils.findRequiredViewAsType(source, R.id.ll_tag_root, "field 'mLlTagRoot'", LinearLayout.class);
        target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
        target.mIvArrows2 = Utils.findRequiredViewAsType(source, R.id.iv_arrows2, "field 'mIvArrows2'", ImageView.class);
        target.mRlArrowsCondition = Utils.findRequiredViewAsType(source, R.id.rl_arrows_condition, "field 'mRlArrowsCondition'", RelativeLayout.class);
        target.mTvConditionFirmName = Utils.findRequiredViewAsType(source, R.id.tv_condition_firm_name, "field 'mTvConditionFirmName'", TextView.class);
        target.mTvConditionIndustryNo = Utils.findRequiredViewAsType(source, R.id.tv_condition_industry_no, "field 'mTvConditionIndustryNo'", TextView.class);
        target.mTvConditionIndustry = Utils.findRequiredViewAsType(source, R.id.tv_condition_industry, "field 'mTvConditionIndustry'", TextView.class);
        target.mTvProduction = Utils.findRequiredViewAsType(source, R.id.tv_production, "field 'mTvProduction'", TextView.class);
        target.mTvMainTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_main_trade_no, "field 'mTvMainTradeNo'", TextView.class);
        target.mTvConditionManage = Utils.findRequiredViewAsType(source, R.id.tv_condition_manage, "field 'mTvConditionManage'", TextView.class);
        target.mTvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'mTvServiceArea'", TextView.class);
        target.mTvMainTrade = Utils.findRequiredViewAsType(source, R.id.tv_main_trade, "field 'mTvMainTrade'", TextView.class);
        target.mRlFirm = Utils.findRequiredViewAsType(source, R.id.rl_firm, "field 'mRlFirm'", RelativeLayout.class);
        target.mTvDetailAdress = Utils.findRequiredViewAsType(source, R.id.tv_detail_adress, "field 'mTvDetailAdress'", TextView.class);
        target.mLlDetaileDhh = Utils.findRequiredViewAsType(source, R.id.ll_detaile_dhh, "field 'mLlDetaileDhh'", LinearLayout.class);
        target.mLlMainProductCondition = Utils.findRequiredViewAsType(source, R.id.ll_main_product_condition, "field 'mLlMainProductCondition'", LinearLayout.class);
        target.mTvDomainfoName = Utils.findRequiredViewAsType(source, R.id.tv_domainfo_name, "field 'mTvDomainfoName'", TextView.class);
        target.mTvDomainfoIntroNo = Utils.findRequiredViewAsType(source, R.id.tv_domainfo_intro_no, "field 'mTvDomainfoIntroNo'", TextView.class);
        target.mTvDomainfoIntroContent = Utils.findRequiredViewAsType(source, R.id.tv_domainfo_intro_content, "field 'mTvDomainfoIntroContent'", TextView.class);
        target.mRlDomainfo = Utils.findRequiredViewAsType(source, R.id.rl_domainfo, "field 'mRlDomainfo'", RelativeLayout.class);
        target.mRlJoinAction = Utils.findRequiredViewAsType(source, R.id.rl_join_action, "field 'mRlJoinAction'", RelativeLayout.class);
        target.mLlJoinAction = Utils.findRequiredViewAsType(source, R.id.ll_join_action, "field 'mLlJoinAction'", LinearLayout.class);
        // Banner comes from the com.youth.banner library. Only the lookup and cast happen here,
        // and nothing in this binding configures it.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mLlJoinActionRoot = Utils.findRequiredViewAsType(source, R.id.ll_join_action_root, "field 'mLlJoinActionRoot'", LinearLayout.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        target.mLlRamarkRoot = Utils.findRequiredViewAsType(source, R.id.ll_ramark_root, "field 'mLlRamarkRoot'", LinearLayout.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mRlLoad2 = Utils.findRequiredViewAsType(source, R.id.rl_load2, "field 'mRlLoad2'", RelativeLayout.class);
        target.mIvPhonNo = Utils.findRequiredViewAsType(source, R.id.iv_phon_no, "field 'mIvPhonNo'", ImageView.class);
        target.mTvNewMyPhon = Utils.findRequiredViewAsType(source, R.id.tv_new_my_phon, "field 'mTvNewMyPhon'", TextView.class);
        // Bound as a LinearLayout, so the bt_phon_btn view in the layout must be a LinearLayout or
        // a subclass of it, or this line throws.
        target.mBtPhonBtn = Utils.findRequiredViewAsType(source, R.id.bt_phon_btn, "field 'mBtPhonBtn'", LinearLayout.class);
        target.mTvProgressName = Utils.findRequiredViewAsType(source, R.id.tv_progress_name, "field 'mTvProgressName'", TextView.class);
        // The cast to ProgressBar also accepts any subclass of it declared in the layout.
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mTvProgressNum = Utils.findRequiredViewAsType(source, R.id.tv_progress_num, "field 'mTvProgressNum'", TextView.class);
        target.mTvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'mTvMajorName'", TextView.class);
        // StarBar and the PullToRefreshRecyclerView below are the app's own view classes. The
        // layout must declare these exact classes or subclasses of them for the cast to pass.
        target.mSbStarbar = Utils.findRequiredViewAsType(source, R.id.sb_starbar, "field 'mSbStarbar'", StarBar.class);
        target.mTvMajorNum = Utils.findRequiredViewAsType(source, R.id.tv_major_num, "field 'mTvMajorNum'", TextView.class);
        // findRequiredView skips the cast and returns a plain View, so any widget type is accepted
        // for v_line. The same holds for v_cancle_technology and v_cancle_evaluate below.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mLlTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'mLlTitleRoot'", LinearLayout.class);
        target.mVCancleTechnology = Utils.findRequiredView(source, R.id.v_cancle_technology, "field 'mVCancleTechnology'");
        // Bound as an EditText, so the et_content view must be editable text in the layout. Only
        // the reference is stored here; no listeners are attached.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvEidtNum = Utils.findRequiredViewAsType(source, R.id.tv_eidt_num, "field 'mTvEidtNum'", TextView.class);
        target.mTvComitBtn = Utils.findRequiredViewAsType(source, R.id.tv_comit_btn, "field 'mTvComitBtn'", TextView.class);
        target.mLlTechnologyConsultingRoot = Utils.findRequiredViewAsType(source, R.id.ll_technology_consulting_root, "field 'mLlTechnologyConsultingRoot'", LinearLayout.class);
        target.mVCancleEvaluate = Utils.findRequiredView(source, R.id.v_cancle_evaluate, "field 'mVCancleEvaluate'");
        target.mTvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'mTvEvaluateTitle'", TextView.class);
        // Only the list view itself is bound here; no adapter or refresh behaviour is attached in
        // this class.
        target.mRecyclerviewEvaluate = Utils.findRequiredViewAsType(source, R.id.recyclerview_evaluate, "field 'mRecyclerviewEvaluate'", PullToRefreshRecyclerView.class);
        target.mTvCloseBtn = Utils.findRequiredViewAsType(source, R.id.tv_close_btn, "field 'mTvCloseBtn'", TextView.class);
        target.mLlEvaluateRoot = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_root, "field 'mLlEvaluateRoot'", LinearLayout.class);
        // This is the last of 83 lookups, counting from ll_back. unbind() nulls the same set, so a
        // field added here needs a matching reset there, or the activity keeps holding that view
        // after unbinding.
        target.mLlAdvisoryRoot = Utils.findRequiredViewAsType(source, R.id.ll_advisory_root, "field 'mLlAdvisoryRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so that the nulling below still has the
        // activity to write to.
        D_SpecialistDetailsActivity target = this.target;
        // A null target means unbind() has already run. The exception makes a double unbind fail
        // loudly rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding stops referencing the activity and any further
        // unbind() hits the check above.
        this.target = null;

        // Each of the 83 fields set in the constructor is reset to null here, in the same order.
        // Activity code that touches these fields after unbind() will see null.
        target.mLlBack = null;
        target.mRlMore = null;
        target.mRivIcon = null;
        target.mTvHeaderName = null;
        target.mTvHeaderDuty = null;
        target.mTvHeaderTag = null;
        target.mTvHeaderTag2 = null;
        target.mTvLiulaml = null;
        target.mIvLiulan = null;
        target.mTvLiulanH = null;
        target.mTvLiulanS = null;
        target.mRlLiulanRoot = null;
        target.mIvShoucang = null;
        target.mTvShoucangH = null;
        target.mTvShoucangS = null;
        target.mRlCollectionRoot = null;
        target.mIvContact = null;
        target.mTvRemarkH = null;
        target.mTvContactS = null;
        target.mRlContactRoot = null;
        target.mTvRemark = null;
        target.mIvRemakr = null;
        target.mRlRemarkBtn = null;
        target.mLlRemarkBtn = null;
        target.mTextView6 = null;
        target.mIvArrows3 = null;
        target.mRlTagArrowsBtn = null;
        target.mTvPosition = null;
        target.mTvPositionContent = null;
        target.mTvResearchField = null;
        target.mTvResearchFieldContent = null;
        target.mTvResearchField2 = null;
        target.mTvResearchField2Content = null;
        target.mLlTagRoot = null;
        target.mImageView2 = null;
        target.mIvArrows2 = null;
        target.mRlArrowsCondition = null;
        target.mTvConditionFirmName = null;
        target.mTvConditionIndustryNo = null;
        target.mTvConditionIndustry = null;
        target.mTvProduction = null;
        target.mTvMainTradeNo = null;
        target.mTvConditionManage = null;
        target.mTvServiceArea = null;
        target.mTvMainTrade = null;
        target.mRlFirm = null;
        target.mTvDetailAdress = null;
        target.mLlDetaileDhh = null;
        target.mLlMainProductCondition = null;
        target.mTvDomainfoName = null;
        target.mTvDomainfoIntroNo = null;
        target.mTvDomainfoIntroContent = null;
        target.mRlDomainfo = null;
        target.mRlJoinAction = null;
        target.mLlJoinAction = null;
        target.mBanner = null;
        target.mLlJoinActionRoot = null;
        target.mSvContent = null;
        target.mLlRamarkRoot = null;
        target.mRlLoad = null;
        target.mRlLoad2 = null;
        target.mIvPhonNo = null;
        target.mTvNewMyPhon = null;
        target.mBtPhonBtn = null;
        target.mTvProgressName = null;
        target.mPbProgress = null;
        target.mTvProgressNum = null;
        target.mTvMajorName = null;
        target.mSbStarbar = null;
        target.mTvMajorNum = null;
        target.mVLine = null;
        target.mLlTitleRoot = null;
        target.mVCancleTechnology = null;
        target.mEtContent = null;
        target.mTvEidtNum = null;
        target.mTvComitBtn = null;
        target.mLlTechnologyConsultingRoot = null;
        target.mVCancleEvaluate = null;
        target.mTvEvaluateTitle = null;
        target.mRecyclerviewEvaluate = null;
        target.mTvCloseBtn = null;
        target.mLlEvaluateRoot = null;
        target.mLlAdvisoryRoot = null;
    }
}
