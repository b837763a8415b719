/*
 * Lets the user pick one position or one industry from a server list, shown as a three-column
 * grid. The "type" extra picks both the title and the endpoint; the reply's names fill a
 * RemarkSingleSelectAdapter, and saving returns the selected name as the "name" extra with
 * RESULT_OK.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.RemarkSingleSelectAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 职位 / 行业: one choice from the server's positions (extra "type" position) or industries
 * (industry); saving hands it back as "name".
 */
public class PositionoPeIndustryPublicActivity extends BaseActivity {
    public static final String TYPE_POSITION = "position";
    public static final String TYPE_INDUSTRY = "industry";

    RecyclerView mMyRecyclerView;
    TextView mTvTitileSave;

    private RemarkSingleSelectAdapter adapter;
    private boolean industry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_industry);
        ButterKnife.bind(this);
        // Only the exact value "industry" selects industries; any other value, or no extra at all,
        // means positions.
        industry = TYPE_INDUSTRY.equals(getIntent().getStringExtra("type"));
        mTvTitileSave.setText(industry ? R.string.profile_industry : R.string.profile_position);
        mMyRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        String url = industry ? AppUrls.apiUrls.filterCategory : AppUrls.apiUrls.filterPosition;
        NetworkApiUtils.postJson(url, "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                List<String> choices = new ArrayList<String>();
                try {
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    // A missing body leaves the list empty; a JSON error stops the loop but keeps
                    // the names read so far.
                    for (int i = 0; body != null && i < body.length(); i++) {
                        choices.add(body.getJSONObject(i).optString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is built even when parsing failed, so the grid then shows only what
                // was read, possibly nothing.
                adapter = new RemarkSingleSelectAdapter(choices, PositionoPeIndustryPublicActivity.this, null);
                mMyRecyclerView.setAdapter(adapter);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.tv_save_btn:
                // Before the reply arrives the adapter is null, which counts as no choice;
                // TextUtils.isEmpty covers both null and "".
                String name = adapter == null ? "" : adapter.getSelected();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.profile_choose_one));
                    return;
                }
                // The caller reads the choice from the "name" extra; nothing else is returned.
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
                break;
            default:
                break;
        }
    }
}
