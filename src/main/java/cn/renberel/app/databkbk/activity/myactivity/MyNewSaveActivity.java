/*
 * Lets the user choose one name from a server list. On create it posts {} to the intent's url,
 * turns the reply's body array into names, and shows them in a three-column grid through
 * RemarkSingleSelectAdapter, which also gets the incoming "value". The adapter exists only after
 * that reply, so the save branch treats a null adapter as no choice. A valid choice goes back as
 * RESULT_OK, after which the screen closes.
 */
package cn.renberel.app.databkbk.activity.myactivity;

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
import cn.renberel.app.databkbk.adapter.RemarkSingleSelectAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 单选: one of the names the server lists at "url", "value" chosen at first; 保存 hands the chosen
 * one back as the result's "value".
 */
public class MyNewSaveActivity extends BaseActivity {
    LinearLayout mLlMyBackBtn;
    TextView mTvTitileSave;
    TextView mTvSaveBtn;
    RecyclerView mRecyclerview;

    /**
     * Null until the list reply arrives, and it stays null if the request fails.
     */
    private RemarkSingleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_save);
        ButterKnife.bind(this);
        mTvTitileSave.setText(getIntent().getStringExtra("title"));
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // Looked up by id instead of being bound, and final so the callback below can hide it.
        final RelativeLayout load = (RelativeLayout) findViewById(R.id.rl_load);
        load.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(getIntent().getStringExtra("url"), "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                load.setVisibility(View.GONE);
                List<String> choices = new ArrayList<String>();
                try {
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    // A missing body gives an empty list; a parse error keeps whatever names were
                    // read before it, and the adapter is still built below so the screen can be
                    // used.
                    for (int i = 0; body != null && i < body.length(); i++) {
                        choices.add(body.getJSONObject(i).optString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter = new RemarkSingleSelectAdapter(choices, MyNewSaveActivity.this, getIntent().getStringExtra("value"));
                mRecyclerview.setAdapter(adapter);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure the grid gets no adapter, so tapping save reports that nothing is
                // chosen.
                load.setVisibility(View.GONE);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.tv_save_btn:
                // An empty or unset choice shows the select message with the screen's title
                // instead of returning a result.
                String value = adapter == null ? "" : adapter.getSelected();
                if (TextUtils.isEmpty(value)) {
                    showToast(getString(R.string.my_select_empty, mTvTitileSave.getText()));
                    return;
                }
                // The caller reads this as the result's "value"; MyEditorCompileActivity does so
                // for EDIT_BUSINESS_MODE.
                setResult(RESULT_OK, new Intent().putExtra("value", value));
                finish();
                break;
            default:
                break;
        }
    }
}
