package cn.renberel.app.databkbk.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.topicactivity.TopicFastActivity;
import cn.renberel.app.databkbk.adapter.FindActionAdapter;
import cn.renberel.app.databkbk.bean.foundbean.FoundMapActivity;
import cn.renberel.app.databkbk.bean.mybean.FactoryActivityListBean;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发现 tab: three title buttons, the recommended (factory) events in a horizontal strip, and the
 * popular / most viewed / people sections.
 */
public class FoundActivityTwo extends BaseActivity {
    ImageView mIvTitleBkgOne;
    TextView mTvTitleOne;
    TextView mTvIconOne;
    ImageView mIvTitleBkgTwo;
    TextView mTvTitleTwo;
    TextView mTvIconTwo;
    ImageView mIvTitleBkgThree;
    TextView mTvTitleThree;
    TextView mTvIconThree;
    cn.renberel.app.view.HomeHorizontalRecyclerView mRecyclerviewRecommend;
    LinearLayout mLlDouzaikanRoot;
    LinearLayout mLlConnectionRoot;
    LinearLayout mOne;
    LinearLayout mTwo;

    private final List<FactoryActivityListBean.BodyBean.FactroyActivityListBean> activities = new ArrayList<>();
    private FindActionAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_two);
        ButterKnife.bind(this);
        mRecyclerviewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new FindActionAdapter(activities, this);
        mRecyclerviewRecommend.setAdapter(recommendAdapter);
        loadRecommend();
    }

    /** 推荐活动: the factory event list. */
    private void loadRecommend() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.factoryActivityList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FactoryActivityListBean bean = new Gson().fromJson(s, FactoryActivityListBean.class);
                if (bean.getIsSuccess() == 1 && bean.getBody() != null && bean.getBody().getFactroyActivityList() != null) {
                    activities.clear();
                    activities.addAll(bean.getBody().getFactroyActivityList());
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // The screens behind the other titles and the sections join here as they come into the
        // build.
        switch (view.getId()) {
            case R.id.rl_title_one_btn:
                startActivity(new Intent(this, FoundActivity.class));
                break;
            case R.id.rl_antsoo_renqi_btn:
                startActivity(new Intent(this, FoundActivityTwoDetail.class).putExtra("type", FoundActivityTwoDetail.TYPE_POPULAR));
                break;
            case R.id.rl_antsoo_douzaikan_btn:
                startActivity(new Intent(this, FoundActivityTwoDetail.class).putExtra("type", FoundActivityTwoDetail.TYPE_VIEWED));
                break;
            case R.id.rl_antsoo_connection_btn:
                startActivity(new Intent(this, FoundActivityTwoDetail.class).putExtra("type", FoundActivityTwoDetail.TYPE_PEOPLE));
                break;
            case R.id.rl_title_two_btn:
                startActivity(new Intent(this, TopicFastActivity.class));
                break;
            case R.id.rl_titile_three_btn:
                startActivity(new Intent(this, FoundMapActivity.class));
                break;
        }
    }
}
