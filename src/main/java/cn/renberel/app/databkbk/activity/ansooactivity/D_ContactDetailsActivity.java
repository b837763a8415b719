/*
 * Shows one member's detail page from the memberId and enterpriseId extras. onCreate starts two
 * independent requests, one for the member detail and one for same-line connections, and either
 * may finish first. The phone shows masked unless a PHON extra or an unlock supplies the whole
 * number. Tapping the phone button dials a whole number, or runs LoginGuard's login and then its
 * points-and-invite check, whose reply unlocks the number. AppApplication.contactCount counts open
 * detail screens, and closing the last one through BackClickListener can restart A_MainActivity.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.ContactConnectAdapter;
import cn.renberel.app.databkbk.bean.ConnectionListBean;
import cn.renberel.app.databkbk.bean.MemberDetailBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 联系人详情: card, trade, products, masked phone and related contacts of one member.
 * Started with memberId, enterpriseId and title; back goes through BackClickListener.
 */
public class D_ContactDetailsActivity extends BaseActivity {
    LinearLayout mLlBack;
    RoundImageView mRivIcon;
    TextView mTvHeaderName;
    TextView mTvHeaderDuty;
    TextView mTvLiulaml;
    ImageView mIvArrows2;
    RelativeLayout mRlArrowsCondition;
    TextView mTvConditionFirmName;
    TextView mTvConditionIndustryNo;
    TextView mTvConditionIndustry;
    TextView mTvConditionManage;
    TextView mTvMainTradeNo;
    TextView mTvMainTrade;
    TextView mTvProduction;
    TextView mTvDetailAdress;
    LinearLayout mLlDetaileDhh;
    LinearLayout mLlMainProductCondition;
    ScrollView mSvContent;
    LinearLayout mBtPhonBtn;
    TextView mPhon;
    RelativeLayout mRlloading;
    ImageView mIvPhonNo;
    RelativeLayout mRlFirm;
    RelativeLayout mRlMore;
    TextView mTextView7;
    LinearLayout mLlConnectionRoot;
    TextView mTvPhone;
    TextView mTvEmail;
    TextView mTvheaderEtyname;
    LinearLayout mLLtagAbs;
    LinearLayout mLlmydailip;
    TextView mTvDetailMy;
    LinearLayout mLlmydetairoot;
    TextView mTvmainxilie;
    TextView mTvServiceArea;
    RelativeLayout mRlErrorCorrection;
    ImageView mIvNomorlGsaMager;
    ImageView mIvNomorlGsaMagers;
    TextView mTextView8;
    TextView mTextview9;
    ImageView mIvFourCarde;

