/*
 * Edits one profile field, named by the intent's "key", above a four-column grid of the user's
 * comma-separated tags that ends with an add entry. Saving posts {userId, key: trimmed text} to
 * userInfoUpdate and closes only when isSuccess is 1. The grid's OnClick callback does not edit
 * tags on this screen; it starts AddMainProductActivity with the raw labels string and memberId.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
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
import cn.renberel.app.databkbk.adapter.MyInfoTagAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人简介: one longer profile field ("key", "title", "value", "required" as for MySaveActivity)
 * typed in, above the user's tags ("labels", ending with the add entry); a tap on the tags opens
 * the tag editor.
 */
public class MyInfoEditActivity extends BaseActivity implements View.OnClickListener, MyInfoTagAdapter.OnTagClickListener {
    LinearLayout mLlBack;
    TextView mTvTitile;
    TextView mTvSaveBtn;
    EditText mEtInput;
    RecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    /**
     * The request parameter name the typed text is saved under; MyMangerActivity passes one of its
     * KEYS here.
     */
    private String key;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_edit);
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
        mTvTitile.setText(title);
        mEtInput.setText(getIntent().getStringExtra("value"));
        List<String> tags = new ArrayList<String>();
        String labels = getIntent().getStringExtra("labels");
        // A missing or empty labels extra gives no tags, so the grid shows only the add entry;
        // split drops trailing empty pieces, so "a,b," gives two tags, while "a,,b" keeps an empty
        // tag in the middle.
        if (!TextUtils.isEmpty(labels)) {
            for (String label : labels.split(",")) {
                tags.add(label);
            }
        }
        // The add entry is always last, so the grid holds one more item than there are tags.
        tags.add(getString(R.string.my_tag_add));
        MyInfoTagAdapter adapter = new MyInfoTagAdapter(tags);
        adapter.setOnTagClickListener(this);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerview.setAdapter(adapter);
        mLlBack.setOnClickListener(this);
        mTvSaveBtn.setOnClickListener(this);
    }

    /**
     * Called through the adapter's tag listener; it passes the original labels string rather than
     * the grid's list, and memberId falls back to 0 when the caller sent none. It is started
     * without asking for a result, so this screen's grid is not rebuilt from what happens there.
     */
    @Override
    public void OnClick() {
        Intent intent = new Intent(this, AddMainProductActivity.class);
        intent.putExtra("title", AddMainProductActivity.TAGS);
        intent.putExtra("text", getIntent().getStringExtra("labels"));
        intent.putExtra("memberId", getIntent().getIntExtra("memberId", 0));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == mLlBack) {
            finish();
        } else if (v == mTvSaveBtn) {
            save();
        }
    }

    private void save() {
        String value = mEtInput.getText().toString().trim();
        // An empty value is refused only when the caller marked the field required; an optional
        // field can be saved as an empty string.
        if (TextUtils.isEmpty(value) && getIntent().getBooleanExtra("required", false)) {
            showToast(getString(R.string.my_input_empty, title));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        // The field name comes from the intent, so this one screen can save whatever key the
        // caller names.
        params.put(key, value);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInfoUpdate, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optInt("isSuccess") == 1) {
                        // Only a successful save closes the screen; MyMangerActivity reloads the
                        // profile in onResume, so the new value shows there.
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
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }
}
