/*
 * Keeps a flat list of project header rows and item rows, which SelfProductEntity models and the
 * adapter draws. The list is rebuilt from the server whenever the chosen projects change, with
 * each project sent as projectId, isChecked and parts inside "projectInfo". Edits that need no
 * server call (a count, a delete, unticking a project) change the list in place, and then
 * showProducts redraws it and sums the total. Upgrades and rollbacks ask ALTERNATIVE for one item
 * and patch the row held in changing. Both kinds of response reach the same listener methods, so
 * listRequest tells them apart, and lastProjects lets a failed list load be retried with the same
 * input.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.common.model.CurrentRequestAutoModel;
import cn.renberel.app.modules.home.adapter.SelfProductAdapter;
import cn.renberel.app.modules.home.model.ItemEntity;
import cn.renberel.app.modules.home.model.ProjectTypeEntity;
import cn.renberel.app.modules.home.model.SelfProductEntity;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

/**
 * 保养商品: the items of the chosen maintenance projects for the current car, a header row a project
 * with its items under it (SelfProductAdapter). The adapter sends its taps here: counts (0), delete
 * (1), upgrade (3) / back to the default (5), a ticked project taken out (7) or an open one ticked
 * (8), the projects left after deleting a project's last item (2); "change" opens the products
 * screen (request 8), which answers the chosen "itemEntity". 添加项目 opens the projects
 * (databank://MaintenanceProjectItem, request 6), 去结算 buys the items now (AppHelper.openBuyNow).
 * Extras: selProjects (project ids), onRoadTime, nowMileage, contextData.
 */
public class A_SelfProductsActivity extends BaseActivity implements TunnelListener, View.OnClickListener {
    /**
     * The list endpoint, which answers with the body's "maintain" array of project and item rows.
     */
    private static final String PRODUCTS = "/maintenance/getMaintainProject_3_0.ashx";
    /**
     * The endpoint for a single replacement item, which answers with the body's "item" object.
     */
    private static final String ALTERNATIVE = "/maintenance/getalternativeitem_2_1.ashx";

