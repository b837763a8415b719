/*
 * Shows the enterprises of one pushed recommendation, titled from the intent's "title" extra.
 * onCreate binds the views, hands the adapter the same items list the request callback later
 * refills, shows the loading overlay and posts one request for the recommendation's list. The
 * reply either replaces the whole list or leaves it as it was. Nothing here asks for later pages.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.SearchFirmListAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业推送 / 企业推荐 (ActivityRouter's antsoo://enterprisePushList and enterpriseRecommendList
 * links): the enterprises of the pushed recommendation "ID", titled by "title".
 */
public class EnterpriseRecommendActivity extends BaseActivity {
    PullToRefreshRecyclerView mRecyclerviewRecom;
    TextView mTitleMz;
    RelativeLayout mRlLoading;

    /**
     * Shared with the adapter by reference. It changes only when a successful reply clears and
     * refills it, so the adapter must be notified after each refill.
     */
    private final List<TuiqyBean.BodyBean> items = new ArrayList<TuiqyBean.BodyBean>();
    private SearchFirmListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_recommend);
        ButterKnife.bind(this);
        mTitleMz.setText(getIntent().getStringExtra("title"));
        mRecyclerviewRecom.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFirmListAdapter(this, items);
        mRecyclerviewRecom.setAdapter(adapter);

        mRlLoading.setVisibility(View.VISIBLE);
        JsonObject json = new JsonObject();
        // A missing "ID" extra sends 0. Only page 1 is ever requested.
        json.addProperty("advertisementId", getIntent().getIntExtra("ID", 0));
        json.addProperty("pageNo", 1);
        NetworkApiUtils.postJson(AppUrls.apiUrls.recommendEnterpriseListInfo, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoading.setVisibility(View.GONE);
                // An unparseable reply gives no bean and returns quietly, so the list stays as it
                // was and no message is shown.
                TuiqyBean bean = JsonUtil.fromJson(s, TuiqyBean.class);
                if (bean == null) return;
                // A null body counts as a failure here, so the user sees the server's error text
                // rather than an empty list.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                items.clear();
                items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the overlay is hidden on a network error. The list keeps what it had, which
                // on the first load is nothing.
                mRlLoading.setVisibility(View.GONE);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
