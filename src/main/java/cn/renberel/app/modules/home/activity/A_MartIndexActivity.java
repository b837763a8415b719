/*
 * Loads the full category list in one request and picks out entries of PARENT_TYPE for the left
 * list. On each tap on the left, it filters the same list for CHILD_TYPE entries that share the
 * tapped parent's categoryId and shows them in the right grid. Both adapters wrap lists owned
 * here, which are cleared and refilled in place before each notify. After a successful, non-empty
 * load, the first parent is selected automatically. selectCategory takes a position in the grid
 * and opens A_MartProductActivity with that child's id and name.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.home.adapter.CategoryGridAdapter;
import cn.renberel.app.modules.home.model.CategoryEntity;

/**
 * The mart's categories: the top categories on the left, the chosen one's sub-categories as a grid
 * on the right; a sub-category opens its products.
 */
public class A_MartIndexActivity extends BaseActivity implements TunnelListener {
    private A_LoadingView loadingView;
    private ListView parentList;
    private ListView childGrid;
    /**
     * Kept in step with parentNames: index i in both lists is the same category, and it matches
     * row i of the left list.
     */
    private final List<CategoryEntity> parents = new ArrayList<>();
    private final List<String> parentNames = new ArrayList<>();
    private final List<CategoryEntity> children = new ArrayList<>();
    /**
     * Replaced by every successful response. showChildren filters it again on each tap, rather
     * than caching children per parent.
     */
    private List<CategoryEntity> categories = new ArrayList<>();
    private ArrayAdapter<String> parentAdapter;
    private CategoryGridAdapter childAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_mart_index);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        parentList = (ListView) findViewById(R.id.lv_parent_category);
        childGrid = (ListView) findViewById(R.id.lv_child_category);
        // Shows each name from parentNames in tv_category_name, so the left rows follow
        // parentNames exactly.
        parentAdapter = new ArrayAdapter<>(this, R.layout.a_activity_mart_parent_item, R.id.tv_category_name, parentNames);
        parentList.setAdapter(parentAdapter);
        parentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showChildren(position);
            }
        });
        childAdapter = new CategoryGridAdapter(this, children);
        childGrid.setAdapter(childAdapter);
        loadCategories();
    }

    private void loadCategories() {
        mapiService().exec(RequestBuilder.build(this, AppUrls.navCategoryList), this);
    }

    /** Shows the sub-categories of the top category at that row. */
    private void showChildren(int parentPosition) {
        // A child is matched through the parent's categoryId. Children carry their own id
        // separately in childId, which selectCategory sends on. For example, a tap on a parent
        // with categoryId 12 collects every CHILD_TYPE entry whose categoryId is 12.
        int categoryId = parents.get(parentPosition).getCategoryId();
        children.clear();
        for (CategoryEntity category : categories) {
            if (category.getType() == CategoryEntity.CHILD_TYPE && category.getCategoryId() == categoryId) {
                children.add(category);
            }
        }
        // Marks the tapped row as checked, so the chosen parent stays highlighted. The first load
        // does this for row 0.
        parentList.setItemChecked(parentPosition, true);
        childAdapter.notifyDataSetChanged();
    }

    /** A sub-category of the grid was tapped: its products. */
    public void selectCategory(int position) {
        // The position indexes children, which holds exactly what the grid shows for the current
        // parent.
        CategoryEntity category = children.get(position);
        Intent intent = new Intent(this, A_MartProductActivity.class);
        intent.putExtra("categoryId", category.getChildId());
        intent.putExtra("title", category.getChildName());
        startActivity(intent);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject object = (JSONObject) result.getResult();
        try {
            // On a parse failure, the error is shown without a retry, and the old parents and
            // children stay as they were.
            categories = CategoryEntity.parseList(object.optString("body"));
        } catch (JSONException e) {
            loadingView.showMessage("服务异常", null);
            return;
        }
        parents.clear();
        parentNames.clear();
        for (CategoryEntity category : categories) {
            if (category.getType() == CategoryEntity.PARENT_TYPE) {
                parents.add(category);
                parentNames.add(category.getName());
            }
        }
        // The adapter is notified before the empty check, so an empty result also clears the left
        // list.
        parentAdapter.notifyDataSetChanged();
        if (parents.isEmpty()) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        loadingView.setVisibility(View.GONE);
        // Safe only because the empty case returned above. This fills the grid for the first
        // parent.
        showChildren(0);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry sends the same request again with no parameters.
                loadCategories();
            }
        });
    }
}