    /**
     * Shared with SelfProductAdapter. Every change below edits this list in place and then calls
     * showProducts, except the ones that wait for a server answer.
     */
    private final List<SelfProductEntity> products = new ArrayList<>();
    private SelfProductAdapter adapter;
    private ListView listView;
    private A_LoadingView loadingView;
    private TextView totalText;
    /** The item row being upgraded or changed; the answer replaces it. */
    private SelfProductEntity changing;
    /**
     * The last list request sent. The listener methods compare against it by identity, so only its
     * responses rebuild the list or show the loader.
     */
    private TunnelRequest listRequest;
    /**
     * The input of the last list load, kept for the retry in onRequestFailed.
     */
    private JSONArray lastProjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_self_products);
        listView = (ListView) findViewById(R.id.lv_products);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        totalText = (TextView) findViewById(R.id.tv_total);
        adapter = new SelfProductAdapter(this, products,
                Arrays.asList(R.layout.a_activity_self_product_project, R.layout.a_activity_self_product_item));
        listView.setAdapter(adapter);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        JSONArray projectInfo = new JSONArray();
        // Every project passed in starts ticked and with no parts, so the server picks the parts.
        ArrayList<Integer> given = getIntent().getIntegerArrayListExtra("selProjects");
        for (int i = 0; given != null && i < given.size(); i++) {
            projectInfo.put(project(given.get(i), 1, null));
        }
        load(projectInfo);
    }

    /**
     * Builds one projectInfo entry. A null parts list becomes an empty array, so project(4, 1,
     * null) gives {"projectId":4,"isChecked":1,"parts":[]}.
     */
    private static JSONObject project(int projectId, int checked, List<Integer> parts) {
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", projectId);
            object.put("isChecked", checked);
            object.put("parts", new JSONArray(parts == null ? new ArrayList<Integer>() : parts));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /** The basket's projects as they stand, the one given ticked in. */
    private JSONArray currentProjects(int checkProjectId) {
        JSONArray projectInfo = new JSONArray();
        for (SelfProductEntity product : products) {
            if (product.getType() == SelfProductEntity.PROJECT_TYPE) {
                // The given id is forced to ticked, and every other project keeps its own state.
                // Passing 0, as the return from request 5 does, keeps each project's current state
                // unless some project has id 0.
                int checked = product.getProjectId() == checkProjectId ? 1 : product.getChecked();
                projectInfo.put(project(product.getProjectId(), checked, product.getParts()));
            }
        }
        return projectInfo;
    }

    private void load(JSONArray projectInfo) {
        // Recorded before the request is sent, so a retry after a failure resends exactly this
        // input.
        lastProjects = projectInfo;
        CurrentRequestAutoModel model = AppSession.getInstance().getCurrentAutoModel(this).getRequestModel();
        HashMap<String, Object> params = new HashMap<>();
        // Missing string extras are sent as "", so the server always receives every key.
        params.put("contextData", StringUtils.defaultIfEmpty(getIntent().getStringExtra("contextData"), ""));
        params.put("autoModelSubId", model.getAutoModelSubId());
        params.put("userId", AppSession.getInstance().getUser().getUserId());
        params.put("tempMaintainInfo", "");
        params.put("resultType", "1");
        params.put("onRoadTime", StringUtils.defaultIfEmpty(getIntent().getStringExtra("onRoadTime"), ""));
        params.put("nowMileage", StringUtils.defaultIfEmpty(getIntent().getStringExtra("nowMileage"), ""));
        params.put("projectInfo", projectInfo.toString());
        params.put("year", model.getYear());
        JSONArray autoParams = new JSONArray();
        // Each car parameter is sent as an object holding its paramTypeId and paramValueId, and
        // the array goes in as JSON text.
        for (CurrentRequestAutoModel.CarParam carParam : model.getCarParams()) {
            try {
                autoParams.put(new JSONObject().put("paramTypeId", carParam.getParamTypeId())
                        .put("paramValueId", carParam.getParamValueId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("autoParams", autoParams.toString());
        // Stored before exec, so the listener can tell this request's callbacks apart from any
        // ALTERNATIVE request.
        listRequest = RequestBuilder.build(this, PRODUCTS, params);
        mapiService().exec(listRequest, this);
    }

    /** A tap on an item or project row (the codes in the class comment). */
    public void handleItemAction(int action, SelfProductEntity product, int count) {
        switch (action) {
            case 0:
                // The count argument matters only for this case. The row's number changes and the
                // total is recomputed below.
                product.setItemNumber(count);
                break;
            case 1:
                products.remove(product);
                break;
            case 3:
            case 5:
                // The row is kept so the ALTERNATIVE answer can patch it in place. The return
                // skips showProducts, because nothing changes until that answer arrives.
                changing = product;
                // Action 3 sends isUpgrade "1" and action 5 sends "0". Otherwise the two ask for
                // an alternative in the same way.
                mapiService().exec(RequestBuilder.build(this, ALTERNATIVE,
                        "itemId", String.valueOf(product.getItemId()),
                        "projectId", String.valueOf(product.getProjectId()),
                        "partId", String.valueOf(product.getPartId()),
                        "isUpgrade", action == 3 ? "1" : "0",
                        "autoModelStr", AppSession.getInstance().getCurrentAutoModel(this).getRequestModel().toJsonString()), this);
                return;
            case 7:
                product.setChecked(0);
                // Goes backwards so that removing by index never skips a row. With rows [P, i1,
                // i2] and both items in P, index 2 is removed and then index 1, which leaves [P].
                for (int i = products.size() - 1; i >= 0; i--) {
                    if (products.get(i).getType() == SelfProductEntity.ITEM_TYPE
                            && products.get(i).getProjectId() == product.getProjectId()) {
                        products.remove(i);
                    }
                }
                break;
            case 8:
                // Ticking a project needs its items from the server, so the whole list is reloaded
                // with this project ticked in.
                load(currentProjects(product.getProjectId()));
                return;
        }
        // Codes not listed in the switch fall through to a plain redraw.
        showProducts();
    }

    /** The projects to keep (2: a project's last item was deleted). */
    public void handleProjectsAction(int action, List<ProjectTypeEntity> projects) {
        // The action code is not read. Every project passed in is sent ticked, with its own
        // partIds.
        JSONArray projectInfo = new JSONArray();
        for (ProjectTypeEntity project : projects) {
            projectInfo.put(project(project.getProjectId(), 1, project.getPartIds()));
        }
        load(projectInfo);
    }

    /** A project's notes, in the common dialog until ProjectDetailDialog is built. */
    public void showProjectDetail(int projectId) {
        // The first project row with that id supplies the dialog's title and text. If no row
        // matches, nothing is shown.
        for (SelfProductEntity product : products) {
            if (product.getType() == SelfProductEntity.PROJECT_TYPE && product.getProjectId() == projectId) {
                mCustomAlertDialog.reset();
                mCustomAlertDialog.setTitleText(product.getProjectName());
                mCustomAlertDialog.setMessageText(product.getTitle());
                mCustomAlertDialog.setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomAlertDialog.dismiss();
                    }
                });
                mCustomAlertDialog.show();
                return;
            }
        }
    }

    /** The "change" of an item row (request 8) names the row that the answer replaces. */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This catches every startActivityForResult call made through this activity. For request
        // 8, the intent's "itemEntity" extra names the row that the chosen product will replace.
        if (requestCode == 8) {
            changing = (SelfProductEntity) intent.getSerializableExtra("itemEntity");
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the list as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 8 && changing != null) {
            // the products screen's rows keep the product's fields under other names (HomeData)
            ItemEntity chosen = (ItemEntity) data.getSerializableExtra("itemEntity");
            for (SelfProductEntity product : products) {
                // Matching is by project id and item id, so every item row with that pair gets the
                // chosen product.
                if (product.getType() == SelfProductEntity.ITEM_TYPE && product.getProjectId() == changing.getProjectId()
                        && product.getItemId() == changing.getItemId()) {
                    product.setItemId(chosen.getCategoryId());
                    product.setItemName(chosen.getImageSrc());
                    product.setItemImage(chosen.getOriginalPrice());
                    // The price is the decimal taken from the subtitle, times 100, rounded. If
                    // that decimal is 12.5, the row's price becomes "1250".
                    product.setItemPrice(String.valueOf(Math.round(StringUtils.parseNumber(AppHelper.extractDecimal(chosen.getSubtitle())) * 100)));
                    product.setMaxBuyNumber(chosen.getRank());
                    product.setPriceTags(chosen.getBrandName());
                    product.setUpgrade(0);
                    product.setRollback(0);
                    product.setWarnMessage("");
                }
            }
            showProducts();
        } else if (requestCode == 6) {
            // the projects chosen again
            JSONArray projectInfo = new JSONArray();
            // The list is rebuilt from the returned project ids alone, so every project starts
            // ticked and with no parts, as on the first load.
            for (Integer projectId : data.getIntegerArrayListExtra("selProjects")) {
                projectInfo.put(project(projectId, 1, null));
            }
            load(projectInfo);
        } else if (requestCode == 5) {
            // the car's parameters filled in: the items again for it
            load(currentProjects(0));
        }
    }

    private void showProducts() {
        adapter.notifyDataSetChanged();
        // The item prices are in hundredths. A row priced "1250" with a count of 2 adds 2500,
        // which is shown as "25.00".
        long total = 0;
        for (SelfProductEntity product : products) {
            if (product.getType() == SelfProductEntity.ITEM_TYPE) {
                total += Math.round(StringUtils.parseNumber(product.getItemPrice())) * product.getItemNumber();
            }
        }
        totalText.setText(getString(R.string.self_products_total, new DecimalFormat("#0.00").format(total / 100.0)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_add) {
            // The currently ticked project ids are passed along, so the projects screen starts
            // from the current choice.
            ArrayList<Integer> selected = new ArrayList<>(SelfProductEntity.checkedProjectIds(products));
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("databank://MaintenanceProjectItem"))
                    .setPackage(getPackageName()).putIntegerArrayListExtra("selProjects", selected), 6);
        } else if (id == R.id.btn_buy) {
            // Checking for an empty item array before buying keeps the buy screen from opening
            // with nothing to buy.
            JSONArray items = SelfProductEntity.toItemJsonArray(products);
            if (items.length() == 0) {
                showToast(getString(R.string.self_products_empty));
                return;
            }
            try {
                // The current car model's JSON gets the "items" array added and is sent inside a
                // one-element array.
                JSONObject auto = new JSONObject(AppSession.getInstance().getCurrentAutoModel(this).getRequestModel().toJsonString());
                auto.put("items", items);
                AppHelper.openBuyNow(this, new JSONArray().put(auto).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Only the list request swaps the loader in. ALTERNATIVE requests run without hiding the
        // list.
        if (request == listRequest) {
            loadingView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        // An ALTERNATIVE answer only patches changing, and only when the body has an "item".
        // Otherwise the list is left as it is.
        if (request != listRequest) {
            JSONObject item = body == null ? null : body.optJSONObject("item");
            if (item != null && changing != null) {
                changing.setItemId(item.optInt("itemId"));
                changing.setItemName(item.optString("itemName"));
                changing.setItemImage(item.optString("itemImage"));
                changing.setItemPrice(item.optString("itemPrice"));
                changing.setMaxBuyNumber(item.optInt("maxBuyNumber"));
                changing.setUpgrade(item.optInt("isUpgrade"));
                changing.setRollback(item.optInt("isRollback"));
                changing.setUpgradeText(item.optString("upgradeText"));
                changing.setWarnMessage(item.optString("warnMessage"));
                changing.setPriceTags(item.optString("priceTags"));
                changing.setFactoryGrade(item.optBoolean("isFactoryGrade"));
                // The redraw also recomputes the total with the new item's price.
                showProducts();
            }
            return;
        }
        products.clear();
        try {
            // A missing body is treated as an empty list. A parse failure is only printed, which
            // leaves the list empty.
            products.addAll(SelfProductEntity.parseList(body == null ? "[]" : body.optString("maintain", "[]")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProducts();
        // showProducts has already run, so an empty result also resets the shown total to zero.
        if (products.isEmpty()) {
            loadingView.showMessage(getString(R.string.self_project_none), null);
            return;
        }
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        if (request != listRequest) {
            // A failed ALTERNATIVE request only shows a toast, and the current list stays on
            // screen.
            showToast(result.getMessage().getContent());
            return;
        }
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry resends the input of the last list load, not the list as it now
                // stands.
                load(lastProjects);
            }
        });
    }
}
