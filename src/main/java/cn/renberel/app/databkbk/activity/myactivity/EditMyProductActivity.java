/*
 * Edits the card's free-text main products, prefilled from the "text" extra. onClick serves both
 * the back row and the save row. Saving trims the text, rejects empty input with a message built
 * from the title, posts the stored userId and mainProduct to userInfoUpdate, and closes the screen
 * on success.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * 主营产品 as text: the card's main products ("text" in the intent) typed freely; saving sends them
 * as the profile's mainProduct, which can't be empty.
 */
public class EditMyProductActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBack;
    TextView mTvTitle;
    LinearLayout mLlReleaseRemarkBtn;
    EditText mEtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_product);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.my_main_product);
        mEtInput.setText(getIntent().getStringExtra("text"));
        mLlBack.setOnClickListener(this);
        mLlReleaseRemarkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; only two are registered, so any click that isn't back is
        // a save.
        if (v == mLlBack) {
            finish();
            return;
        }
        String text = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // The empty-input message is formatted with the screen's title text.
            showToast(getString(R.string.my_input_empty, mTvTitle.getText()));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        // Only mainProduct is sent, alongside the userId.
        params.put("mainProduct", text);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInfoUpdate, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optInt("isSuccess") == 1) {
                        // On success the screen closes without setting a result; on failure the
                        // server's errorMsg is shown and the text stays.
                        finish();
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
