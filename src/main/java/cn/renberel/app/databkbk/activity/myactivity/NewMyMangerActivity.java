/*
 * Shows the user's card and enterprise facts from userInformation, fetched on every resume so
 * edits made on the product screens appear on return. onResume posts the stored userId and, on a
 * successful reply with a body, hands it to showCard. showCard fills each text, maps FIRM_KEYS
 * onto the six fact rows by index and rebuilds the tag grid adapter from labels. onClick compares
 * the clicked view against the four views it was attached to in onCreate and opens the matching
 * screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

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
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.NewMyMangerAdapter;
import cn.renberel.app.databkbk.fragment.SelectPicPopupWindow;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的名片: the user's card, tags (the last one adds) and main products, and the enterprise's
 * facts.
 */
public class NewMyMangerActivity extends BaseActivity implements View.OnClickListener {
    RoundImageView mRivIcon;
    TextView mTvName;
    TextView mTvPosition;
    TextView mTvFirmName;
    TextView mTvBrowseNum;
    RecyclerView mRecyclerviewTag;
    TextView mTvPhone;
    TextView mTvEmail;
    TextView mTvFirmStr1, mTvFirmStr2, mTvFirmStr3, mTvFirmStr4, mTvFirmStr5, mTvFirmStr6;
    TextView mTvFirmStr1Text, mTvFirmStr2Text, mTvFirmStr3Text, mTvFirmStr4Text, mTvFirmStr5Text, mTvFirmStr6Text;
    TextView mTvDetailAdress;
    LinearLayout mLlDetaileDhhBtn;
    LinearLayout mLlMainProductCondition;
    TextView mTvProductEdit;
    ScrollView mSviewMyIcon;
    LinearLayout mLlBack;
    RelativeLayout mRlLoad;
    TextView mTvNewMyPhon;
    LinearLayout mLlTagNo;
    LinearLayout mLlShareBtn;
    RelativeLayout mRlCardRoot;
    RelativeLayout mRlFirmInfoRoot;
    TextView mTvMyProductContent;
    LinearLayout mLlBrowseRoot;
    ImageView mIvFourCarde;

    /** The enterprise facts rows 1-6 show, as userInformation names them. */
    private static final String[] FIRM_KEYS = {"firmType", "mainLines", "businessMode", "enterpriseSize", "serviceArea", "webSite"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_manger);
        ButterKnife.bind(this);
        // Tags sit three to a row.
        mRecyclerviewTag.setLayoutManager(new GridLayoutManager(this, 3));
        // The avatar is set once here from the stored userLogo; onResume does not reload it.
        ImageLoader2.loadImage(mRivIcon, (String) PreferenceUtils.getPref(this, "antsoo_login_info", "userLogo", ""), this);
        mLlBack.setOnClickListener(this);
        mTvProductEdit.setOnClickListener(this);
        mTvMyProductContent.setOnClickListener(this);
        mLlDetaileDhhBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        // The overlay is hidden again in both onSuccess and onError.
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInformation, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject body = json.optJSONObject("body");
                    // A failed reply leaves the previous content in place and shows errorMsg.
                    if (json.optInt("isSuccess") != 1 || body == null) {
                        showToast(json.optString("errorMsg"));
                        return;
                    }
                    showCard(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    private void showCard(JSONObject body) {
        // optString gives empty text for a missing key, so absent fields clear their view instead
        // of throwing.
        mTvName.setText(body.optString("name"));
        mTvPosition.setText(body.optString("position"));
        mTvPhone.setText(body.optString("phone"));
        mTvNewMyPhon.setText(body.optString("tel"));
        mTvEmail.setText(body.optString("email"));
        mTvDetailAdress.setText(body.optString("address"));
        // browseNum becomes 0 when absent.
        mTvBrowseNum.setText(String.valueOf(body.optInt("browseNum")));
        mTvMyProductContent.setText(body.optString("mainProduct"));
        mTvFirmName.setText(body.optString("companyName"));
        TextView[] firm = {mTvFirmStr1Text, mTvFirmStr2Text, mTvFirmStr3Text, mTvFirmStr4Text, mTvFirmStr5Text, mTvFirmStr6Text};
        for (int i = 0; i < firm.length; i++) {
            firm[i].setText(body.optString(FIRM_KEYS[i]));
        }
        // The fact block shows only with a non-empty companyName; its rows are filled either way.
        mRlFirmInfoRoot.setVisibility(body.optString("companyName").length() > 0 ? View.VISIBLE : View.GONE);
        // A new adapter is built on each reply from the labels string, with memberId passed along.
        mRecyclerviewTag.setAdapter(new NewMyMangerAdapter(body.optString("labels"), this, body.optInt("memberId")));
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the four views given this listener in onCreate; any other view
        // is ignored.
        if (v == mLlBack) {
            finish();
        } else if (v == mTvProductEdit) {
            Intent intent = new Intent(this, AddMainProductActivity.class);
            intent.putExtra("title", getString(R.string.my_main_product));
            // Both product screens receive the product text as currently shown, so they start from
            // it.
            intent.putExtra("text", mTvMyProductContent.getText().toString());
            startActivity(intent);
        } else if (v == mTvMyProductContent) {
            // the main products as text; 主营产品 picks them from the categories
            startActivity(new Intent(this, EditMyProductActivity.class).putExtra("text", mTvMyProductContent.getText().toString()));
        } else if (v == mLlDetaileDhhBtn) {
            startActivity(new Intent(this, SelectPicPopupWindow.class));
        }
    }
}
