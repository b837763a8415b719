/*
 * Loads a list of id and name pairs from the server address given in the intent. It shows them in
 * a two-column grid through MultipleSelectAdapter, with the "text" extra passed in as the
 * preselection. It then returns the choice to the caller. The adapter exists only after a
 * successful reply. Saving is refused while it is missing or nothing is selected, so a failed load
 * never returns an empty result.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.MultipleSelectAdapter;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 多选: the names the server lists at "url" (a body of {id, name}), those in "text" (comma
 * separated) chosen; 保存 hands the chosen ones back as the result's "value", at least one.
 */
public class MultipleSelectActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvSave;
    RecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    /**
     * Null until the list reply arrives; onViewClicked checks it before asking for the selection.
     */
    private MultipleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_select);
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mRlLoad.setVisibility(View.VISIBLE);
        // Posts an empty JSON object "{}" to whatever address the caller put in "url". The loading
        // overlay stays up until either callback hides it.
        NetworkApiUtils.postJson(getIntent().getStringExtra("url"), "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                List<IDAndNameBean> items = new ArrayList<IDAndNameBean>();
                try {
                    // optJSONArray yields null when "body" is absent or not an array, and the loop
                    // condition turns that into an empty list rather than an exception.
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    for (int i = 0; body != null && i < body.length(); i++) {
                        IDAndNameBean item = new IDAndNameBean();
                        // optInt and optString fall back to defaults for missing keys, so an entry
                        // lacking a key still becomes a row.
                        item.id = body.getJSONObject(i).optInt("id");
                        item.name = body.getJSONObject(i).optString("name");
                        items.add(item);
                    }
                } catch (JSONException e) {
                    // A malformed entry stops the loop here, but the rows read so far are still
                    // handed to the adapter below.
                    e.printStackTrace();
                }
                // The adapter is built even for an empty list, so after any successful reply
                // saving reaches the selection check instead of the null check.
                adapter = new MultipleSelectAdapter(items, MultipleSelectActivity.this, getIntent().getStringExtra("text"));
                mRecyclerview.setAdapter(adapter);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // No adapter is set on failure, so 保存 then shows the empty-selection toast.
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                if (adapter == null || adapter.getSelected().isEmpty()) {
                    // The toast names the list by its title, formatted into my_select_empty.
                    showToast(getString(R.string.my_select_empty, mTvTitle.getText()));
                    return;
                }
                // The chosen names are joined with commas, e.g. 红 and 蓝 become "红,蓝".
                setResult(RESULT_OK, new Intent().putExtra("value", TextUtils.join(",", adapter.getSelected())));
                finish();
                break;
            default:
                break;
        }
    }
}
