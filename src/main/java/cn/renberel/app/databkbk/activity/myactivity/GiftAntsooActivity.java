/*
 * Builds the task centre from a single server reply. For each of seven tasks it shows either an
 * open card or a finished card, each carrying the task's reward texts. Every card pair and its
 * reward views are fields bound from the layout. loadTasks fetches the state and routes each task
 * object through showTask, which also reports whether that task is done. When any task is
 * finished, the container for finished cards is shown. The list is reloaded in onResume and again
 * after the daily gift has been claimed, so it reflects what happened in the screens the task
 * buttons open.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchPersonActivity;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务中心: the task cards the server offers (apiUrls.initTask: per task "finished" 0/1 and its
 * "rewards" lines), open ones on top and finished ones below; each card's button leads to its task,
 * the daily gift is claimed here (apiUrls.receivePackage).
 */
public class GiftAntsooActivity extends BaseActivity {
    /**
     * Bound from the layout by ButterKnife in onCreate, like every view field below. A field with
     * the Old suffix belongs to the finished copy of the same card.
     */
    LinearLayout mLlMyBackBtn;
    ImageView mIvNomorlTodayGift;
    TextView mTvDailygiftTitileItem1;
    TextView mTvDailygiftContent2;
    TextView mTvDailygiftShap;
    ImageView mIvTodayGift1;
    TextView mTvDailygift1;
    ImageView mIvTodayGift2;
    TextView mTvDailygift2;
    ImageView mIvTodayGift3;
    TextView mTvDailygift3;
    LinearLayout mLlItemDailygift;
    ImageView mIvNomorlWanshanZiliao;
    TextView mTvTitileItemWs;
    TextView mTvTitileContentWs;
    TextView mTvWsShap;
    ImageView mIvWanshanMyManger;
    TextView mTvPersoninfoContent1;
    LinearLayout mLlPersoninfoItem;
    ImageView mIvNomorlTodaySousuo;
    TextView mTvTitileItemSousuo;
    TextView mTvDailysearchContent;
    TextView mTvDailysearchShap;
    ImageView mIvTodaySousuo;
    TextView mTvDailysearchJp1;
    LinearLayout mLlDailysearchItem;
    ImageView mIvNomorlYesInviteFriend;
    TextView mTvDailyrequestfriendTitle;
    TextView mTvDailyrequestfriendContent;
    TextView mTvDailyrequestfriendShap;
    ImageView mIvYesInviteFriend;
    TextView mTvDailyrequestfriendJp1;
    LinearLayout mLlDailyrequestfriendItem;
    ImageView mIvNomorlCreatPostion;
    ImageView mIvNomorlAddCompany;
    TextView mTvAddCompanyTitle;
    TextView mTvAddCompanyContent;
    TextView mTvAddCompanyShap;
    ImageView mIvAddCompany1;
    TextView mTvAddCompanyJp1;
    ImageView mIvAddCompany2;
    TextView mTvAddCompanyJp2;
    LinearLayout mLlJoincompanyItem;
    ImageView mIvNomorlBecomeAdministrator;
    TextView mTvChangeadminTitle;
    TextView mTvChangeadminContent;
    TextView mTvChangeadminShap;
    ImageView mIvBecomeAdministrator1;
    TextView mTvChangeadminJp1;
    ImageView mIvBecomeAdministrator2;
    TextView mTvChangeadminJp2;
    LinearLayout mLlChangeadminItme;
    ImageView mIvNomorlWanshanCompanyManger;
    TextView mTvEnterpriseinfoTitle;
    TextView mTvEnterpriseinfoConten;
    TextView mTvEnterpriseinfoShap;
    ImageView mIvWanshanCompanyManger1;
    TextView mTvEnterpriseinfoJp1;
    ImageView mIvWanshanCompanyManger2;
    TextView mTvEnterpriseinfoJp2;
    LinearLayout mLlEnterpriseinfoItem;
    ImageView mIvNomorlTodayGiftOld;
    TextView mTvDailygiftTitileItem1Old;
    TextView mTvDailygiftContent2Old;
    TextView mTvDailygiftShapOld;
    ImageView mIvTodayGift1Old;
    TextView mTvDailygift1Old;
    ImageView mIvTodayGift2Old;
    TextView mTvDailygift2Old;
    ImageView mIvTodayGift3Old;
    TextView mTvDailygift3Old;
    LinearLayout mLlItemDailygiftOld;
    ImageView mIvNomorlWanshanZiliaoOld;
    TextView mTvTitileItemWsOld;
    TextView mTvTitileContentWsOld;
    TextView mTvWsShapOld;
    ImageView mIvWanshanMyMangerOld;
    TextView mTvPersoninfoContent1Old;
    LinearLayout mLlPersoninfoItemOld;
    ImageView mIvNomorlTodaySousuoOld;
    TextView mTvTitileItemSousuoOld;
    TextView mTvDailysearchContentOld;
    TextView mTvDailysearchShapOld;
    ImageView mIvTodaySousuoOld;
    TextView mTvDailysearchJp1Old;
    LinearLayout mLlDailysearchItemOld;
    ImageView mIvNomorlYesInviteFriendOld;
    TextView mTvDailyrequestfriendTitleOld;
    TextView mTvDailyrequestfriendContentOld;
    TextView mTvDailyrequestfriendShapOld;
    ImageView mIvYesInviteFriendOld;
    TextView mTvDailyrequestfriendJp1Old;
    LinearLayout mLlDailyrequestfriendItemOld;
    ImageView mIvNomorlAddCompanyOld;
    TextView mTvAddCompanyTitleOld;
    TextView mTvAddCompanyContentOld;
    TextView mTvAddCompanyShapOld;
    ImageView mIvAddCompany1Old;
    TextView mTvAddCompanyJp1Old;
    ImageView mIvAddCompany2Old;
    TextView mTvAddCompanyJp2Old;
    LinearLayout mLlJoincompanyItemOld;
    ImageView mIvNomorlBecomeAdministratorOld;
    TextView mTvChangeadminTitleOld;
    TextView mTvChangeadminContentOld;
    TextView mTvChangeadminShapOld;
    ImageView mIvBecomeAdministrator1Old;
    TextView mTvChangeadminJp1Old;
    ImageView mIvBecomeAdministrator2Old;
    TextView mTvChangeadminJp2Old;
    LinearLayout mLlChangeadminItmeOld;
    ImageView mIvNomorlWanshanCompanyMangerOld;
    TextView mTvEnterpriseinfoTitleOld;
    TextView mTvEnterpriseinfoContenOld;
    TextView mTvEnterpriseinfoShapOld;
    ImageView mIvWanshanCompanyManger1Old;
    TextView mTvEnterpriseinfoJp1Old;
    ImageView mIvWanshanCompanyManger2Old;
    TextView mTvEnterpriseinfoJp2Old;
    LinearLayout mLlEnterpriseinfoItemOld;
    /**
     * Container for all finished cards. It is visible only when at least one task in the last
     * reply was finished.
     */
    LinearLayout mLlOldItem;
    LinearLayout mLldailygiftcontents;
    LinearLayout mLldailygiftcontentsold;
    LinearLayout mWscontents;
    LinearLayout mWscontentsold;
    LinearLayout mDailysearchcontents;
    LinearLayout mDailysearchcontentsold;
    LinearLayout mDailyrequestfriendcontents;
    LinearLayout mDailyrequestfriendcontentsold;
    LinearLayout mAddcompanycontents;
    LinearLayout mAddcompanycontentsold;
    LinearLayout mChangeadmincontents;
    LinearLayout mChangeadmincontentsold;
    LinearLayout mEnterpriseinfocontents;
    LinearLayout mEnterpriseinfocontentsold;
    /**
     * Full-screen overlay, shown while a task or gift request is pending.
     */
    RelativeLayout mRlLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_antsoo);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not in onCreate, keeps the cards current after the user
        // returns from a task screen or from the share dialog.
        loadTasks();
    }

    /**
     * Every request from this screen sends only the user id from the stored login preferences,
     * falling back to 0 when none is stored.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        return params;
    }

    /**
     * Each call posts a fresh request. Overlapping calls, such as a resume while a reload is in
     * flight, each update the cards when their reply arrives.
     */
    private void loadTasks() {
        mRlLoading.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.initTask, JsonUtil.toJson(userParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoading.setVisibility(View.GONE);
                try {
                    // A reply that is not JSON throws here and lands in the catch block. The
                    // overlay is already hidden by then, and the cards keep their previous state.
                    JSONObject json = new JSONObject(s);
                    JSONObject body = json.optJSONObject("body");
                    // A missing isSuccess reads as 0 and a missing errorMsg as an empty string, so
                    // a malformed reply shows an empty toast and leaves the cards untouched.
                    if (json.optInt("isSuccess") != 1 || body == null) {
                        showToast(json.optString("errorMsg"));
                        return;
                    }
                    // Reward views are passed as (open, finished) pairs. The daily gift has three
                    // pairs, so it can show up to three reward lines.
                    boolean anyFinished = showTask(body.optJSONObject("dailyGift"), mLldailygiftcontents, mLldailygiftcontentsold,
                            mTvDailygift1, mTvDailygift1Old, mTvDailygift2, mTvDailygift2Old, mTvDailygift3, mTvDailygift3Old);
                    // The |= operator evaluates the right side even when anyFinished is already
                    // true, so every card is updated. With || the later cards would be skipped
                    // once one task was found finished.
                    anyFinished |= showTask(body.optJSONObject("personInfo"), mWscontents, mWscontentsold,
                            mTvPersoninfoContent1, mTvPersoninfoContent1Old);
                    anyFinished |= showTask(body.optJSONObject("dailySearch"), mDailysearchcontents, mDailysearchcontentsold,
                            mTvDailysearchJp1, mTvDailysearchJp1Old);
                    anyFinished |= showTask(body.optJSONObject("inviteFriend"), mDailyrequestfriendcontents, mDailyrequestfriendcontentsold,
                            mTvDailyrequestfriendJp1, mTvDailyrequestfriendJp1Old);
                    anyFinished |= showTask(body.optJSONObject("joinCompany"), mAddcompanycontents, mAddcompanycontentsold,
                            mTvAddCompanyJp1, mTvAddCompanyJp1Old, mTvAddCompanyJp2, mTvAddCompanyJp2Old);
                    anyFinished |= showTask(body.optJSONObject("changeAdmin"), mChangeadmincontents, mChangeadmincontentsold,
                            mTvChangeadminJp1, mTvChangeadminJp1Old, mTvChangeadminJp2, mTvChangeadminJp2Old);
                    anyFinished |= showTask(body.optJSONObject("enterpriseInfo"), mEnterpriseinfocontents, mEnterpriseinfocontentsold,
                            mTvEnterpriseinfoJp1, mTvEnterpriseinfoJp1Old, mTvEnterpriseinfoJp2, mTvEnterpriseinfoJp2Old);
                    // Finished cards sit inside this container, so hiding it when no task is done
                    // also hides its empty area.
                    mLlOldItem.setVisibility(anyFinished ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoading.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * One task card: absent from the reply, neither copy shows; else the open or the finished copy,
     * both with the reward lines (new, old pairs). Returns whether the task is finished.
     */
    private boolean showTask(JSONObject task, LinearLayout open, LinearLayout finished, TextView... rewardViews) {
        // A task the reply leaves out counts as not done, and its open card is hidden as well. A
        // "finished" value other than 1 leaves the task open.
        boolean done = task != null && task.optInt("finished") == 1;
        open.setVisibility(task != null && !done ? View.VISIBLE : View.GONE);
        finished.setVisibility(done ? View.VISIBLE : View.GONE);
        JSONArray rewards = task == null ? null : task.optJSONArray("rewards");
        // The loop stops at the shorter of the two lists. For example, with 4 reward views and 3
        // rewards it runs for i = 0 and 1 and drops the third reward, because 2*2+1 = 5 is not
        // below 4. With fewer rewards than pairs, the unused views keep their earlier text.
        for (int i = 0; rewards != null && i < rewards.length() && 2 * i + 1 < rewardViews.length; i++) {
            // The same text goes into both copies, so switching a card between open and finished
            // needs no second update.
            rewardViews[2 * i].setText(rewards.optString(i));
            rewardViews[2 * i + 1].setText(rewards.optString(i));
        }
        return done;
    }

    /** 领取每日礼包: the server's answer is shown, and the cards are read again. */
    private void receiveGift() {
        // The overlay stays up until this reply arrives. loadTasks then shows it again for the
        // reload.
        mRlLoading.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.receivePackage, JsonUtil.toJson(userParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoading.setVisibility(View.GONE);
                // The server's message is shown whether or not the claim succeeded.
                showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                // The cards are reloaded only when isSuccess reads as the string "1", so after a
                // failed claim the daily gift card stays as it was.
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    loadTasks();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoading.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the open daily gift card's button claims the gift. Every other button only
            // leads to the screen or dialog where that task is done.
            case R.id.tv_dailygift_shap:
                receiveGift();
                break;
            case R.id.tv_ws_shap:
                startActivity(new Intent(this, MyMangerActivity.class));
                break;
            case R.id.tv_dailysearch_shap:
                startActivity(new Intent(this, D_SearchPersonActivity.class));
                break;
            case R.id.tv_dailyrequestfriend_shap:
                LoginGuard.showShareDialog(this);
                break;
            case R.id.tv_add_company_shap:
                startActivity(new Intent(this, JoinFirmActivity.class));
                break;
            case R.id.tv_changeadmin_shap:
                // Passing no callback leaves the choice between the verification form and its
                // review state to LoginGuard, with nothing run here afterwards.
                LoginGuard.checkCompanyApply(this, null);
                break;
            case R.id.tv_enterpriseinfo_shap:
                startActivity(new Intent(this, MyEditorCompileActivity.class));
                break;
            case R.id.tv_creat_postion_shap:
                startActivity(new Intent(this, NewMyMangerActivity.class));
                break;
            // Any view id not listed above closes the screen, so a click handler bound to an
            // unlisted view acts as back.
            default:
                finish();
                break;
        }
    }
}
