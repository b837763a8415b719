/*
 * Shows one expert, loaded by the "expertId" extra, and lets the user act on him. onCreate wires
 * one Clicks listener to fifteen views and starts loadDetail, whose result is kept in detail. The
 * favorite, firm and phone actions wait for that field, while the panels, events and meeting
 * request need only expertId. Changing the favorite reloads the whole detail. Reviews load into a
 * list the adapter holds, and questions are posted with the user id kept in preferences.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.adapter.BannerLoader;
import cn.renberel.app.databkbk.adapter.EvaluateAdapter;
import cn.renberel.app.databkbk.bean.EvaluateBean;
import cn.renberel.app.databkbk.bean.SpecialistDetailsBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.view.StarBar;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One expert (apiUrls.expertDetail, by the extra "expertId"): his card, counts, company, the
 * events he joins (Banner), his reviews (EvaluateAdapter) and the technical question panel
 * (apiUrls.saveTechnicalQuestion). The contact count opens the offline meeting request.
 */
public class D_SpecialistDetailsActivity extends BaseActivity {
    LinearLayout mLlBack;
    RelativeLayout mRlMore;
    RoundImageView mRivIcon;
    TextView mTvHeaderName, mTvHeaderDuty, mTvHeaderTag, mTvHeaderTag2, mTvLiulaml;
    ImageView mIvLiulan;
    TextView mTvLiulanH, mTvLiulanS;
    RelativeLayout mRlLiulanRoot;
    ImageView mIvShoucang;
    TextView mTvShoucangH, mTvShoucangS;
    RelativeLayout mRlCollectionRoot;
    ImageView mIvContact;
    TextView mTvRemarkH, mTvContactS;
    RelativeLayout mRlContactRoot;
    TextView mTvRemark;
    ImageView mIvRemakr;
    RelativeLayout mRlRemarkBtn;
    LinearLayout mLlRemarkBtn;
    TextView mTextView6;
    ImageView mIvArrows3;
    RelativeLayout mRlTagArrowsBtn;
    TextView mTvPosition, mTvPositionContent, mTvResearchField, mTvResearchFieldContent, mTvResearchField2,
            mTvResearchField2Content;
    LinearLayout mLlTagRoot;
    ImageView mImageView2, mIvArrows2;
    RelativeLayout mRlArrowsCondition;
    TextView mTvConditionFirmName, mTvConditionIndustryNo, mTvConditionIndustry, mTvProduction, mTvMainTradeNo,
            mTvConditionManage, mTvServiceArea, mTvMainTrade;
    RelativeLayout mRlFirm;
    TextView mTvDetailAdress;
    LinearLayout mLlDetaileDhh, mLlMainProductCondition;
    TextView mTvDomainfoName, mTvDomainfoIntroNo, mTvDomainfoIntroContent;
    RelativeLayout mRlDomainfo, mRlJoinAction;
    LinearLayout mLlJoinAction;
    Banner mBanner;
    LinearLayout mLlJoinActionRoot;
    ScrollView mSvContent;
    LinearLayout mLlRamarkRoot;
    RelativeLayout mRlLoad, mRlLoad2;
    ImageView mIvPhonNo;
    TextView mTvNewMyPhon;
    LinearLayout mBtPhonBtn;
    TextView mTvProgressName;
    ProgressBar mPbProgress;
    TextView mTvProgressNum, mTvMajorName;
    StarBar mSbStarbar;
    TextView mTvMajorNum;
    View mVLine;
    LinearLayout mLlTitleRoot;
    View mVCancleTechnology;
    EditText mEtContent;
    TextView mTvEidtNum, mTvComitBtn;
    LinearLayout mLlTechnologyConsultingRoot;
    View mVCancleEvaluate;
    TextView mTvEvaluateTitle;
    PullToRefreshRecyclerView mRecyclerviewEvaluate;
    TextView mTvCloseBtn;
    LinearLayout mLlEvaluateRoot, mLlAdvisoryRoot;

