/*
 * Lets the user pick one 品名 from the server's category tree. The selection is held only as the
 * text of tvText: choose() sets it, and onClick returns it as "value". loadCategories fetches a
 * two-level tree of groups and categories and stores each category's product list in products.
 * Tapping a category calls offer(), which copies that category's list into offered, the list
 * behind the bottom grid. Tapping a product in the grid calls choose() again.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.AddMainProductBottomAdapter;
import cn.renberel.app.databkbk.adapter.ProductExpandableAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 品名 from the category tree: one product (at first "value" in the intent) shown on top; a
 * category lists its products below and a tap makes one the choice; 保存 hands it back as the
 * result's "value".
 */
public class SingleMainProductActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBack;
    TextView mTvSave;
    ExpandableListView mExpandablelistview;
    RecyclerView mRecyclerviewBottom;
    LinearLayout mLlShow;
    TextView tvText;
    RelativeLayout rlContent;
    ImageView ivIcon;
    RelativeLayout mRlLoad;

    /**
     * The products now shown in the bottom grid; it is refilled in place by offer() and never
     * replaced, because bottomAdapter was constructed with this list.
     */
    private final List<String> offered = new ArrayList<String>();
    /**
     * Indexed as products[group][category] giving that category's product names, parallel to the
     * group and child name lists built in loadCategories.
     */
    private final List<List<List<String>>> products = new ArrayList<List<List<String>>>();
    private AddMainProductBottomAdapter bottomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_main_product);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_single_title)).setText(R.string.my_product_name);
        // Preselects the caller's current value; when it is null or empty the text is blank and
        // the check icon is hidden.
        choose(getIntent().getStringExtra("value"));
        bottomAdapter = new AddMainProductBottomAdapter(offered, this);
        bottomAdapter.setListener(new AddMainProductBottomAdapter.OnBottomItemClickListener() {
            @Override
            public void OnClick(String tag) {
                choose(tag);
            }
        });
        mRecyclerviewBottom.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerviewBottom.setAdapter(bottomAdapter);
        mLlBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        loadCategories();
    }

    private void choose(String product) {
        tvText.setText(product);
        // The icon is shown only while some product is chosen, so an empty choice leaves it
        // hidden.
        ivIcon.setVisibility(TextUtils.isEmpty(product) ? View.GONE : View.VISIBLE);
    }

    /** 品类: groups, their children, and each child's products. */
    private void loadCategories() {
        mRlLoad.setVisibility(View.VISIBLE);
        // Sends an empty JSON object; the whole tree comes back in one reply.
        NetworkApiUtils.postJson(AppUrls.apiUrls.filterCategory, "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    // A reply without a "body" array leaves the tree empty and the overlay hidden.
                    if (body == null) return;
                    List<String> groups = new ArrayList<String>();
                    List<List<String>> children = new ArrayList<List<String>>();
                    // For a body like [{name:"A", children:[{name:"a1", products:["p","q"]}]}]
                    // this builds groups ["A"], children [["a1"]] and products [[["p","q"]]].
                    for (int i = 0; i < body.length(); i++) {
                        JSONObject group = body.getJSONObject(i);
                        groups.add(group.optString("name"));
                        List<String> names = new ArrayList<String>();
                        List<List<String>> lists = new ArrayList<List<String>>();
                        JSONArray childArray = group.optJSONArray("children");
                        // A missing "children" or "products" array gives an empty list at that
                        // level instead of skipping the entry, so the indexes stay aligned with
                        // groups and children.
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
                    // Every group is expanded so all categories are visible without a tap.
                    for (int i = 0; i < groups.size(); i++) {
                        mExpandablelistview.expandGroup(i);
                    }
                    // The first category of the first group fills the grid at once; an empty tree
                    // or an empty first group leaves the grid empty.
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

    /**
     * Positions come from the expandable list and index the products tree built from the same
     * reply.
     */
    private void offer(int groupPosition, int childPosition) {
        offered.clear();
        offered.addAll(products.get(groupPosition).get(childPosition));
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back button and 保存 are registered with this listener, so any view other than
        // mLlBack is treated as save.
        if (v == mLlBack) {
            finish();
            return;
        }
        // The choice is read back from the displayed text, so whatever choose() last set is what
        // gets returned.
        String product = tvText.getText().toString();
        if (TextUtils.isEmpty(product)) {
            showToast(getString(R.string.my_product_name_hint));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("value", product));
        finish();
    }
}
