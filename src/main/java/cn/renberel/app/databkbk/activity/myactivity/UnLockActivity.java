/*
 * Shows the customers whose contacts the user has unlocked, under a header row that shows how many
 * unlocks remain. onCreate starts two independent requests keyed by the stored userId.
 * loadCustomers replaces the shared bodies list and refreshes the adapter. loadCount only pushes
 * the remaining number into the adapter's header. Either reply may arrive first; only the customer
 * request uses the loading overlay.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import cn.renberel.app.databkbk.adapter.UnLockAdapter;
import cn.renberel.app.databkbk.bean.UnLockBean;
import cn.renberel.app.databkbk.bean.UnLockCountBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 解锁的客户: the people whose numbers the user unlocked (apiUrls.unlockCustomers) under a header
 * with the unlocks left (apiUrls.lockSurplusCount).
 */
public class UnLockActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBackBtn;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;
    ImageView mImageTop;
    TextView mTvTitle;

    /**
     * Owned by this activity and shared with the adapter; loadCustomers clears and refills it
     * rather than swapping in a new list.
     */
    private final List<UnLockBean.BodyBean> bodies = new ArrayList<UnLockBean.BodyBean>();
    private UnLockAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.my_customer);
        mLlBackBtn.setOnClickListener(this);
        mImageTop.setOnClickListener(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnLockAdapter(bodies, this);
        // The header is added before the first load so the count has a row to show in even while
        // the list is empty.
        adapter.addHeader();
        mRecyclerview.setAdapter(adapter);
        // Both requests start together; the count reply can arrive before or after the customer
        // list.
        loadCustomers();
        loadCount();
    }

    /**
     * Builds a new map on each call, so the two requests never share a parameter map; a missing
     * userId is sent as 0.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        return params;
    }

    private void loadCustomers() {
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.unlockCustomers, JsonUtil.toJson(userParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                UnLockBean bean = JsonUtil.fromJson(s, UnLockBean.class);
                // A reply that doesn't parse to a bean leaves the overlay hidden and the current
                // list unchanged.
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                // The list is cleared only after a successful reply, so a failure leaves the old
                // rows on screen.
                bodies.clear();
                if (bean.getBody() != null) bodies.addAll(bean.getBody());
                // addHeader is called again after the refill, as in onCreate, before the adapter
                // is notified.
                adapter.addHeader();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void loadCount() {
        // No overlay and no onError override here, so a failed count request changes nothing on
        // screen.
        NetworkApiUtils.postJson(AppUrls.apiUrls.lockSurplusCount, JsonUtil.toJson(userParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UnLockCountBean bean = JsonUtil.fromJson(s, UnLockCountBean.class);
                // The remaining count is shown only when the reply succeeded and has a body; it is
                // passed to the adapter as text.
                if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    adapter.setCount(String.valueOf(bean.getBody().getSurplusCount()));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the top arrow are registered here, so any view other than the
        // arrow closes the screen.
        if (v.getId() == R.id.im_top_btn) {
            mRecyclerview.scrollToPosition(0);
        } else {
            finish();
        }
    }
}