    /**
     * Which screen started this one. It is replaced by "" in onCreate when the extra is absent.
     */
    String fromPage;
    /** The whole phone once unlocked (extra PHON, or the unlock's reply); null while masked. */
    String unlockedPhone;
    /**
     * memberId and enterpriseId default to 0 when the extras are absent, and are sent as JSON
     * numbers in the request bodies.
     */
    int memberId;
    int enterpriseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_contact_details);
        ButterKnife.bind(this);
        memberId = getIntent().getIntExtra("memberId", 0);
        enterpriseId = getIntent().getIntExtra("enterpriseId", 0);
        fromPage = getIntent().getStringExtra("fromPage");
        if (fromPage == null) {
            fromPage = "";
        }
        mTextView7.setText(getIntent().getStringExtra("title"));
        // Paired with the decrement in BackClickListener, which decides from this count whether to
        // restart the main screen.
        AppApplication.contactCount++;
        mLlBack.setOnClickListener(new BackClickListener(this));
        mRlErrorCorrection.setOnClickListener(new ErrorListener());
        mBtPhonBtn.setOnClickListener(new PhoneListener());
        // The two loads do not wait on each other, so the connections section can appear before
        // the detail.
        loadDetail();
        loadConnections();
    }

    class ErrorListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The error-correction screen receives only the enterprise id.
            Intent intent = new Intent(D_ContactDetailsActivity.this, ErrorActivity.class);
            intent.putExtra("enterpriseId", enterpriseId);
            startActivity(intent);
        }
    }

    /** A masked phone is unlocked behind LoginGuard's login and points gates; a whole one is dialled. */
    class PhoneListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Once unlockedPhone is set, from the PHON extra or PhoneUnlocked, a tap dials at once
            // without logging in again.
            if (!TextUtils.isEmpty(unlockedPhone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + unlockedPhone)));
                return;
            }
            LoginGuard.requireLogin(D_ContactDetailsActivity.this, "查看联系方式请先登录", new UnlockAfterLogin());
        }
    }

    class UnlockAfterLogin extends LoginGuard.LoginCallback {
        @Override
        public void onLoggedIn() {
            // The points-and-invite check runs only after login succeeds, and it is given this
            // member's id.
            LoginGuard.checkPointsAndInvite(D_ContactDetailsActivity.this, memberId, new PhoneUnlocked());
        }
    }

    /** The unlock's body is the unlocked member, whose memberPhone is the whole number. */
    class PhoneUnlocked extends LoginGuard.BodyCallback {
        @Override
        public void onBody(String body) {
            // An empty or missing memberPhone leaves the number masked and unlockedPhone
            // unchanged, so the next tap goes through login again.
            String phone = JsonUtil.getJsonValue(body, "memberPhone");
            if (!TextUtils.isEmpty(phone)) {
                unlockedPhone = phone;
                mPhon.setText(phone);
            }
        }
    }

    private void loadDetail() {
        // The loading overlay is hidden in both onSuccess and onError.
        mRlloading.setVisibility(View.VISIBLE);
        // For example, memberId 7 and enterpriseId 3 give {"memberId":7,"enterpriseId":3}.
        String json = "{\"memberId\":" + memberId + ",\"enterpriseId\":" + enterpriseId + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberDetailInfo, json, this).execute(new DetailCallback());
    }

    class DetailCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            // The overlay is hidden before parsing, so it also goes away when the reply reports a
            // failure.
            mRlloading.setVisibility(View.GONE);
            MemberDetailBean bean = new Gson().fromJson(s, MemberDetailBean.class);
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            showDetail(bean.getBody());
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlloading.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }

    private void showDetail(MemberDetailBean.BodyBean body) {
        ImageLoader2.loadImage(mRivIcon, body.getHeadImg(), this);
        mTvHeaderName.setText(body.getName());
        mTvHeaderDuty.setText(body.getJob());
        mTvheaderEtyname.setText(body.getEnterpriseName());
        mTvLiulaml.setText(String.valueOf(body.getBrowseNum()));
        mTvConditionFirmName.setText(body.getEnterpriseName());
        mTvConditionIndustry.setText(body.getIndustry());
        mTvConditionManage.setText(body.getBusinessMode());
        mTvMainTrade.setText(body.getMainTrade());
        mTvProduction.setText(body.getProducts());
        mTvDetailAdress.setText(body.getAddress());
        mTvServiceArea.setText(body.getServiceArea());
        mTvEmail.setText(body.getEmail());
        // A customer unlocked before comes with its phone (PHON) and shows it whole.
        unlockedPhone = getIntent().getStringExtra("PHON");
        // A null or empty PHON falls back to the masked number from the reply.
        mPhon.setText(TextUtils.isEmpty(unlockedPhone) ? maskPhone(body.getPhone()) : unlockedPhone);
    }

    /**
     * 手机号中间四位隐藏: 13812345678 → 138****5678.
     */
    static String maskPhone(String phone) {
        // Null, empty and shorter-than-7 values are returned unchanged. Longer ones keep the first
        // 3 and last 4 characters: "12345678" becomes "123****5678".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private void loadConnections() {
        String json = "{\"memberId\":" + memberId + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberSameLineView, json, this).execute(new ConnectionsCallback());
    }

    class ConnectionsCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            ConnectionListBean bean = new Gson().fromJson(s, ConnectionListBean.class);
            // A failed or empty reply hides the whole connections section.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().isEmpty()) {
                mLlConnectionRoot.setVisibility(View.GONE);
                return;
            }
            mLlConnectionRoot.setVisibility(View.VISIBLE);
            // The list is created in code and appended to the root on each successful reply.
            // onCreate requests it once.
            RecyclerView recyclerView = new RecyclerView(D_ContactDetailsActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(D_ContactDetailsActivity.this));
            recyclerView.setAdapter(new ContactConnectAdapter(bean.getBody(), D_ContactDetailsActivity.this));
            mLlConnectionRoot.addView(recyclerView);
        }
    }

    /**
     * Static, holding the activity explicitly, so it reads the activity's fromPage and finishes
     * that activity.
     */
    static class BackClickListener implements View.OnClickListener {
        final D_ContactDetailsActivity activity;

        BackClickListener(D_ContactDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // fromPage must not be null, or equals throws. Both sources return RESULT_OK with the
            // incoming intent; any other source sets no result.
            if (activity.fromPage.equals("收藏")) {
                Intent intent = activity.getIntent();
                activity.setResult(RESULT_OK, intent);
            } else if (activity.fromPage.equals("足迹")) {
                Intent intent = activity.getIntent();
                activity.setResult(RESULT_OK, intent);
            }
            // The counter drops by one per close. Only when it reaches 0 and the main screen had already
            // finished is A_MainActivity started again before this screen finishes.
            AppApplication.contactCount--;
            if (AppApplication.mainIsFinish && AppApplication.contactCount == 0) {
                activity.startActivity(new Intent(activity, A_MainActivity.class));
            }
            // Finishing comes after any restart of A_MainActivity, so the main screen is launched
            // while this one is still the caller.
            activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
