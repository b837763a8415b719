/*
 * Searches events by keyword: the keyboard's search key sends the trimmed text to
 * queryActivityList, and each successful reply replaces the rows shown. The list field is handed
 * to the adapter once in onCreate, so every result set is written into that same list and the
 * adapter is told to redraw rather than being rebuilt. A loading overlay covers the list from the
 * moment a request is sent until its success or error callback runs.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.FindActionNewNoBnaerAdapter;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动搜索: the events whose names hold the typed words, searched from the keyboard's search key.
 */
public class FoundSearchListActivity extends BaseActivity {
    PullToRefreshRecyclerView mRecyclerView;
    RelativeLayout mRlloading;
    LinearLayout mLlBackBtn;
    EditText mEtFastSearchItent;
    ImageView mSearchDetelePage;
    ImageView mIvTop;
    RelativeLayout mRlSearch;
    LinearLayout mLlAllSearch;

    /**
     * Final and shared with the adapter by reference, so results are changed in place and the
     * adapter sees them without being replaced.
     */
    private final List<QueryActivityListBean.BodyBean> activityBeans = new ArrayList<>();
    private FindActionNewNoBnaerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_search_list);
        ButterKnife.bind(this);
        mRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindActionNewNoBnaerAdapter(this, activityBeans, "");
        mRecyclerView.getRefreshableView().setAdapter(adapter);
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing the text leaves the current results on screen; only a new search replaces them.
        mSearchDetelePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtFastSearchItent.setText("");
            }
        });
        mEtFastSearchItent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the editor handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String keyword) {
        // The listener trims before calling, so whitespace-only input such as "  " arrives empty
        // here and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        JSONObject json = new JSONObject();
        // Putting a string into a fresh JSONObject is caught here; if it did throw, the request
        // would still go out with an empty object.
        try {
            json.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRlloading.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.queryActivityList, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading.setVisibility(View.GONE);
                QueryActivityListBean bean = new Gson().fromJson(s, QueryActivityListBean.class);
                // The list is cleared before isSuccess is checked, so a reply with isSuccess other
                // than 1 or a null body leaves the screen empty instead of keeping the last
                // results.
                activityBeans.clear();
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    activityBeans.addAll(bean.getBody());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error the previous results stay, since the list is not touched.
                super.onError(call, response, e);
                mRlloading.setVisibility(View.GONE);
            }
        });
    }
}
