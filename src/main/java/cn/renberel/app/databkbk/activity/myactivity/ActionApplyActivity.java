/*
 * Shows the events the current user has enrolled in, using FindActionAdapter over the activities
 * list. onCreate binds the list and adapter and calls loadEnrolments once. The reply replaces the
 * list contents, refreshes the adapter and toggles tv_empty. The loading panel is shown for the
 * request and hidden on both success and error.
 */
package cn.renberel.app.databkbk.activity.myactivity;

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
import cn.renberel.app.databkbk.adapter.FindActionAdapter;
import cn.renberel.app.databkbk.bean.mybean.FactoryActivityListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动报名: the events the user enrolled in (apiUrls.enrollDetail), as the discover tab's event
 * rows; a row opens its event page.
 */
public class ActionApplyActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    /**
     * The adapter is built on this list, so the list is changed in place (cleared and refilled)
     * rather than replaced.
     */
    private final List<FactoryActivityListBean.BodyBean.FactroyActivityListBean> activities = new ArrayList<FactoryActivityListBean.BodyBean.FactroyActivityListBean>();
    private FindActionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_apply);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.my_action_apply);
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindActionAdapter(activities, this);
        mRecyclerview.setAdapter(adapter);
        loadEnrolments();
    }

    private void loadEnrolments() {
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the antsoo_login_info preferences, 0 if none is stored.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.enrollDetail, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                FactoryActivityListBean bean = JsonUtil.fromJson(s, FactoryActivityListBean.class);
                // A reply with isSuccess other than 1 shows its errorMsg; a reply that does not
                // parse shows nothing.
                if (bean != null && bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                }
                // Cleared before any check, so a refused or unparsable reply also empties the list
                // and brings up tv_empty; a missing body or list counts as empty.
                activities.clear();
                if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null
                        && bean.getBody().getFactroyActivityList() != null) {
                    activities.addAll(bean.getBody().getFactroyActivityList());
                }
                adapter.notifyDataSetChanged();
                // Runs after the list is rebuilt: zero events shows tv_empty, and one or more
                // hides it.
                findViewById(R.id.tv_empty).setVisibility(activities.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error keeps the list as it was and leaves tv_empty untouched.
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }
}
