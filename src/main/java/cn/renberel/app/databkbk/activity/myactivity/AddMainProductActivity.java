/*
 * Edits a comma-separated list of entries in one of two modes chosen by the "title" extra: TAGS
 * edits a member's labels, and any other title edits the user's main products. The chosen list
 * feeds the top grid and the offered list feeds the bottom grid. Tapping a bottom entry adds it on
 * top unless it is already chosen; tapping a top entry puts it back among the offered ones. Save
 * posts the chosen entries to updateLabels or userInfoUpdate and closes on success.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
import cn.renberel.app.databkbk.adapter.AddMainProductBottomAdapter;
import cn.renberel.app.databkbk.adapter.AddMainProductTopAdapter;
import cn.renberel.app.databkbk.adapter.ProductExpandableAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 主营产品 / 我的标签 ("title" in the intent): the chosen entries on top ("text", comma separated)
 * plus a custom one; below, for main products, the category tree and its products to pick from.
 * A tap moves an entry between the two lists; "保存" saves the chosen ones.
 */
public class AddMainProductActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared with the "title" extra to pick tags mode, which hides the category panel and saves
     * to updateLabels.
     */
    static final String TAGS = "我的标签";

    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvSave;
    RecyclerView mRecyclerviewTop;
    LinearLayout mLlShow;
    ExpandableListView mExpandablelistview;
    RecyclerView mRecyclerviewBottom;
    RelativeLayout mRlLoad;

    private String title;
    /**
     * Entries shown in the top grid, seeded from the "text" extra and handed to topAdapter.
     */
    private final List<String> chosen = new ArrayList<String>();
    /**
     * Entries shown in the bottom grid; offer rebuilds this list and the top grid's clicks append
     * to it.
     */
    private final List<String> offered = new ArrayList<String>();
    /**
     * Products indexed by group, then child, then position, parallel to the groups and children
     * handed to the expandable adapter.
     */
    private final List<List<List<String>>> products = new ArrayList<List<List<String>>>();
    private AddMainProductTopAdapter topAdapter;
    private AddMainProductBottomAdapter bottomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_main_product);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            // String.split drops trailing empty parts, so "a,b," gives a and b; an empty or
            // missing extra leaves chosen empty.
            for (String item : text.split(",")) {
                chosen.add(item);
            }
        }
        topAdapter = new AddMainProductTopAdapter(chosen, this, title);
        topAdapter.setListener(new AddMainProductTopAdapter.OnTopItemClickListener() {
            @Override
            public void OnClick(String tag) {
                // Appends the tag to the end of the offered grid, whatever category is showing.
                offered.add(tag);
                bottomAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerviewTop.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerviewTop.setAdapter(topAdapter);
        bottomAdapter = new AddMainProductBottomAdapter(offered, this);
        bottomAdapter.setListener(new AddMainProductBottomAdapter.OnBottomItemClickListener() {
            @Override
            public void OnClick(String tag) {
                // Entries already chosen are skipped, so this path never gives the top grid a
                // second copy.
                if (!chosen.contains(tag)) {
                    topAdapter.addItem(tag);
                }
            }
        });
        mRecyclerviewBottom.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerviewBottom.setAdapter(bottomAdapter);
        mLlBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // Tags mode has no category source, so its bottom grid fills only from taps on the top
        // grid.
        if (TAGS.equals(title)) {
            mLlShow.setVisibility(View.GONE);
        } else {
            loadCategories();
        }
    }

    /** 品类: groups, their children, and each child's products. */
    private void loadCategories() {
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.filterCategory, "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    // A reply without a body array ends quietly with an empty tree; malformed JSON
                    // is caught below before any adapter is set.
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    if (body == null) return;
                    List<String> groups = new ArrayList<String>();
                    List<List<String>> children = new ArrayList<List<String>>();
                    for (int i = 0; i < body.length(); i++) {
                        JSONObject group = body.getJSONObject(i);
                        groups.add(group.optString("name"));
                        List<String> names = new ArrayList<String>();
                        List<List<String>> lists = new ArrayList<List<String>>();
                        JSONArray childArray = group.optJSONArray("children");
                        // A group without children, or a child without products, gets an empty
                        // list, so the three lists stay aligned by index.
                        for (int j = 0; childArray != null && j < childArray.length(); j++) {
                            JSONObject child = childArray.getJSONObject(j);
                            names.add(child.optString("name"));
                            List<String> items = new ArrayList<String>();
                            JSONArray itemArray = child.optJSONArray("products");
                            for (int k = 0; itemArray != null && k < itemArray.length(); k++) {
                                items.add(itemArray.getString(k));
                            }
                            lists.add(items);
                        }
                        children.add(names);
                        products.add(lists);
                    }
                    ProductExpandableAdapter adapter = new ProductExpandableAdapter(groups, children, products, mExpandablelistview);
                    adapter.setOnChildClickListener(new ProductExpandableAdapter.OnChildClickListener() {
                        @Override
                        public void onClick(int groupPosition, int childPosition) {
                            offer(groupPosition, childPosition);
                        }
                    });
                    mExpandablelistview.setAdapter(adapter);
                    // Every group starts expanded.
                    for (int i = 0; i < groups.size(); i++) {
                        mExpandablelistview.expandGroup(i);
                    }
                    // For example, body [{name A, children [{name A1, products [x, y]}]}] gives
                    // groups [A], children [[A1]] and products [[[x, y]]]; offer(0, 0) then offers
                    // x and y, less any already chosen.
                    if (!groups.isEmpty() && !children.get(0).isEmpty()) {
                        offer(0, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    /** Offers the products of one category that are not chosen yet. */
    private void offer(int groupPosition, int childPosition) {
        // Rebuilt from scratch on each category pick, so entries added from the top grid vanish
        // when another category is chosen.
        offered.clear();
        for (String item : products.get(groupPosition).get(childPosition)) {
            if (!chosen.contains(item)) {
                offered.add(item);
            }
        }
        bottomAdapter.notifyDataSetChanged();
    }

    private void save() {
        // The top list ends with the "add custom" entry.
        String text = TextUtils.join(",", chosen.subList(0, chosen.size() - 1));
        Map<String, Object> params = new HashMap<String, Object>();
        String url;
        // Tags are sent under the intent's memberId (0 if absent) as labels; products are sent
        // under the stored userId as mainProduct. For example, chosen a, b and the custom entry
        // gives a,b.
        if (TAGS.equals(title)) {
            params.put("memberId", getIntent().getIntExtra("memberId", 0));
            params.put("labels", text);
            url = AppUrls.apiUrls.updateLabels;
        } else {
            params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
            params.put("mainProduct", text);
            url = AppUrls.apiUrls.userInfoUpdate;
        }
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(url, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    // Only isSuccess 1 closes the screen; otherwise errorMsg is shown and the
                    // edits stay on screen for another try.
                    if (json.optInt("isSuccess") == 1) {
                        finish();
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast("保存失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLlBack) {
            finish();
        } else if (v == mTvSave) {
            save();
        }
    }
}
