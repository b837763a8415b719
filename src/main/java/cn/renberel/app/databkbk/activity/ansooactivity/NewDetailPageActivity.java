/*
 * Shows one enterprise identified by the "enterpriseId" extra. The base-info request fills the
 * header and fields, and only after it succeeds does the viewers list load. The reply is kept in
 * detail, which the call, map, share and collect actions read, so each one checks first that it is
 * set. Every request body is the {"enterpriseId":n} built by json(), except a new remark's.
 * Collecting and adding a remark change the counts locally once the server accepts them, instead
 * of reloading the detail. The contacts list and the remarks load lazily, when their tab or popup
 * opens.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.databkbk.adapter.FirmBrowseAdapter;
import cn.renberel.app.databkbk.adapter.FirmRemarkTopAdapter;
import cn.renberel.app.databkbk.bean.BrowseNumBerBean;
import cn.renberel.app.databkbk.bean.EnterpriseDetailBean;
import cn.renberel.app.databkbk.bean.RemarkOnListBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.common.yb_utils.ImageLoader2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业详情: started with enterpriseId. Three tabs (基本信息, 联系人, 工商信息), a normal and a detail
 * mode, browse/collect/remark counts, collect, call, and the remark popup.
 */
public class NewDetailPageActivity extends BaseActivity {
    TextView mTvFast;
    TextView mTvScond;
    TextView mTvThird;
    TextView mTvNomoleMoshi;
    TextView mTvDetailMoshi;
    TextView mTvNomoleLx;
    TextView mTvDetailLlxx;
    ImageView mIvLiulan;
    TextView mTvLiulanH;
    TextView mTvLiulanS;
    TextView mTvShoucangS;
    LinearLayout mRlNomolLiushou;
    TextView mTvDetailAdress;
    LinearLayout mLlDetaileDhh;
    ImageView mIvNomorlQyMager;
    ImageView mIvNewDetaileBlow;
    RelativeLayout mRlDetailQyMager;
    TextView mTvHostKey1;
    TextView mTvHostValue1;
    TextView mTvHostKey2;
    TextView mTvHostValue2;
    TextView mTvHostKey3;
    TextView mTvHostValue3;
    TextView mTvHostKey4;
    TextView mTvHostValue4;
    RelativeLayout mRlHost;
    TextView mTvNomoleZykh;
    TextView mTvQyxxZyqt;
    TextView mTvCustomization;
    TextView mTvCustomizationContent;
    TextView mTvNomoleJg;
    TextView mTvQyxxJgfs;
    TextView mTvNomorleXxx;
    TextView mTvQyxxGy;
    TextView mTvAttestation;
    TextView mTvAttestationContent;
    TextView mTvQuality;
    TextView mTvQualityContent;
    TextView mTvNomoleCf;
    TextView mTvQyxxChmj;
    TextView mTvNomoleRs;
    TextView mTvQyxxRenshu;
    TextView mTvYield;
    TextView mTvYieldContent;
    TextView mTvBusiness;
    TextView mTvBusinessContent;
    TextView mTvExport;
    TextView mTvExportContent;
    LinearLayout mRlDetaileQyIcon;
    ImageView mIvNomorlGsaMager;
    RelativeLayout mRlDetailGsaMager;
    ImageView mIvNomorlYszMager;
    RelativeLayout mRlDetailZhuyMager;
    LinearLayout mLlDetaileCallPhonTbn;
    LinearLayout mLlDetaileZbBtn;
    LinearLayout mLlBack;
    TextView mTvDetailAttentionTitle;
    ImageView mIbDetailSharePage;
    View mVCancle;
    RecyclerView mRlviewLiancxr;
    RelativeLayout mRlLoad;
    LinearLayout mPopLayout;
    LinearLayout mLlCankolBtn;
    LinearLayout mLlDialogContent;
    LinearLayout mLlDialog;
    RelativeLayout mRlLoading2;
    ImageView mIvMainProduct;
    RelativeLayout mRlMainProductRoot;
    ImageView mIvContactIcon;
    TextView mTvContactText;
    RelativeLayout mRlCollectionRoot;
    TextView mTvRemarkS;
    RelativeLayout mRlRemarkRoot;
    ImageView mIvShoucang;
    ImageView mIvError;
    ImageView mIvEnter;
    TextView mTvIndustry;
    TextView mTvIndustryText;
    TextView mTvShoucangH;
    ImageView mIvRemark;
    TextView mTvRemarkH;
    TextView mTvMainLine;
    TextView mTvMainLineText;
    TextView mTvProductService;
    TextView mTvProductServiceText;
    TextView mTvProductSeries;
    TextView mTvProductSeriesText;
    ImageView mIvProductSeriesIcon;
    RelativeLayout mRlProductSeriesRoot;
    View mVRemarkCancle;
    TextView mTvRemarkTitle;
    RecyclerView mRecyclerviewRemarkTop;
    RecyclerView mRecyclerviewRemarkBottom;
    ScrollView mScrollviewRemark;
    LinearLayout mLlReleaseRemarkBtn;
    LinearLayout mLlRemarkRoot;
    RecyclerView mRecyclerviewBrowse;
    RelativeLayout mRlLoading3;
    LinearLayout mLlRemarkPopup;
    RelativeLayout mRlLiulanRoot;
    EditText mEtRemark;
    LinearLayout mLlGongshangMagerBtn;
    LinearLayout mLlDuiwaiInvestBtn;
    LinearLayout mLlGudongMagerBtn;
    LinearLayout mLlFenzhiOutfitBtn;
    LinearLayout mLlJingyingStatusBtn;
    LinearLayout mLlOfficeBtn;
    ImageView mIvGongshangxxPage;
    ImageView mIvDuiwaiPage;
    ImageView mIvGudongxxPage;
    ImageView mIvFenzhjgPage;
    ImageView mIvJingyingzkPage;
    ImageView mIvBanshichuPage;
    RoundImageView mRoundImageViewtitle;

