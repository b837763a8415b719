/*
 * Lists the enterprises pushed to the logged-in user and opens an enterprise's detail page from a
 * row. onCreate sets the fixed title and the back button, gives the adapter the same items list
 * that the request callback refills, and registers this activity as the list's action listener.
 * The user id comes from the stored login preferences. The request runs once per creation, so
 * coming back to this screen does not refresh the list.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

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
import cn.renberel.app.databkbk.adapter.FirmRecommendAdapter;
import cn.renberel.app.databkbk.bean.FirmRecommendBean;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.view.RefreshAndRemoveRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业推荐: the enterprises pushed to the user (apiUrls.enterprisePushList); a row opens the enterprise.
 */
public class FirmRecommendActivity extends BaseActivity implements RefreshAndRemoveRecyclerView.ItemActionListener {
    LinearLayout mLlBack;
    RefreshAndRemoveRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;
    TextView mTvTitle;

    /**
     * Owned here and read by the adapter. Only the success callback replaces its contents.
     */
    private final List<FirmRecommendBean.BodyBean> items = new ArrayList<FirmRecommendBean.BodyBean>();
    private FirmRecommendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_recommend);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.firm_recommend_title);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FirmRecommendAdapter(items, this);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setOnMyItemClickListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends 0 when no user id has been stored.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterprisePushList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                FirmRecommendBean bean = JsonUtil.fromJson(s, FirmRecommendBean.class);
                if (bean == null) return;
                // Checked before the list is touched, so a failed reply keeps any rows already
                // shown and only shows the error text.
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                items.clear();
                // Unlike a failed reply, a successful one without a body clears the list and
                // leaves it empty.
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemSwiped(View view, int position) {
        // Rejects positions outside the current list, such as -1, so the get below cannot throw.
        if (position < 0 || position >= items.size()) return;
        Intent intent = new Intent(this, NewDetailPageActivity.class);
        // The detail screen receives the chosen row's enterprise id in the "enterpriseId" extra.
        intent.putExtra("enterpriseId", items.get(position).getEnterpriseId());
        startActivity(intent);
    }

    @Override
    public void onFirstAction(int position) {
    }

    @Override
    public void onSecondAction(int position) {
    }
}
