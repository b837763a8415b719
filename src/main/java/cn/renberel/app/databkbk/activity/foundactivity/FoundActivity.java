/*
 * Main event list: banners and events in one pull-to-refresh list, with category choices in a
 * horizontal bar and a three-column grid. Three independent requests load categories, banners and
 * the unfiltered events, each filling a list shared by reference with its adapter. Picking a
 * category, or returning OK from the filter screen, builds a JSON filter and calls loadActivities
 * again. That call replaces the event list. Search and subscription buttons open their own
 * screens.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.FindActionNewAdapter;
import cn.renberel.app.databkbk.adapter.FoundHorizontalTitleAdapter;
import cn.renberel.app.databkbk.adapter.FoundTitleGroupThreeAdapter;
import cn.renberel.app.databkbk.bean.foundbean.ActivitySelectBean;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityBannerListBean;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动: the banners over the list of events.
 */
public class FoundActivity extends BaseActivity {
    PullToRefreshRecyclerView mRecyclerView;
    RelativeLayout mRlloading;
    LinearLayout mLlBackBtn;
    LinearLayout mLlSearchTitle;
    RecyclerView mTitleRecyclist;
    ImageView mIvMoreBtn;
    TextView mTvNomorl;
    View mVWholeLin;
    RelativeLayout mRlTagWhole;
    TextView mTvClassifySwitch;
    RecyclerView mRecyclerviewClassifySwitch;
    LinearLayout mLlItemClassifySwitch;
    ImageView mActivitySubscribeIcon;
    ImageView mIvTop;

    /**
     * These lists are shared with the adapters and refilled in place; the categories list backs
     * both the bar and the grid.
     */
    private final List<QueryActivityBannerListBean.BodyBean> bannerBeans = new ArrayList<>();
    private final List<QueryActivityListBean.BodyBean> activityBeans = new ArrayList<>();
    private final List<ActivitySelectBean> categories = new ArrayList<>();
    private FindActionNewAdapter adapter;
    /**
     * Request code that links the filter screen to onActivityResult.
     */
    private static final int REQUEST_SCREEN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found);
        ButterKnife.bind(this);
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlSearchTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FoundActivity.this, FoundSearchListActivity.class));
            }
        });
        mActivitySubscribeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FoundActivity.this, ActivitySubscribeActivity.class));
            }
        });
        // The pull-to-refresh view wraps a RecyclerView, and the layout manager and adapter are
        // set on that inner list.
        RecyclerView list = mRecyclerView.getRefreshableView();
        list.setLayoutManager(new LinearLayoutManager(this));
        // One adapter shows both banners and events, reading the two shared lists.
        adapter = new FindActionNewAdapter(this, new ImageLoader2(this, null), bannerBeans, activityBeans);
        list.setAdapter(adapter);
        adapter.setOnGotoScreenListener(new FindActionNewAdapter.OnGotoScreenListener() {
            @Override
            public void onGotoScreenClick() {
                // The filter screen's result comes back through onActivityResult with this request
                // code.
                startActivityForResult(new Intent(FoundActivity.this, ActivityScreenActivity.class), REQUEST_SCREEN);
            }
        });
        mTitleRecyclist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FoundHorizontalTitleAdapter titleAdapter = new FoundHorizontalTitleAdapter(categories, this);
        titleAdapter.setOnTitleSelectListener(new FoundHorizontalTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onTitleSelect(int position, String title) {
                selectCategory(position);
            }
        });
        mTitleRecyclist.setAdapter(titleAdapter);
        // The same categories shown as a three-column grid inside the panel that mIvMoreBtn
        // toggles.
        mRecyclerviewClassifySwitch.setLayoutManager(new GridLayoutManager(this, 3));
        FoundTitleGroupThreeAdapter groupAdapter = new FoundTitleGroupThreeAdapter(categories, this);
        groupAdapter.setOnTitleSelectListener(new FoundTitleGroupThreeAdapter.OnGroupTitleSelectListener() {
            @Override
            public void onGroupTitleSelect(int position, String title) {
                selectCategory(position);
                // A choice made in the grid also closes the panel. A choice made in the bar leaves
                // its visibility unchanged.
                mRlTagWhole.setVisibility(View.GONE);
            }
        });
        mRecyclerviewClassifySwitch.setAdapter(groupAdapter);
        mIvMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlTagWhole.setVisibility(mRlTagWhole.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        loadCategories();
        loadBanners();
        // An empty body asks for the events with no filter.
        loadActivities("");
    }

    /** 活动分类: the categories of the bar and of its grid. */
    private void loadCategories() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.activityTypeList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject body = new JSONObject(s).optJSONObject("body");
                    // The categories are replaced only when a "category" array exists, so a bad
                    // reply leaves the bar as it was.
                    if (body != null && body.optJSONArray("category") != null) {
                        List<ActivitySelectBean> items = new Gson().fromJson(body.optJSONArray("category").toString(),
                                new TypeToken<List<ActivitySelectBean>>() {}.getType());
                        categories.clear();
                        categories.addAll(items);
                        // Both adapters read the same categories list, so both are notified.
                        mTitleRecyclist.getAdapter().notifyDataSetChanged();
                        mRecyclerviewClassifySwitch.getAdapter().notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Marks the category at {@code position} as the chosen one and shows its events. */
    private void selectCategory(int position) {
        // Exactly one item ends up selected. For example, position 2 of 5 sets index 2 true and
        // the other four false.
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSeleact(i == position);
        }
        mTitleRecyclist.getAdapter().notifyDataSetChanged();
        mRecyclerviewClassifySwitch.getAdapter().notifyDataSetChanged();
        JSONObject filter = new JSONObject();
        try {
            // The filter holds only the chosen category's content id, for example
            // {"categoryIds":<id>}. Filters chosen on the filter screen are not kept.
            filter.put("categoryIds", categories.get(position).getContentId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadActivities(filter.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK counts. Back on the filter screen returns no result, so the current list stays.
        if (requestCode == REQUEST_SCREEN && resultCode == RESULT_OK) {
            JSONObject filter = new JSONObject();
            try {
                // These keys match the extras set by ActivityScreenActivity, and each value is a
                // comma-joined string such as "3,7", or "" for an empty group.
                for (String key : new String[]{"categoryIds", "scaleIds", "tagIds", "regions", "timeIds"}) {
                    filter.put(key, data.getStringExtra(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadActivities(filter.toString());
        }
    }

    private void loadBanners() {
        // Banners are loaded once with no overlay and no error handler, so a failure just leaves
        // the banner list empty.
        NetworkApiUtils.postJson(AppUrls.apiUrls.queryActivityBannerList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                QueryActivityBannerListBean bean = new Gson().fromJson(s, QueryActivityBannerListBean.class);
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    bannerBeans.clear();
                    bannerBeans.addAll(bean.getBody());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** The events, filtered by {@code filter} (the filter screen's choices as JSON, or ""). */
    private void loadActivities(String filter) {
        mRlloading.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.queryActivityList, filter, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading.setVisibility(View.GONE);
                QueryActivityListBean bean = new Gson().fromJson(s, QueryActivityListBean.class);
                // A failed reply keeps the previous events on screen.
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    activityBeans.clear();
                    activityBeans.addAll(bean.getBody());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error the overlay is hidden and the list is left unchanged.
                mRlloading.setVisibility(View.GONE);
            }
        });
    }
}
