/*
 * Lists the events for one tag or one subscribed category, from a single request made when the
 * screen opens. The "Tag" extra picks the name extra and the JSON key used for the id. The reply
 * fills a list shared with the adapter, then updates a count and an empty-state view.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.renberel.app.databkbk.adapter.FindActionNewNoBnaerAdapter;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The events of one tag (extras "TAGS" name and "MyID" id).
 */
public class FoundActivityTagsActivity extends BaseActivity {
    PullToRefreshRecyclerView mRecyclerView;
    RelativeLayout mRlloading;
    LinearLayout mLlBackBtn;
    TextView mTvTagNumb;
    ImageView mIvTop;
    TextView mTvTitleName;
    LinearLayout mLlNomorlItme;

    private final List<QueryActivityListBean.BodyBean> activityBeans = new ArrayList<>();
    private FindActionNewNoBnaerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_tags);
        ButterKnife.bind(this);
        // From a subscription (extra "Tag" 110) the id is the subscribed category's and the name
        // comes as "Name"; from an event's tag they are the label's, the name as "TAGS".
        boolean fromSubscription = getIntent().getIntExtra("Tag", 0) == 110;
        String tag = getIntent().getStringExtra(fromSubscription ? "Name" : "TAGS");
        // The id defaults to 0 when the caller gave none.
        int labelId = getIntent().getIntExtra("MyID", 0);
        mTvTitleName.setText(tag);
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        // The tag name goes to the adapter along with the shared event list.
        adapter = new FindActionNewNoBnaerAdapter(this, activityBeans, tag);
        mRecyclerView.getRefreshableView().setAdapter(adapter);
        mRlloading.setVisibility(View.VISIBLE);
        // For example, id 5 gives {"firstCategoryId":5} from a subscription and {"labelId":5}
        // otherwise.
        NetworkApiUtils.postJson(AppUrls.apiUrls.queryActivityList, "{\"" + (fromSubscription ? "firstCategoryId" : "labelId") + "\":" + labelId + "}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading.setVisibility(View.GONE);
                QueryActivityListBean bean = new Gson().fromJson(s, QueryActivityListBean.class);
                // A failed reply keeps the list as it was, which is empty on first load.
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    activityBeans.clear();
                    activityBeans.addAll(bean.getBody());
                    adapter.notifyDataSetChanged();
                }
                // The count is set even after a failed reply, so it shows the size of the list
                // still on screen, which is 0 the first time.
                mTvTagNumb.setText(String.valueOf(activityBeans.size()));
                // The empty-state view is shown only when there are no events to list.
                mLlNomorlItme.setVisibility(activityBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRlloading.setVisibility(View.GONE);
                // Errors also fall back to the empty state when nothing is listed.
                mLlNomorlItme.setVisibility(activityBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
