/*
 * Shows two lists of event categories: those the user has subscribed to and those still open to
 * subscribe. load fetches both lists into fields that the adapter holds by reference. The
 * adapter's subscribe and delete callbacks post the category id to the matching endpoint. After a
 * successful reply, load runs again, so the screen always shows the server's current state.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.ActivitySubscribeAdapter;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivitySubscibeInfoBean;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动订阅: my subscribed event categories (open their events, delete) over the categories to
 * subscribe to.
 */
public class ActivitySubscribeActivity extends BaseActivity implements ActivitySubscribeAdapter.OnSubscribeListener {
    LinearLayout mLlBackBtn;
    RecyclerView mRecyclerView;
    ImageView mIvTop;
    RelativeLayout mRlLoad;
    TextView mTvCutoffTime;
    RelativeLayout mRlCutoffBtn;

    /**
     * Both lists are owned here and shared with the adapter. load clears and refills them in place
     * so the adapter keeps seeing the same objects.
     */
    private final List<QueryActivitySubscibeInfoBean.BodyBean.YesSubscibeActivityListBean> yesList = new ArrayList<>();
    private final List<QueryActivitySubscibeInfoBean.BodyBean.NoSubscibeActivityListBean> noList = new ArrayList<>();
    private ActivitySubscribeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivitySubscribeAdapter(this, yesList, noList);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        mRlLoad.setVisibility(View.VISIBLE);
        // The request has an empty body, and the overlay is hidden in both callbacks.
        NetworkApiUtils.postJson(AppUrls.apiUrls.queryActivitySubscibeInfo, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                QueryActivitySubscibeInfoBean bean = new Gson().fromJson(s, QueryActivitySubscibeInfoBean.class);
                // Only isSuccess == 1 with a body replaces the lists. Any other reply keeps the
                // old rows and shows the server's error message.
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    yesList.clear();
                    noList.clear();
                    // Each list is added only when present, so a missing list shows as empty
                    // rather than failing.
                    if (bean.getBody().getYesSubscibeActivityList() != null) {
                        yesList.addAll(bean.getBody().getYesSubscibeActivityList());
                    }
                    if (bean.getBody().getNoSubscibeActivityList() != null) {
                        noList.addAll(bean.getBody().getNoSubscibeActivityList());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    /** Subscribes to or leaves the category, then shows the lists again. */
    private void change(String api, int categoryId) {
        // The body is built by hand. For example, categoryId 12 gives {"firstCategoryId":12}.
        NetworkApiUtils.postJson(api, "{\"firstCategoryId\":" + categoryId + "}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The lists are reloaded only on success. A failed change has no handler here, so
                // the screen keeps showing the old lists.
                load();
            }
        });
    }

    @Override
    public void onSubscribeClick(int categoryId) {
        // Subscribing and deleting differ only in the endpoint passed to change.
        change(AppUrls.apiUrls.subscibeActivity, categoryId);
    }

    @Override
    public void onDeleteClick(int categoryId) {
        change(AppUrls.apiUrls.cancelSubscibeActivity, categoryId);
    }
}
