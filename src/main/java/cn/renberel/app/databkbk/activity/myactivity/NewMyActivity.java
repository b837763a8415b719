package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.renberel.supplier.widget.A_Badge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.A_MyActivity;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_FeedbackActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ApplyForRecordListActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionExpertActivity;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的 (tab4): the signed-in user's name, phone, VIP and verification state, and a row for each
 * screen of the user's own data. Signed out, every row leads to login.
 */
public class NewMyActivity extends BaseActivity {
    RoundImageView mRivIconMy;
    TextView mTvMyName;
    TextView mTvTitilPhon;
    LinearLayout mLlMyQiyeGuanliVisible;
    TextView mAddOrAdded;
    LinearLayout mShengji;
    TextView mTvRenzhen;
    ImageView mImWanshanBtn;
    A_Badge mWgtBadge;
    LinearLayout mLlItemsLibao;
    LinearLayout mLlContent;
    RelativeLayout mRlMyCover;
    ImageView mIvVipIcon;
    RelativeLayout mRlVipContent;
    LinearLayout mLlLibaoContent;
    LinearLayout mLlFriendContent;
    LinearLayout mLlItemsFrand;
    ImageView mIvCoverBtn;
    LinearLayout mLlItemsActionApply;
    LinearLayout mLlItemsKehu;
    LinearLayout mLlItemsZhuanjiaConnection;
    LinearLayout mLlItemsAddqy;
    LinearLayout mLlItemsSear;
    LinearLayout mLlItemsYijianFankui;
    AppCompatButton mBtMyShengjiBtn;
    LinearLayout mLlItemssJibenxinxiBtn;
    LinearLayout mLlItemssZhuyChanpinBtn;
    LinearLayout mLlItemssRenguanliBtn;
    LinearLayout mLlItemssJiluBtn;
    LinearLayout mLlItemssShenheBtn;
    TextView mTvMyNormol;
    ImageView mIvLetterBtn;
    RelativeLayout mRlLetterBtn;
    RelativeLayout mRlSettingBtn;
    RelativeLayout mRlShareBtn;
    LinearLayout mLlItmeShoucangBtn;
    ScrollView mScrollview;
    LinearLayout mLlItmeGuanzhuBtn;
    LinearLayout mLlUpdateAdmin;
    LinearLayout mLlAdminRoot;
    TextView mTvCardText;
    LinearLayout mLlCardRoot;
    LinearLayout mLlItmeZujiBtn;
    ImageView mIvCardIcon;
    LinearLayout mLlItmeWhereBtn;
    A_Badge mCallerBadge;
    ImageView mIvAppMemberBtn;
    ImageView mIvFourCarde;
    ImageView mIvAddqyIcon;
    LinearLayout mLlZuijinfangke;

