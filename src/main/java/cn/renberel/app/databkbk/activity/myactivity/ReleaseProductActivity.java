/*
 * Collects a main product for the enterprise and posts it to the server. The 品名 and 厂家 fields are
 * filled only through ReleaseProductSelectActivity: a tap starts it with a request code, and
 * onActivityResult writes its "value" back into the matching TextView. On 保存, save() checks the
 * fields in a fixed order and stops at the first gap. It then builds the JSON body, shows the
 * loading overlay, and closes the screen only when the server reports isSuccess 1.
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
 * 添加主营产品: name and producer picked in ReleaseProductSelectActivity, sign typed (all three
 * required), price optional.
 */
public class ReleaseProductActivity extends BaseActivity {
    /**
     * Request codes for the two picker launches; onActivityResult uses them to route the returned
     * "value" to the name or the producer field.
     */
    static final int PICK_NAME = 1;
    static final int PICK_PRODUCER = 2;

    LinearLayout llBack;
    TextView detaileTitleEditName1;
    RelativeLayout rlManagerNameBtn1;
    TextView detaileTitleEditName2;
    RelativeLayout rlManagerNameBtn2;
    EditText detaileTitleEditName3;
    RelativeLayout rlManagerNameBtn3;
    EditText detaileTitleEditName4;
    RelativeLayout rlManagerNameBtn4;
    Button btNextstepBtn;
    RelativeLayout rlLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_main_product);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_product_add);
    }

    /**
     * Starts the picker for a result; the "type" extra tells it which list to search ("name"
     * searches 品名, anything else searches 厂家).
     */
    static void pick(BaseActivity activity, String type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ReleaseProductSelectActivity.class).putExtra("type", type), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (back pressed) or a result without an Intent leaves both fields
        // unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == PICK_NAME) {
            detaileTitleEditName1.setText(data.getStringExtra("value"));
        } else if (requestCode == PICK_PRODUCER) {
            detaileTitleEditName2.setText(data.getStringExtra("value"));
        }
    }

    /**
     * The back button, the two picker rows and the save button are handled here; other ids,
     * including the sign and price rows, fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_manager_name_btn1:
                pick(this, "name", PICK_NAME);
                break;
            case R.id.rl_manager_name_btn2:
                pick(this, "producer", PICK_PRODUCER);
                break;
            case R.id.bt_nextstep_btn:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * All four values are trimmed first, so a field holding only spaces counts as empty and fails
     * the checks below.
     */
    private void save() {
        String name = detaileTitleEditName1.getText().toString().trim();
        String producer = detaileTitleEditName2.getText().toString().trim();
        String sign = detaileTitleEditName3.getText().toString().trim();
        String price = detaileTitleEditName4.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.my_product_name_hint));
            return;
        }
        if (TextUtils.isEmpty(producer)) {
            showToast(getString(R.string.my_product_producer_hint));
            return;
        }
        if (TextUtils.isEmpty(sign)) {
            showToast(getString(R.string.my_product_sign_hint));
            return;
        }
        // The enterprise id comes from the "antsoo_login_info" preferences and falls back to 0
        // when it was never stored.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enterpriseId", PreferenceUtils.getPref(this, "antsoo_login_info", "enterpriseId", 0));
        params.put("commodityName", name);
        params.put("producer", producer);
        params.put("productSign", sign);
        // An empty price is sent as 0. "120" becomes 120, while "12.5" or "abc" throws, shows the
        // toast and returns before any request is made.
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
        // The overlay stays up until onSuccess or onError hides it.
        rlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.addProduct, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                rlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    // Only isSuccess == 1 closes the screen; optInt yields 0 when the key is
                    // missing, so a reply without it is shown as a failure with its errorMsg.
                    if (json.optInt("isSuccess") == 1) {
                        finish();
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object lands here and gets the same retry toast
                    // as a network error.
                    e.printStackTrace();
                    showToast("保存失败，请重试");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                rlLoad.setVisibility(View.GONE);
                showToast("保存失败，请重试");
            }
        });
    }
}
