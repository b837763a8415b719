/*
 * Edits one product identified by the productId extra. onCreate prefills name, producer, sign and
 * price from intent extras. Name and producer are replaced through picker screens whose answers
 * arrive in onActivityResult under ReleaseProductActivity's request codes. save requires a sign,
 * parses the optional price, posts all fields with the stored enterpriseId to updateProduct, and
 * closes the screen on success.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 编辑主营产品: the product's name and producer as chosen, its sign (required) and price.
 */
public class EditMainProductActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvName1;
    TextView mDetaileTitleEditName1;
    RelativeLayout mRlManagerNameBtn1;
    TextView mTvName2;
    TextView mDetaileTitleEditName2;
    RelativeLayout mRlManagerNameBtn2;
    TextView mTvName3;
    EditText mDetaileTitleEditName3;
    RelativeLayout mRlManagerNameBtn3;
    TextView mTvName4;
    EditText mDetaileTitleEditName4;
    RelativeLayout mRlManagerNameBtn4;
    Button mBtNextstepBtn;
    RelativeLayout mRlLoad;

    /**
     * This is 0 when the caller passes no productId; it is sent unchanged with the update.
     */
    private int productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_main_product);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_product_edit);
        productId = getIntent().getIntExtra("productId", 0);
        mDetaileTitleEditName1.setText(getIntent().getStringExtra("commodityName"));
        mDetaileTitleEditName2.setText(getIntent().getStringExtra("producer"));
        mDetaileTitleEditName3.setText(getIntent().getStringExtra("productSign"));
        int price = getIntent().getIntExtra("price", 0);
        // A price of 0 or an absent price shows an empty field; for example, 120 shows "120".
        mDetaileTitleEditName4.setText(price > 0 ? String.valueOf(price) : "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave the fields unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        // The request codes are shared with ReleaseProductActivity, so both screens read picker
        // answers the same way.
        if (requestCode == ReleaseProductActivity.PICK_NAME) {
            mDetaileTitleEditName1.setText(data.getStringExtra("value"));
        } else if (requestCode == ReleaseProductActivity.PICK_PRODUCER) {
            mDetaileTitleEditName2.setText(data.getStringExtra("value"));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The current name is passed as "value", and the picker's answer comes back under
            // PICK_NAME.
            case R.id.rl_manager_name_btn1:
                // the name is one product of the category tree
                startActivityForResult(new Intent(this, SingleMainProductActivity.class)
                        .putExtra("value", mDetaileTitleEditName1.getText().toString()), ReleaseProductActivity.PICK_NAME);
                break;
            case R.id.rl_manager_name_btn2:
                // The shared helper opens the "producer" picker, and its answer arrives under
                // PICK_PRODUCER.
                ReleaseProductActivity.pick(this, "producer", ReleaseProductActivity.PICK_PRODUCER);
                break;
            case R.id.bt_nextstep_btn:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String sign = mDetaileTitleEditName3.getText().toString().trim();
        // The sign is the only required field; an empty one stops the save before any request.
        if (TextUtils.isEmpty(sign)) {
            showToast(getString(R.string.my_product_sign_hint));
            return;
        }
        String price = mDetaileTitleEditName4.getText().toString().trim();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enterpriseId", PreferenceUtils.getPref(this, "antsoo_login_info", "enterpriseId", 0));
        params.put("productId", productId);
        params.put("commodityName", mDetaileTitleEditName1.getText().toString());
        params.put("producer", mDetaileTitleEditName2.getText().toString());
        params.put("productSign", sign);
        // An empty price sends 0. Text such as "abc", or a number past the int range like
        // "99999999999", throws NumberFormatException and stops the save with a toast.
        int priceValue = 0;
        if (!TextUtils.isEmpty(price)) {
            try {
                priceValue = Integer.parseInt(price);
            } catch (NumberFormatException e) {
                showToast("价格格式不正确");
                return;
            }
        }
        params.put("price", priceValue);
        // The overlay appears only after validation passes, so rejected input never leaves it
        // showing.
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.updateProduct, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optInt("isSuccess") == 1) {
                        // The screen closes without setting a result, so a caller sees only that
                        // it finished.
                        finish();
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The overlay is hidden after the base handling, and nothing else is shown to the
                // user.
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }
}