    /**
     * Cached from preferences on each resume; 0 means signed out.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my);
        ButterKnife.bind(this);
        // 我的名片 row: the older me page
        mLlCardRoot.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a login, logout or name edit made on another screen shows
        // when this tab comes back.
        userId = (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
        // First pass from stored values: VIP level and both badge counts are 0 here, so the VIP
        // icon and badges stay off until the server replies, and the phone line shows the stored
        // username.
        showUser((String) PreferenceUtils.getPref(this, "antsoo_login_info", "name", ""),
                (String) PreferenceUtils.getPref(this, "antsoo_login_info", "username", ""),
                (String) PreferenceUtils.getPref(this, "antsoo_login_info", "companyName", ""),
                (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userType", 0), 0, 0, 0);
        // The avatar comes only from the stored userLogo; the server reply does not change it.
        ImageLoader2.loadImage(mRivIconMy, (String) PreferenceUtils.getPref(this, "antsoo_login_info", "userLogo", ""), this);
        if (userId != 0) {
            // Signed out, no request is made and the stored-value pass is all that shows.
            loadUserInformation();
        }
    }

    /** 个人信息: the server's view of the user replaces what login stored. */
    private void loadUserInformation() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        // The request body is just the userId.
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInformation, new JSONObject(params).toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject body = json.optJSONObject("body");
                    // On a failed reply the first pass stays on screen and only the error text is
                    // added.
                    if (json.optInt("isSuccess") != 1 || body == null) {
                        showToast(json.optString("errorMsg"));
                        return;
                    }
                    // vipLevel, privateMsgCount and customerCount come only from this reply;
                    // optInt makes any missing one 0.
                    showUser(body.optString("name"), body.optString("phone"), body.optString("companyName"),
                            body.optInt("userType"), body.optInt("vipLevel"), body.optInt("privateMsgCount"), body.optInt("customerCount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Draws both passes. loggedIn comes from the userId field, not from the arguments, so a stored
     * name is hidden when userId is 0.
     */
    private void showUser(String name, String phone, String companyName, int userType, int vipLevel, int letters, int callers) {
        boolean loggedIn = userId != 0;
        mTvMyName.setText(loggedIn ? name : getString(R.string.my_not_login));
        mTvTitilPhon.setText(loggedIn ? phone : "");
        // userType 2: 已认证
        mTvRenzhen.setText(userType == 2 ? R.string.my_verified : R.string.my_unverified);
        mTvRenzhen.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Any vipLevel above 0 counts as VIP: 0 shows the normal-member text and no icon, while 2
        // shows the icon and the VIP text.
        mIvVipIcon.setVisibility(vipLevel > 0 ? View.VISIBLE : View.GONE);
        mTvMyNormol.setText(vipLevel > 0 ? R.string.my_vip_member : R.string.my_normal_member);
        // The enterprise block needs both a signed-in user and a non-empty companyName; otherwise
        // the not-joined text shows and the management row is hidden.
        boolean joined = loggedIn && companyName != null && companyName.length() > 0;
        mAddOrAdded.setText(joined ? companyName : getString(R.string.my_not_joined));
        mLlMyQiyeGuanliVisible.setVisibility(joined ? View.VISIBLE : View.GONE);
        // privateMsgCount drives mWgtBadge and customerCount drives mCallerBadge; both are 0 in
        // the first pass.
        mWgtBadge.setBadgeCount(letters);
        mCallerBadge.setBadgeCount(callers);
    }

    public void onViewClicked(View view) {
        // Checked before the id, so when signed out every row, even settings, leads to login.
        if (userId == 0) {
            startActivity("databank://LoginEX");
            return;
        }
        switch (view.getId()) {
            case R.id.riv_icon_my:
                startActivity(new Intent(this, NewMyMangerActivity.class));
                break;
            case R.id.im_wanshan_btn:
                startActivity(new Intent(this, MyMangerActivity.class));
                break;
            case R.id.ll_itemss_jibenxinxi_btn:
                startActivity(new Intent(this, MyEditorCompileActivity.class));
                break;
            case R.id.ll_itemss_zhuy_chanpin_btn:
                startActivity(new Intent(this, ManagerMainProductActivity.class));
                break;
            case R.id.ll_itemss_renguanli_btn:
                startActivity(new Intent(this, ContactManagerActivity.class));
                break;
            case R.id.bt_my_shengji_btn:
                startActivity(new Intent(this, AntsooVipActivity.class));
                break;
            case R.id.iv_app_member_btn:
                startActivity(new Intent(this, MemberIntegralGroomActivity.class));
                break;
            case R.id.ll_items_addqy:
                startActivity(new Intent(this, JoinFirmActivity.class));
                break;
            case R.id.ll_items_yijian_fankui:
                startActivity(new Intent(this, D_FeedbackActivity.class));
                break;
            case R.id.rl_letter_btn:
                startActivity("databank://MyMessage");
                break;
            case R.id.rl_setting_btn:
                startActivity(new Intent(this, MySettingActivity.class));
                break;
            case R.id.ll_itme_shoucang_btn:
                startActivity("databank://MyCollect");
                break;
            case R.id.ll_itme_zuji_btn:
                // MyCollectionActivity is opened with footprint set to true for this row; no other
                // row here sets that extra.
                startActivity(new Intent(this, MyCollectionActivity.class).putExtra("footprint", true));
                break;
            case R.id.ll_card_root:
                startActivity(new Intent(this, A_MyActivity.class));
                break;
            case R.id.ll_items_sear:
                startActivity(new Intent(this, MySeekActivity.class));
                break;
            case R.id.ll_itme_where_btn:
                startActivity(new Intent(this, NewlyVisitorActivity.class));
                break;
            case R.id.ll_itme_guanzhu_btn:
                startActivity(new Intent(this, MyAttentionActivity.class));
                break;
            case R.id.ll_items_libao:
                startActivity(new Intent(this, GiftAntsooActivity.class));
                break;
            case R.id.ll_items_kehu:
                startActivity(new Intent(this, UnLockActivity.class));
                break;
            case R.id.ll_items_action_apply:
                startActivity(new Intent(this, ActionApplyActivity.class));
                break;
            case R.id.rl_share_btn:
            // Two ids share one action.
            case R.id.ll_items_frand:
                LoginGuard.showShareDialog(this);
                break;
            case R.id.ll_items_comment:
                startActivity(new Intent(this, MessageCentreCommentActivity.class));
                break;
            case R.id.ll_items_zhuanjia_connection:
                startActivity(new Intent(this, ConnectionExpertActivity.class));
                break;
            case R.id.ll_itemss_jilu_btn:
                startActivity(new Intent(this, ApplyForRecordListActivity.class));
                break;
            // Ids without a case do nothing when signed in.
            default:
                break;
        }
    }
}
