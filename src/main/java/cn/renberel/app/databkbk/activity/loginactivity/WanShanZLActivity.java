/*
 * Lets a newly registered user fill in a profile and post it to perfectInformation. Position and
 * industry are picked in PositionoPeIndustryPublicActivity and the area in ProvincialCityActivity,
 * each launched for a result under its own request code. onActivityResult copies the returned
 * names into the views and keeps province and city in fields. Saving needs a company name and a
 * position; skipping and a successful save both open A_MainActivity and finish this screen.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.longinbean.PerfectInformationBean;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 完善资料: company, position, industry, phone, address and e-mail after registering; the position
 * and industry come from PositionoPeIndustryPublicActivity, the province and city from
 * ProvincialCityActivity. "Later" and a saved profile go on to the main screen.
 */
public class WanShanZLActivity extends BaseActivity {
    /**
     * Request codes tell onActivityResult which picker answered; the same picker class serves
     * position and industry, told apart by its "type" extra.
     */
    private static final int REQUEST_POSITION = 1;
    private static final int REQUEST_INDUSTRY = 2;
    private static final int REQUEST_AREA = 3;

    TextView mTvWsGsName;
    EditText mEtGsMengcheng;
    TextView mTvWsBmName;
    LinearLayout mBtWsBumen;
    TextView mEtGudingPhon;
    TextView mTvWsDizhi;
    LinearLayout mBtWsDizhi;
    EditText mEtXiangxiAdress;
    EditText mEtEmeilAdress;
    TextView mTvBtYhzs;
    TextView mTvBtJhcz;

    /**
     * Looked up by id in onCreate rather than bound, and used both to show and to submit the
     * industry.
     */
    private TextView industryView;
    /**
     * These start empty, so a profile saved without picking an area sends empty province and city.
     */
    private String province = "";
    private String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanshan_zl);
        ButterKnife.bind(this);
        industryView = (TextView) findViewById(R.id.tv_ws_hangye);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wanshan_back:
            case R.id.tv_wanshan_back:
                finish();
                break;
            case R.id.bt_ws_bumen:
                startActivityForResult(new Intent(this, PositionoPeIndustryPublicActivity.class)
                        .putExtra("type", PositionoPeIndustryPublicActivity.TYPE_POSITION), REQUEST_POSITION);
                break;
            case R.id.ll_hangye_feilei:
                startActivityForResult(new Intent(this, PositionoPeIndustryPublicActivity.class)
                        .putExtra("type", PositionoPeIndustryPublicActivity.TYPE_INDUSTRY), REQUEST_INDUSTRY);
                break;
            case R.id.bt_ws_dizhi:
                startActivityForResult(new Intent(this, ProvincialCityActivity.class), REQUEST_AREA);
                break;
            case R.id.tv_bt_yhzs:
                openMain();
                break;
            case R.id.tv_bt_jhcz:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_POSITION) {
            mTvWsBmName.setText(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_INDUSTRY) {
            industryView.setText(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_AREA) {
            // Kept apart because the request sends them as separate fields, while the label shows
            // them joined by a space: province P and city C display as "P C".
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            mTvWsDizhi.setText(province + " " + city);
        }
    }

    private void submit() {
        String company = mEtGsMengcheng.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            showToast(getString(R.string.profile_company_empty));
            return;
        }
        // Only company and position are required; telephone, industry, address and e-mail may be
        // empty.
        if (TextUtils.isEmpty(mTvWsBmName.getText())) {
            showToast(getString(R.string.profile_position_empty));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the antsoo_login_info preferences, 0 if none is stored.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("companyName", company);
        // Position and industry are sent as their displayed text, so the name returned by the
        // picker is what reaches the server.
        params.put("position", mTvWsBmName.getText().toString());
        params.put("industry", industryView.getText().toString());
        params.put("telephone", mEtGudingPhon.getText().toString().trim());
        params.put("province", province);
        params.put("city", city);
        params.put("address", mEtXiangxiAdress.getText().toString().trim());
        params.put("email", mEtEmeilAdress.getText().toString().trim());
        NetworkApiUtils.postJson(AppUrls.apiUrls.perfectInformation, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                PerfectInformationBean bean = JsonUtil.fromJson(s, PerfectInformationBean.class);
                // Goes on only when isSuccess is 1. A reply that does not parse falls back to
                // profile_failed; any other reply shows the server's errorMsg.
                if (bean != null && bean.getIsSuccess() == 1) {
                    openMain();
                } else {
                    showToast(bean == null ? getString(R.string.profile_failed) : bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                showToast(getString(R.string.profile_failed));
            }
        });
    }

    /**
     * Shared by the skip button and a successful save; finishing keeps Back from returning to the
     * form.
     */
    private void openMain() {
        startActivity(new Intent(this, A_MainActivity.class));
        finish();
    }
}