    /**
     * Falls back to 0 when the extra is missing; it goes into every request body and every screen
     * opened from here.
     */
    int enterpriseId;
    /**
     * Null until the detail request succeeds; afterwards the collect state and comment count are
     * updated in place here.
     */
    EnterpriseDetailBean.BodyBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail_page);
        ButterKnife.bind(this);
        enterpriseId = getIntent().getIntExtra("enterpriseId", 0);
        // The remark root and its cancel area share one listener class that tells them apart by
        // view identity.
        mRlRemarkRoot.setOnClickListener(new RemarkPopupListener());
        mVRemarkCancle.setOnClickListener(new RemarkPopupListener());
        mLlReleaseRemarkBtn.setOnClickListener(new ReleaseRemarkListener());
        // Three views share OpenListListener, which picks the target screen by which view was
        // tapped.
        mRlLiulanRoot.setOnClickListener(new OpenListListener());
        mTvRemarkTitle.setOnClickListener(new OpenListListener());
        mIvError.setOnClickListener(new OpenListListener());
        mRecyclerviewRemarkTop.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewBrowse.setLayoutManager(new LinearLayoutManager(this));
        mRlviewLiancxr.setLayoutManager(new LinearLayoutManager(this));
        // Selecting the first tab sets the highlight and visible section before any data arrives;
        // this tab never triggers the contacts request.
        selectTab(mTvFast);
        loadDetail();
    }

    private String json() {
        // Plain concatenation gives valid JSON because the id is an int, e.g. id 42 gives
        // {"enterpriseId":42}.
        return "{\"enterpriseId\":" + enterpriseId + "}";
    }

    private void loadDetail() {
        mRlLoad.setVisibility(View.VISIBLE);
        // The loading overlay stays up until DetailCallback hides it on either outcome.
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseBaseInfo, json(), this).execute(new DetailCallback());
    }

    class DetailCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            EnterpriseDetailBean bean = new Gson().fromJson(s, EnterpriseDetailBean.class);
            // A reply with isSuccess other than 1, or with no body, shows the server's message and
            // leaves detail null, so the guarded taps do nothing.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            detail = bean.getBody();
            ImageLoader2.loadImage(mRoundImageViewtitle, detail.getLogo(), NewDetailPageActivity.this);
            // The four header rows get fixed labels paired with detail values, so their order is
            // set here.
            mTvHostKey1.setText("企业名称");
            mTvHostValue1.setText(detail.getEnterpriseName());
            mTvHostKey2.setText("所属行业");
            mTvHostValue2.setText(detail.getIndustry());
            mTvHostKey3.setText("经营模式");
            mTvHostValue3.setText(detail.getBusinessMode());
            mTvHostKey4.setText("联系电话");
            mTvHostValue4.setText(detail.getPhone());
            mTvContactText.setText(detail.getPhone());
            mTvDetailAdress.setText(detail.getAddress());
            mTvIndustryText.setText(detail.getIndustry());
            mTvMainLineText.setText(detail.getMainLines());
            mTvProductServiceText.setText(detail.getProductService());
            mTvProductSeriesText.setText(detail.getProductSeries());
            mTvNomoleJg.setText(detail.getBusinessMode());
            // The counts are written as plain numbers; collecting and remarking later adjust them
            // without a reload.
            mTvLiulanS.setText(String.valueOf(detail.getBrowseNum()));
            mTvRemarkS.setText(String.valueOf(detail.getCommentNum()));
            showCollection();
            // The viewers request is chained here, so it runs only after the detail has succeeded;
            // its list goes to mRecyclerviewBrowse.
            NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseViews, json(), NewDetailPageActivity.this).execute(new MembersCallback(mRecyclerviewBrowse));
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // On a network failure detail stays null, so the collect, call, map and share taps do
            // nothing.
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }

    private void showCollection() {
        mTvShoucangS.setText(String.valueOf(detail.getCollectionNum()));
        // Only the value 1 counts as collected; any other value shows "关注" and an unselected icon.
        mTvDetailAttentionTitle.setText(detail.getIsCollection() == 1 ? "已关注" : "关注");
        mIvShoucang.setSelected(detail.getIsCollection() == 1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_fast:
            case R.id.tv_scond:
            case R.id.tv_third:
                selectTab((TextView) view);
                break;
            case R.id.tv_nomole_moshi:
                // Normal and detail mode swap between mRlNomolLiushou and mRlDetailQyMager; after
                // either tap exactly one of them is visible.
                mRlNomolLiushou.setVisibility(View.VISIBLE);
                mRlDetailQyMager.setVisibility(View.GONE);
                break;
            case R.id.tv_detail_moshi:
                mRlNomolLiushou.setVisibility(View.GONE);
                mRlDetailQyMager.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_detaile_call_phon_tbn:
            case R.id.ll_detaile_dhh:
                // ACTION_DIAL opens the dialer with the number filled in rather than calling;
                // nothing happens without a loaded phone number.
                if (detail != null && !TextUtils.isEmpty(detail.getPhone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getPhone())));
                }
                break;
            case R.id.ll_detaile_zb_btn:
                if (detail != null) {
                    Intent intent = new Intent(this, GaoDeMapActivity.class);
                    // Passes both coordinate pairs as the detail reports them, plus the name and
                    // address, to GaoDeMapActivity.
                    intent.putExtra("serviceId", 1);
                    intent.putExtra("Lng", detail.getLongitude());
                    intent.putExtra("Lat", detail.getLatitude());
                    intent.putExtra("GdLng", detail.getGdlongitude());
                    intent.putExtra("GdLat", detail.getGdlatitude());
                    intent.putExtra("ShopName", detail.getEnterpriseName());
                    intent.putExtra("address", detail.getAddress());
                    intent.putExtra("isfromServiceDitail", true);
                    startActivity(intent);
                }
                break;
            case R.id.ib_detail_share_page:
                if (detail != null) {
                    // The share needs detail because the provider reads the name and main lines
                    // from it when building the page.
                    ShareUtils.shareWebPage(this, new DetailShareProvider());
                }
                break;
            case R.id.tv_detail_attention_title:
            case R.id.rl_collection_root:
                toggleCollection();
                break;
            case R.id.rl_detail_gsa_mager:
            case R.id.iv_nomorl_gsa_mager:
                // These rows open their screens with type 0; the six business buttons below all
                // open D_DetailPageActivity and differ only in type, 0 to 5.
                openSection(D_CTBCMagerActivity.class, 0);
                break;
            case R.id.rl_detail_qy_mager:
            case R.id.iv_nomorl_qy_mager:
                openSection(D_CICSActivity.class, 0);
                break;
            case R.id.rl_detail_zhuy_mager:
            case R.id.iv_nomorl_ysz_mager:
                openSection(D_MainProductActivity.class, 0);
                break;
            case R.id.ll_gongshang_mager_btn:
                openSection(D_DetailPageActivity.class, 0);
                break;
            case R.id.ll_gudong_mager_btn:
                openSection(D_DetailPageActivity.class, 1);
                break;
            case R.id.ll_jingying_status_btn:
                openSection(D_DetailPageActivity.class, 2);
                break;
            case R.id.ll_duiwai_invest_btn:
                openSection(D_DetailPageActivity.class, 3);
                break;
            case R.id.ll_fenzhi_outfit_btn:
                openSection(D_DetailPageActivity.class, 4);
                break;
            case R.id.ll_office_btn:
                openSection(D_DetailPageActivity.class, 5);
                break;
            default:
                break;
        }
    }

    /**
     * 分享企业: the enterprise's H5 page, titled with its name.
     */
    class DetailShareProvider extends ShareUtils.WebShareProvider {
        @Override
        public UMWeb getWeb() {
            // The page address is the active H5 host plus the enterprise id, e.g. id 42 gives the
            // host followed by /enterpriseDetail?enterpriseId=42.
            UMWeb web = new UMWeb(AppUrls.activeH5Host + "/enterpriseDetail?enterpriseId=" + enterpriseId);
            web.setTitle(detail.getEnterpriseName());
            web.setDescription(detail.getMainLines());
            return web;
        }
    }

    /**
     * Every screen opened from here gets the same two extras, the enterprise id and a type, which
     * is 0 unless a caller picks a section.
     */
    private void openSection(Class<?> screen, int type) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 基本信息 / 联系人 / 工商信息: the chosen tab's section shows; the contacts load on first open.
     */
    private void selectTab(TextView tab) {
        // Exactly one tab is marked selected and exactly one of the three sections is visible,
        // chosen by identity with the tab views.
        mTvFast.setSelected(tab == mTvFast);
        mTvScond.setSelected(tab == mTvScond);
        mTvThird.setSelected(tab == mTvThird);
        mRlHost.setVisibility(tab == mTvFast ? View.VISIBLE : View.GONE);
        mRlviewLiancxr.setVisibility(tab == mTvScond ? View.VISIBLE : View.GONE);
        mRlDetaileQyIcon.setVisibility(tab == mTvThird ? View.VISIBLE : View.GONE);
        // The contacts load while the list has no adapter; the adapter is set only on a successful
        // reply, so each reselection of the tab asks again until one succeeds.
        if (tab == mTvScond && mRlviewLiancxr.getAdapter() == null) {
            NetworkApiUtils.postJson(AppUrls.apiUrls.memberListInfo, json(), this).execute(new MembersCallback(mRlviewLiancxr));
        }
    }

    private void toggleCollection() {
        if (detail == null) {
            return;
        }
        // The endpoint follows the state held locally: collected (1) calls cancelCollection,
        // anything else calls addCollection.
        String api = detail.getIsCollection() == 1 ? AppUrls.apiUrls.cancelCollection : AppUrls.apiUrls.addCollection;
        NetworkApiUtils.postJson(api, json(), this).execute(new CollectCallback());
    }

    class CollectCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            // The reply is read as EnterpriseDetailBean only for its success flag and error
            // message.
            EnterpriseDetailBean bean = new Gson().fromJson(s, EnterpriseDetailBean.class);
            if (bean.getIsSuccess() != 1) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // The state flips locally rather than reloading, e.g. collected with 5 collectors
            // becomes not collected with 4, and the label turns back to "关注".
            boolean collected = detail.getIsCollection() == 1;
            detail.setIsCollection(collected ? 0 : 1);
            detail.setCollectionNum(detail.getCollectionNum() + (collected ? -1 : 1));
            showCollection();
        }
    }

    /**
     * 联系人 and 浏览者 lists: rows of members of this enterprise, opening their details.
     */
    class MembersCallback extends StringCallback {
        /**
         * The list to fill, so one callback class serves both the contacts tab and the viewers
         * list.
         */
        final RecyclerView list;

        MembersCallback(RecyclerView list) {
            this.list = list;
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            BrowseNumBerBean bean = new Gson().fromJson(s, BrowseNumBerBean.class);
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // Each successful reply replaces the adapter; for the contacts list this also stops
            // selectTab from requesting again.
            list.setAdapter(new FirmBrowseAdapter(bean.getBody(), NewDetailPageActivity.this));
        }
    }

    /**
     * The browse count opens all visitors, the remark title all remarks, the error icon the
     * error report.
     */
    class OpenListListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the three views registered in onCreate reach this listener, so the last branch
            // is the remark title.
            if (v == mRlLiulanRoot) {
                openSection(BrowseNumberActivity.class, 0);
            } else if (v == mIvError) {
                openSection(ErrorActivity.class, 0);
            } else {
                openSection(RemarkOnActivity.class, 0);
            }
        }
    }

    /**
     * The remark root opens the popup and loads the remarks; the cancel area closes it.
     */
    class RemarkPopupListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Cancel only hides the popup; the typed remark and the loaded list stay as they are.
            if (v == mVRemarkCancle) {
                mLlRemarkPopup.setVisibility(View.GONE);
                return;
            }
            mLlRemarkPopup.setVisibility(View.VISIBLE);
            // The remarks reload on every open, so the popup shows the server's list as it is at
            // that moment.
            loadRemarks();
        }
    }

    private void loadRemarks() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseComments, json(), this).execute(new RemarksCallback());
    }

    class RemarksCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            RemarkOnListBean bean = new Gson().fromJson(s, RemarkOnListBean.class);
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // Only the top list is filled from this reply.
            mRecyclerviewRemarkTop.setAdapter(new FirmRemarkTopAdapter(bean.getBody(), NewDetailPageActivity.this));
        }
    }

    class ReleaseRemarkListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String content = mEtRemark.getText().toString().trim();
            // The text is trimmed, so a remark of only whitespace is refused before any request.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast("请输入评论内容");
                return;
            }
            // Built with Gson's JsonObject, so quotes or line breaks in the remark are escaped in
            // the body, unlike the concatenated json().
            JsonObject json = new JsonObject();
            json.addProperty("enterpriseId", enterpriseId);
            json.addProperty("content", content);
            NetworkApiUtils.postJson(AppUrls.apiUrls.addComment, json.toString(), NewDetailPageActivity.this).execute(new AddRemarkCallback());
        }
    }

    class AddRemarkCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            RemarkOnListBean bean = new Gson().fromJson(s, RemarkOnListBean.class);
            if (bean.getIsSuccess() != 1) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // On success the input clears and the local comment count rises by one, e.g. 3 becomes
            // 4, before the remarks are fetched again.
            mEtRemark.setText("");
            if (detail != null) {
                detail.setCommentNum(detail.getCommentNum() + 1);
                mTvRemarkS.setText(String.valueOf(detail.getCommentNum()));
            }
            loadRemarks();
        }
    }
}