    /**
     * Expert id from the intent extra, 0 when absent; every request and every opened screen here
     * uses it.
     */
    private int expertId;
    /**
     * Set by showDetail once a load succeeds and null until then, which Clicks checks before the
     * actions that read it.
     */
    private SpecialistDetailsBean.BodyBean detail;
    /**
     * The reviews shown; the adapter keeps this same list, so loadReviews refills it in place and
     * notifies.
     */
    private final List<EvaluateBean.BodyBean.DataBean> reviews = new ArrayList<>();
    private EvaluateAdapter evaluateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialist_details);
        ButterKnife.bind(this);
        expertId = getIntent().getIntExtra("expertId", 0);
        Clicks clicks = new Clicks();
        // One listener serves all these views and tells them apart by identity in Clicks.
        for (View v : new View[]{mLlBack, mRlCollectionRoot, mRlContactRoot, mLlAdvisoryRoot, mVCancleTechnology,
                mTvComitBtn, mRlRemarkBtn, mLlRemarkBtn, mVCancleEvaluate, mTvCloseBtn, mRlJoinAction, mRlFirm,
                mBtPhonBtn, mRlTagArrowsBtn, mRlArrowsCondition}) {
            v.setOnClickListener(clicks);
        }
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text after each edit, e.g. 37 characters show "37/200".
                mTvEidtNum.setText(s.length() + "/200");
            }
        });
        mRecyclerviewEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateAdapter(reviews, this);
        mRecyclerviewEvaluate.setAdapter(evaluateAdapter);
        // The images of the expert's events go through BannerLoader.
        mBanner.setImageLoader(new BannerLoader());
        loadDetail();
    }

    /**
     * Logged-in user id from preferences, 0 when none is stored, cast to Integer.
     */
    private int userId() {
        return (Integer) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
    }

    /**
     * Body {"userId":…,"expertId":…} shared by the detail and favorite requests.
     */
    private String json() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId());
        map.put("expertId", expertId);
        return JsonUtil.toJson(map);
    }

    private void loadDetail() {
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertDetail, json(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                SpecialistDetailsBean bean = new Gson().fromJson(s, SpecialistDetailsBean.class);
                // A failure or a missing body toasts the server's errorMsg and leaves the screen
                // as it was.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                showDetail(bean.getBody());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }

    private void showDetail(SpecialistDetailsBean.BodyBean body) {
        // Kept for Clicks, toggleFavorite and showFavorite, which read it later.
        detail = body;
        ImageLoader2.loadImage(mRivIcon, body.getHeadImg(), this, R.mipmap.header_icon);
        mTvHeaderName.setText(body.getName());
        mTvHeaderDuty.setText(body.getTitle());
        showTag(mTvHeaderTag, body.getTag1());
        showTag(mTvHeaderTag2, body.getTag2());
        mTvLiulanS.setText(String.valueOf(body.getBrowseNum()));
        mTvContactS.setText(String.valueOf(body.getTalkNum()));
        mTvRemark.setText("评价(" + body.getCommentNum() + ")");
        showFavorite();
        mTvPositionContent.setText(body.getPosition());
        mTvResearchFieldContent.setText(body.getResearchField());
        mTvResearchField2Content.setText(body.getResearchField2());
        mTvConditionFirmName.setText(body.getEnterpriseName());
        mTvConditionIndustry.setText(body.getIndustry());
        mTvMainTrade.setText(body.getMainTrade());
        mTvProduction.setText(body.getProducts());
        mTvConditionManage.setText(body.getBusinessMode());
        mTvServiceArea.setText(body.getServiceArea());
        mTvDetailAdress.setText(body.getAddress());
        // An enterpriseId of 0 hides the firm row, so its tap cannot open a company page without
        // an id.
        mRlFirm.setVisibility(body.getEnterpriseId() == 0 ? View.GONE : View.VISIBLE);
        mTvDomainfoName.setText(body.getDomainName());
        mTvDomainfoIntroContent.setText(body.getIntroduce());
        // a hidden phone shows the "not public" mark
        if (TextUtils.isEmpty(body.getPhone())) {
            mIvPhonNo.setVisibility(View.VISIBLE);
            mTvNewMyPhon.setText("");
        } else {
            mIvPhonNo.setVisibility(View.GONE);
            mTvNewMyPhon.setText(body.getPhone());
        }
        // The reply rate feeds both the bar and the label, e.g. 80 sets progress 80 and shows
        // "80%".
        mPbProgress.setProgress(body.getReplyRate());
        mTvProgressNum.setText(body.getReplyRate() + "%");
        mSbStarbar.setStarMark(body.getScore());
        mTvMajorNum.setText(String.valueOf(body.getScore()));
        // The events section is hidden when the list is null or empty; otherwise the banner gets
        // the images and starts.
        if (body.getActivities() == null || body.getActivities().isEmpty()) {
            mLlJoinActionRoot.setVisibility(View.GONE);
        } else {
            mLlJoinActionRoot.setVisibility(View.VISIBLE);
            mBanner.setImages(body.getActivities()).start();
        }
    }

    /**
     * Hides the tag view when the tag is null or empty.
     */
    private static void showTag(TextView view, String tag) {
        view.setText(tag);
        view.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
    }

    /**
     * An isFavorite of 1 marks the icon selected and shows the collected label; any other value
     * shows the plain one.
     */
    private void showFavorite() {
        mTvShoucangS.setText(String.valueOf(detail.getFavoriteNum()));
        mIvShoucang.setSelected(detail.getIsFavorite() == 1);
        mTvShoucangH.setText(detail.getIsFavorite() == 1 ? "已收藏" : "收藏");
    }

    /**
     * Branch order matters: back, the panels, the expander toggles, events and the meeting request
     * work before the detail loads, and the empty branch swallows favorite, firm and phone taps
     * until detail is set.
     */
    class Clicks implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == mLlBack) {
                finish();
            } else if (v == mLlAdvisoryRoot) {
                mLlTechnologyConsultingRoot.setVisibility(View.VISIBLE);
            } else if (v == mVCancleTechnology) {
                mLlTechnologyConsultingRoot.setVisibility(View.GONE);
            } else if (v == mTvComitBtn) {
                submitQuestion(mEtContent.getText().toString().trim());
            } else if (v == mRlRemarkBtn || v == mLlRemarkBtn) {
                mLlEvaluateRoot.setVisibility(View.VISIBLE);
                loadReviews();
            } else if (v == mVCancleEvaluate || v == mTvCloseBtn) {
                mLlEvaluateRoot.setVisibility(View.GONE);
            } else if (v == mRlTagArrowsBtn) {
                // Flips between shown and hidden on each tap.
                mLlTagRoot.setVisibility(mLlTagRoot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else if (v == mRlArrowsCondition) {
                mLlMainProductCondition.setVisibility(mLlMainProductCondition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else if (v == mRlJoinAction) {
                Intent intent = new Intent(D_SpecialistDetailsActivity.this, JoinActionActivity.class);
                intent.putExtra("expertId", expertId);
                startActivity(intent);
            } else if (v == mRlContactRoot) {
                Intent intent = new Intent(D_SpecialistDetailsActivity.this, OfflineCommunicationActivity.class);
                intent.putExtra("expertId", expertId);
                startActivity(intent);
            } else if (detail == null) {
                // the rest acts on the loaded expert
            } else if (v == mRlCollectionRoot) {
                toggleFavorite();
            } else if (v == mRlFirm) {
                Intent intent = new Intent(D_SpecialistDetailsActivity.this, NewDetailPageActivity.class);
                intent.putExtra("enterpriseId", detail.getEnterpriseId());
                startActivity(intent);
            } else if (v == mBtPhonBtn && !TextUtils.isEmpty(detail.getPhone())) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; an empty phone makes the tap do nothing.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getPhone())));
            }
        }
    }

    private void toggleFavorite() {
        // The current state picks the call: a favorite is cancelled, anything else is added.
        String api = detail.getIsFavorite() == 1 ? AppUrls.apiUrls.cancelFavorite : AppUrls.apiUrls.expertFavorite;
        NetworkApiUtils.postJson(api, json(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // isSuccess is read back as a string and compared with "1".
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                // Reloads the whole detail instead of flipping the state here, so the count and
                // the mark come from the server.
                loadDetail();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }

    private void loadReviews() {
        mRlLoad2.setVisibility(View.VISIBLE);
        // Always asks for page 1, with the body built by joining strings.
        String json = "{\"expertId\":" + expertId + ",\"pageNo\":1}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertComments, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad2.setVisibility(View.GONE);
                EvaluateBean bean = new Gson().fromJson(s, EvaluateBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getData() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                // The title shows the total the server reports.
                mTvEvaluateTitle.setText("评价(" + bean.getBody().getTotal() + ")");
                // Replaced rather than appended, so reopening the panel shows no duplicates.
                reviews.clear();
                reviews.addAll(bean.getBody().getData());
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad2.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }

    private void submitQuestion(String question) {
        // A blank or whitespace-only question, already trimmed by the caller, toasts and sends
        // nothing.
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showShortToast("咨询内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId());
        map.put("expertId", expertId);
        map.put("question", question);
        NetworkApiUtils.postJson(AppUrls.apiUrls.saveTechnicalQuestion, JsonUtil.toJson(map), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast("提交成功");
                    // On success the text is cleared and the panel closed; on failure both stay so
                    // the user can try again.
                    mEtContent.setText("");
                    mLlTechnologyConsultingRoot.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShortToast(JsonUtil.getJsonValue(s, "errorMsg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }
}
