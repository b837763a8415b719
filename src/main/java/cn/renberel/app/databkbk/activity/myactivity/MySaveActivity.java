/*
 * Edits one profile field as free text: onCreate fills the box from the intent's value, and save
 * posts the trimmed text under the intent's key with the stored userId to userInfoUpdate. On
 * success a changed name is also written to the stored login values before the screen closes, so
 * screens that read them see the new name. A failed request or an unreadable reply shows a 保存失败
 * toast.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 修改资料: one profile field ("key" in the intent, shown under "title"); a "required" field can't
 * be saved empty.
 */
public class MySaveActivity extends BaseActivity {
    TextView mTvTitileSave;
    EditText mEtShuruIcon;
    RelativeLayout mRlLoad;
    RecyclerView mRecyclerView;

    /**
     * From the intent: key is the request field name, and title heads the screen and the
     * empty-field message.
     */
    private String key;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_save);
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
        mTvTitileSave.setText(title);
        mEtShuruIcon.setText(getIntent().getStringExtra("value"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.tv_save_btn:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // Final so the success callback can store the same trimmed text it sent.
        final String value = mEtShuruIcon.getText().toString().trim();
        // An empty value stops here only for a required field; otherwise an empty string is sent.
        if (TextUtils.isEmpty(value) && getIntent().getBooleanExtra("required", false)) {
            showToast(getString(R.string.my_input_empty, title));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put(key, value);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInfoUpdate, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optInt("isSuccess") == 1) {
                        // Only the name is mirrored locally; NewMyActivity reads this stored name
                        // in onResume, so it shows at once on return.
                        if ("name".equals(key)) {
                            PreferenceUtils.putPref(MySaveActivity.this, "antsoo_login_info", "name", value);
                        }
                        finish();
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON counts as a failed save.
                    showToast("保存失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
                showToast("保存失败");
            }
        });
    }
}
