/*
 * Lists the events the user subscribed to, loaded once from userActivityMsgList in onCreate into
 * the items list that ActivityRemindAdapter shows. The screen registers itself as the list's
 * ItemActionListener, and its onItemSwiped callback opens ActivityDetailActivity for that row's
 * event. The loading panel is hidden when the request ends, on success or error.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.adapter.ActivityRemindAdapter;
import cn.renberel.app.databkbk.bean.ActivityListBean;
import cn.renberel.app.view.RefreshAndRemoveRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动提醒: the events the user subscribed to (apiUrls.userActivityMsgList); a row opens its event.
 */
public class ActivityRemindActivity extends BaseActivity implements RefreshAndRemoveRecyclerView.ItemActionListener {
    LinearLayout mLlBack;
    RefreshAndRemoveRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;
    TextView mTvTitle;

    /**
     * Shared with the adapter and refilled in place, so positions passed to the listener index
     * into it.
     */
    private final List<ActivityListBean.BodyBean> items = new ArrayList<ActivityListBean.BodyBean>();
    private ActivityRemindAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_remind);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.activity_remind_title);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityRemindAdapter(items, this);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setOnMyItemClickListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the antsoo_login_info preferences, 0 if none is stored.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.userActivityMsgList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                ActivityListBean bean = JsonUtil.fromJson(s, ActivityListBean.class);
                // An unparsable or refused reply returns before touching the list, so whatever it
                // held stays and no message is shown.
                if (bean == null || bean.getIsSuccess() != 1) return;
                items.clear();
                // A null body leaves the list empty after the clear; the adapter is still told to
                // refresh.
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
                // A network failure shows a fixed 加载失败 toast after hiding the loading panel.
                Toast.makeText(ActivityRemindActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemSwiped(View view, int position) {
        // Positions outside 0 to size-1, such as -1 or items.size(), are ignored instead of
        // throwing.
        if (position < 0 || position >= items.size()) return;
        Intent intent = new Intent(this, ActivityDetailActivity.class);
        // The detail screen receives the event's id under "entityId" and its title under "Title".
        intent.putExtra("entityId", items.get(position).getActivityId());
        intent.putExtra("Title", items.get(position).getTitle());
        startActivity(intent);
    }

    @Override
    public void onFirstAction(int position) {
    }

    @Override
    public void onSecondAction(int position) {
    }
}
