/*
 * Edits one profile field whose answer can come from a grid of server-supplied choices or from the
 * text box. onCreate reads the intent, then loadChoices fetches the choice names from
 * memberPosition and builds the adapter around the current value. save prefers the adapter's
 * selection and falls back to the trimmed text. It posts that single key-value pair with the
 * stored userId to userInfoUpdate and closes the screen on success.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.renberel.app.databkbk.adapter.RemarkSingleSelectAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 职位: one profile field ("key", "title", "value", "required" as for MySaveActivity) typed in or
 * picked from the server's choices; a picked choice wins over the typed text.
 */
public class MyRemarkActivity extends BaseActivity {
    LinearLayout mLlMyBackBtn;
    TextView mTvTitileSave;
    TextView mTvSaveBtn;
    EditText mEtShuruIcon;
    RecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    /**
     * Intent extras read once in onCreate: key names the field in the update request, and title
     * heads the screen and fills the empty-field message.
     */
    private String key;
    private String title;
    /**
     * Null until the choices request succeeds; save checks for that and then relies on the text
     * box alone.
     */
    private RemarkSingleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_save);
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
        mTvTitileSave.setText(title);
        // Three choices per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        loadChoices(getIntent().getStringExtra("value"));
    }

    /**
     * Shows the load overlay while the request runs; value is the field's current content, handed
     * on so the adapter can mark a matching choice.
     */
    private void loadChoices(final String value) {
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberPosition, "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                List<String> choices = new ArrayList<String>();
                try {
                    // A reply without a body array leaves the list empty; if parsing fails part
                    // way, the names read before the failure are kept and the grid is still built.
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    for (int i = 0; body != null && i < body.length(); i++) {
                        choices.add(body.getJSONObject(i).optString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter = new RemarkSingleSelectAdapter(choices, MyRemarkActivity.this, value);
                mRecyclerview.setAdapter(adapter);
                // -1 means the current value marked no choice, so it is kept as typed text
                // instead. For example, a value not among the names goes into the box, while a
                // listed value shows only as the grid's selection.
                if (adapter.selectedPosition == -1) {
                    mEtShuruIcon.setText(value);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                // No grid on failure: adapter stays null and the field is edited as plain text.
                mEtShuruIcon.setText(value);
            }
        });
    }

    public void onViewClicked(View view) {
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
        // The selection wins: a non-empty getSelected is sent as is, otherwise the trimmed text;
        // only when both are empty does a required field stop here.
        String value = adapter == null ? "" : adapter.getSelected();
        if (TextUtils.isEmpty(value)) {
            value = mEtShuruIcon.getText().toString().trim();
        }
        if (TextUtils.isEmpty(value) && getIntent().getBooleanExtra("required", false)) {
            showToast(getString(R.string.my_input_empty, title));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The update carries just userId and the one edited field, under the intent's key.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put(key, value);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInfoUpdate, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    // isSuccess 1 closes the screen; any other value shows the server's errorMsg
                    // and keeps the edit open.
                    if (json.optInt("isSuccess") == 1) {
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
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }
}
