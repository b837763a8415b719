/*
 * Shows the signed-in user's membership summary, loaded once from the server when the screen
 * opens. loadVip posts the stored userId to apiUrls.vipInit and fills the level icon, level name,
 * score, push count, hot count and tip text from the response body. It then builds the list of
 * ways to earn points from the body's payList. onClick routes clicks on the points row and the
 * money row to their screens, and the back row falls through to the default branch, which closes
 * the screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.VipPayAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 俺搜会员: the user's VIP level, points left, pushes and hot lists the level gives; the points row
 * opens the points account, the money row the payment; the list below leads to the task centre and
 * the payment (VipPayAdapter).
 */
public class AntsooVipActivity extends BaseActivity implements View.OnClickListener {
    TextView mTvPhone;
    ImageView mIvSmallIcon;
    TextView mTvScore;
    LinearLayout mLlAntsooIntegralContent;
    TextView mTvPushCount;
    LinearLayout mLlAntsooRecommendContent;
    TextView mTvHotCount;
    LinearLayout mLlAntsooHotContent;
    TextView mTvMidLeft;
    TextView mTvHint;
    RelativeLayout mRlLoad;
    LinearLayout mLlBack;
    RelativeLayout mRelativeLayout;
    ScrollView mScrollview;
    LinearLayout mLlMoneyRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antsoo_vip);
        // Binding has to follow setContentView, so the layout's views exist, and has to precede
        // the listener and text calls below, which dereference the fields.
        ButterKnife.bind(this);
        mLlBack.setOnClickListener(this);
        mLlAntsooIntegralContent.setOnClickListener(this);
        mLlMoneyRoot.setOnClickListener(this);
        // Reads the stored username from the "antsoo_login_info" preferences and shows an empty
        // string when none is saved.
        mTvPhone.setText((String) PreferenceUtils.getPref(this, "antsoo_login_info", "username", ""));
        // The request starts only after the listeners and phone text are set, so a fast response
        // can't run ahead of the wiring.
        loadVip();
    }

    private void loadVip() {
        // The loading overlay stays up until one of the two callbacks hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        // If no userId is stored, 0 is sent and the server decides the answer.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.vipInit, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The overlay is hidden before parsing, so it also disappears when the response is
                // rejected or can't be parsed.
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject body = json.optJSONObject("body");
                    // Either a non-1 isSuccess or a missing body counts as failure; the server's
                    // errorMsg is toasted and the screen keeps its old values.
                    if (json.optInt("isSuccess") != 1 || body == null) {
                        showToast(json.optString("errorMsg"));
                        return;
                    }
                    // vipLevel 0: 普通会员
                    int vipLevel = body.optInt("vipLevel");
                    // For example, vipLevel 2 shows the icon and the server's vipName, while 0 or
                    // an absent level (optInt gives 0) hides it and uses the local normal-member
                    // string.
                    mIvSmallIcon.setVisibility(vipLevel > 0 ? View.VISIBLE : View.GONE);
                    mTvMidLeft.setText(vipLevel > 0 ? body.optString("vipName") : getString(R.string.my_normal_member));
                    // optInt returns 0 for absent fields, so a missing score or count shows "0"
                    // rather than failing.
                    mTvScore.setText(String.valueOf(body.optInt("score")));
                    mTvPushCount.setText(String.valueOf(body.optInt("pushCount")));
                    mTvHotCount.setText(String.valueOf(body.optInt("hotCount")));
                    mTvHint.setText(body.optString("tips"));
                    // the ways to more points: one row per payList entry (the task centre), the last the payment
                    List<Object> ways = new ArrayList<Object>();
                    JSONArray payList = body.optJSONArray("payList");
                    // The null check sits in the loop condition, so an absent payList leaves ways
                    // empty and the adapter gets an empty list.
                    for (int i = 0; payList != null && i < payList.length(); i++) {
                        // Entries are copied as raw JSON values into the Object list, in server
                        // order, for VipPayAdapter to interpret.
                        ways.add(payList.get(i));
                    }
                    ((ListView) findViewById(R.id.lv_vip_pay)).setAdapter(new VipPayAdapter(ways, AntsooVipActivity.this));
                } catch (JSONException e) {
                    // Parse errors are only logged; the user gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                // A network failure shows the generic network error and leaves every field
                // unchanged.
                showToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_antsoo_integral_content:
                startActivity(new Intent(this, MemberIntegralGroomActivity.class));
                break;
            case R.id.ll_money_root:
                startActivity(new Intent(this, DefrayActiyity.class));
                break;
            // Any other clicked view, which here is only the back row, closes the screen.
            default:
                finish();
                break;
        }
    }
}
