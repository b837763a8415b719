/*
 * Lets the user pick event filters and returns them to the caller as comma-joined strings. One
 * request fills five option lists from the "body" object of the response, and one adapter renders
 * all of them. The adapter reports each group's current selection through the listener callbacks,
 * which replace the matching id list. OK joins the five id lists into the result intent. Back
 * finishes with no result, so the caller sees a cancel.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.ActivityScreenAdapter;
import cn.renberel.app.databkbk.bean.foundbean.FoundSelectIdBean;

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
 * 活动筛选: category, scale, tag, region and time choices; OK hands the chosen ones back to the
 * event list (extras "categoryIds", "scaleIds", "tagIds", "regions", "timeIds", comma-joined).
 */
public class ActivityScreenActivity extends BaseActivity implements ActivityScreenAdapter.FilterSelectionListener {
    LinearLayout mLlBackBtn;
    TextView mTvOkBtn;
    RecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    /**
     * The five option lists are handed to the adapter by reference. fill must therefore clear and
     * refill them in place; assigning new lists would leave the adapter showing the old ones.
     */
    private final List<FoundSelectIdBean> categories = new ArrayList<>();
    private final List<FoundSelectIdBean> scales = new ArrayList<>();
    private final List<FoundSelectIdBean> tags = new ArrayList<>();
    private final List<FoundSelectIdBean> regions = new ArrayList<>();
    private final List<FoundSelectIdBean> times = new ArrayList<>();
    /**
     * The latest selection of each group, replaced whole by its listener callback. Every list
     * starts empty, so a group the user never touches is returned as "".
     */
    private List<String> categoryIds = new ArrayList<>();
    private List<String> scaleIds = new ArrayList<>();
    private List<String> tagIds = new ArrayList<>();
    private List<String> regionNames = new ArrayList<>();
    private List<String> timeIds = new ArrayList<>();
    private ActivityScreenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityScreenAdapter(this, categories, scales, tags, regions, times);
        adapter.setListener(this);
        mRecyclerview.setAdapter(adapter);
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Example: categoryIds ["3", "7"] is joined into "3,7", and an empty list gives
                // "".
                data.putExtra("categoryIds", TextUtils.join(",", categoryIds));
                data.putExtra("scaleIds", TextUtils.join(",", scaleIds));
                data.putExtra("tagIds", TextUtils.join(",", tagIds));
                // Region choices are kept as names (regionNames) but returned under the key
                // "regions".
                data.putExtra("regions", TextUtils.join(",", regionNames));
                data.putExtra("timeIds", TextUtils.join(",", timeIds));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The loading overlay is hidden again in both onSuccess and onError.
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.activityTypeList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    // optJSONObject gives null when "body" is missing or not an object, and then
                    // the lists keep their current contents.
                    JSONObject body = new JSONObject(s).optJSONObject("body");
                    if (body != null) {
                        fill(categories, body, "category");
                        fill(scales, body, "scale");
                        // The tag group is read from the response key "label".
                        fill(tags, body, "label");
                        fill(regions, body, "region");
                        fill(times, body, "time");
                        // One notify after all five fills redraws every group at once.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the contents of list with the array under key in body, parsed by Gson into
     * FoundSelectIdBean items. The list is cleared first, so a missing key leaves that group empty
     * instead of stale.
     */
    private static void fill(List<FoundSelectIdBean> list, JSONObject body, String key) {
        list.clear();
        if (body.optJSONArray(key) != null) {
            List<FoundSelectIdBean> items = new Gson().fromJson(body.optJSONArray(key).toString(),
                    new TypeToken<List<FoundSelectIdBean>>() {}.getType());
            list.addAll(items);
        }
    }

    @Override
    public void onCategorySelected(List<String> selectedIds) {
        // Copying keeps the stored selection apart from the list object the adapter passed in.
        categoryIds = new ArrayList<>(selectedIds);
    }

    @Override
    public void onScaleSelected(List<String> selectedIds) {
        scaleIds = new ArrayList<>(selectedIds);
    }

    @Override
    public void onTagSelected(List<String> selectedIds) {
        tagIds = new ArrayList<>(selectedIds);
    }

    @Override
    public void onRegionSelected(List<String> selectedIds) {
        // Region selections arrive through the same id callback but are stored as names.
        regionNames = new ArrayList<>(selectedIds);
    }

    @Override
    public void onTimeSelected(List<String> selectedIds) {
        timeIds = new ArrayList<>(selectedIds);
    }
}
