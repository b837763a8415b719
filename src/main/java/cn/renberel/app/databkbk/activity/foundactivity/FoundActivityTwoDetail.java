/*
 * Shows one discover section in full, chosen by the "type" extra. onCreate sets the title, the
 * adapter and the endpoint in a single branch on the type. The reply is then parsed with the
 * matching bean class in the same branch. People go into members and enterprises into firms, and
 * whichever adapter was set is notified.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.FoundDetailRecommendAdapter;
import cn.renberel.app.databkbk.adapter.FoundDetailRenMaiAdapter;
import cn.renberel.app.databkbk.bean.foundbean.SameLineViewListMenberBean;
import cn.renberel.app.databkbk.bean.foundbean.TopHotListBean;
import okhttp3.Call;
import okhttp3.Response;

/**
 * A section of the discover tab in full (extra "type"): popular enterprises (TYPE_POPULAR),
 * enterprises the same line looks at (TYPE_VIEWED) or people of the same line (TYPE_PEOPLE).
 */
public class FoundActivityTwoDetail extends BaseActivity {
    /**
     * Values of the "type" extra, as passed by FoundActivityTwo.
     */
    public static final int TYPE_POPULAR = 1;
    public static final int TYPE_VIEWED = 2;
    public static final int TYPE_PEOPLE = 3;

    TextView mTvTitle;
    RecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    private final List<TopHotListBean.BodyBean> firms = new ArrayList<>();
    private final List<SameLineViewListMenberBean.BodyBean> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_two_detail);
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra falls back to the popular section.
        final int type = getIntent().getIntExtra("type", TYPE_POPULAR);
        String url;
        if (type == TYPE_PEOPLE) {
            mTvTitle.setText(R.string.found_connection);
            mRecyclerview.setAdapter(new FoundDetailRenMaiAdapter(members, this));
            url = AppUrls.apiUrls.memberSameLineView;
        } else {
            mTvTitle.setText(type == TYPE_VIEWED ? R.string.found_douzaikan : R.string.found_renqi);
            mRecyclerview.setAdapter(new FoundDetailRecommendAdapter(firms, this));
            // Example: type 2 uses enterpriseSameLineView, while 1, or any value other than 2 and
            // 3, uses enterpriseTopHotList.
            url = type == TYPE_VIEWED ? AppUrls.apiUrls.enterpriseSameLineView : AppUrls.apiUrls.enterpriseTopHotList;
        }
        mRlLoad.setVisibility(View.VISIBLE);
        // Every section posts an empty JSON object.
        NetworkApiUtils.postJson(url, "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                // The final type captured here picks the same branch as in onCreate, so the parsed
                // bean matches the adapter that was set.
                if (type == TYPE_PEOPLE) {
                    // The null check covers a null result from JsonUtil.fromJson before any field
                    // is read.
                    SameLineViewListMenberBean bean = JsonUtil.fromJson(s, SameLineViewListMenberBean.class);
                    if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null) {
                        // Rows are appended without a clear; the request runs once per onCreate,
                        // so the list starts empty.
                        members.addAll(bean.getBody());
                    }
                } else {
                    TopHotListBean bean = JsonUtil.fromJson(s, TopHotListBean.class);
                    if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null) {
                        firms.addAll(bean.getBody());
                    }
                }
                // getAdapter returns whichever of the two adapters the type chose above.
                mRecyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
