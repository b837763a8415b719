/*
 * Lists the activities of one expert, taken from the expert detail reply, and draws each row with
 * the same loader used for banner pages. onCreate installs the adapter over an empty list and
 * posts the expertId from the intent. On success it copies the activities into that list and
 * notifies. The inner adapter reads the outer list directly, so the list is only cleared and
 * refilled, never reassigned.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.BannerLoader;
import cn.renberel.app.databkbk.bean.SpecialistDetailsBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 参加的活动: all the events the expert (extra "expertId") joins, from apiUrls.expertDetail, one row
 * each drawn as the details screen's banner page (BannerLoader).
 */
public class JoinActionActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    PullToRefreshRecyclerView mRecyclerview;

    /**
     * Shared with ActionRows by reference and filled only by the detail reply.
     */
    private final List<SpecialistDetailsBean.BodyBean.ActivitiesBean> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_action);
        ButterKnife.bind(this);
        mTvTitle.setText("参加的活动");
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(new ActionRows());
        // If the extra is absent, expertId is 0 and the request is still sent, as {"expertId":0}.
        String json = "{\"expertId\":" + getIntent().getIntExtra("expertId", 0) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertDetail, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SpecialistDetailsBean bean = new Gson().fromJson(s, SpecialistDetailsBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                // The list is cleared even when the reply has no activities, so a null activity
                // list shows an empty screen instead of stale rows.
                actions.clear();
                if (bean.getBody().getActivities() != null) {
                    actions.addAll(bean.getBody().getActivities());
                }
                mRecyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Each row is one image view created by BannerLoader, and a single loader instance serves
     * every row.
     */
    class ActionRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final BannerLoader loader = new BannerLoader();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = loader.createImageView(JoinActionActivity.this);
            // The row spans the full width and takes its height from its content.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Passes the activity bean at this position to the loader as the thing to display in
            // the row's view.
            loader.displayImage(JoinActionActivity.this, actions.get(position), holder.itemView);
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    }
}
