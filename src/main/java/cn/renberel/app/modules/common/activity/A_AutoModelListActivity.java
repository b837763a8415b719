/*
 * Loads a brand's series grouped by maker into a sectioned list. Tapping a series fetches its
 * models and swaps to a plain list; back returns to the series. Tapping a model sends an add
 * request for it. Only when that request succeeds does the activity save the model as the current
 * car in AppSession and finish with its sub id. Three request objects, one per step, are compared
 * by identity in the callbacks. The fields model and chosen hold the series and the model of the
 * step in progress.
 */
package cn.renberel.app.modules.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.PinnedHeaderListView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.common.adapter.AutoModelAdapter;
import cn.renberel.app.modules.common.adapter.TextItemAdapter;
import cn.renberel.app.modules.common.model.AutoModelSub;
import cn.renberel.app.modules.common.model.CategoryNode;
import cn.renberel.app.modules.common.model.CurrentAutoModel;

/**
 * A brand's series under their makers (AutoModelAdapter), then a series' models (TextItemAdapter);
 * the chosen model joins the user's cars and becomes the current car. Extras: brandId, brandName.
 */
public class A_AutoModelListActivity extends BaseActivity implements TunnelListener {

    private A_LoadingView loadingView;
    private PinnedHeaderListView modelList;
    private ListView subList;
    /**
     * One entry per series, flattened maker by maker in reply order. Its order matches the counts
     * built in showModels, and the click handler indexes it by list position.
     */
    private final List<CategoryNode> models = new ArrayList<>();
    private final List<AutoModelSub> subs = new ArrayList<>();
    private TextItemAdapter subAdapter;
    /**
     * The series last tapped; useChosen reads its name, so it must be set before a model can be
     * added.
     */
    private CategoryNode model;
    /**
     * The model last tapped, read by useChosen once the add succeeds. A second tap before the
     * reply overwrites it, so the later model is the one saved.
     */
    private AutoModelSub chosen;
    private TunnelRequest modelRequest;
    private TunnelRequest subRequest;
    private TunnelRequest addRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_car_model_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("brandName"));
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        modelList = (PinnedHeaderListView) findViewById(R.id.lv_models);
        subList = (ListView) findViewById(R.id.lv_subs);
        subAdapter = new TextItemAdapter(this, R.layout.a_activity_car_sub_item, subs);
        subList.setAdapter(subAdapter);
        modelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                model = models.get(position);
                subRequest = RequestBuilder.build(A_AutoModelListActivity.this, "/auto/getautomodelsublist_1_0.ashx",
                        "autoModelId", String.valueOf(model.getId()));
                // Nothing changes on screen until the reply; the lists swap only in
                // onRequestFinish.
                mapiService().exec(subRequest, A_AutoModelListActivity.this);
            }
        });
        subList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen = subs.get(position);
                addRequest = RequestBuilder.build(A_AutoModelListActivity.this, "/usercenter/auto/addmyauto_1_0.ashx",
                        "autoModelSubId", String.valueOf(chosen.getSubId()), "year", String.valueOf(chosen.getYear()));
                mapiService().exec(addRequest, A_AutoModelListActivity.this);
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed, so the back button first steps from the models
                // back to the series.
                onBackPressed();
            }
        });
        modelRequest = RequestBuilder.build(this, "/auto/getautomodellist_1_0.ashx",
                "autoBrandId", String.valueOf(getIntent().getIntExtra("brandId", 0)));
        mapiService().exec(modelRequest, this);
    }

    @Override
    public void onBackPressed() {
        // from the models back to the series
        if (subList.getVisibility() == View.VISIBLE) {
            subList.setVisibility(View.GONE);
            modelList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    private void showModels(JSONArray makers) {
        models.clear();
        // One section per maker. For makers X with 3 series and Y with 2, sections are [X,Y],
        // counts are [3,2], and models holds 5 entries: positions 0–2 under X and 3–4 under Y.
        String[] sections = new String[makers.length()];
        int[] counts = new int[makers.length()];
        for (int i = 0; i < makers.length(); i++) {
            JSONObject maker = makers.optJSONObject(i);
            sections[i] = maker.optString("factoryName");
            JSONArray series = maker.optJSONArray("models");
            // A maker without a "models" array counts zero and adds no rows, but it still has a
            // section.
            counts[i] = series == null ? 0 : series.length();
            for (int j = 0; j < counts[i]; j++) {
                // Each node keeps its maker's index i as its third argument.
                models.add(new CategoryNode(series.optJSONObject(j).optInt("autoModelId"),
                        series.optJSONObject(j).optString("autoModelName"), i));
            }
        }
        // Offset 0, because no extra row comes before the first maker, unlike the brand list's hot
        // row.
        AutoModelAdapter adapter = new AutoModelAdapter(this, models, new SectionPositionIndexer(sections, counts, 0));
        modelList.setAdapter(adapter);
        modelList.setOnScrollListener(adapter);
        modelList.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.a_activity_car_pinned_header, modelList, false));
    }

    /** The chosen model is the current car now. */
    private void useChosen() {
        CurrentAutoModel auto = new CurrentAutoModel();
        auto.getRequestModel().setAutoModelSubId(chosen.getSubId());
        auto.getRequestModel().setYear(chosen.getYear());
        auto.setModelSubId(chosen.getSubId());
        auto.setYear(chosen.getYear());
        // The brand id and name come from the launching intent, not from any reply.
        auto.setBrandId(getIntent().getIntExtra("brandId", 0));
        auto.setBrandName(getIntent().getStringExtra("brandName"));
        auto.setModelName(model.getName());
        auto.setSubModelName(chosen.getSubName());
        // The brand, series and model names are joined with single spaces.
        auto.setDisplayName(getIntent().getStringExtra("brandName") + " " + model.getName() + " " + chosen.getSubName());
        AppSession.getInstance().saveAutoModel(this, auto);
        // A_AutoBrandListActivity forwards this intent as its own result.
        setResult(RESULT_OK, new Intent().putExtra("autoModelSubId", chosen.getSubId()));
        finish();
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        if (request == modelRequest) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject answer = (JSONObject) result.getResult();
        if (request == modelRequest) {
            JSONArray makers = answer.optJSONArray("body");
            // A reply with no body array gives an empty series list, not the failure path.
            showModels(makers == null ? new JSONArray() : makers);
            loadingView.setVisibility(View.GONE);
        } else if (request == subRequest) {
            subs.clear();
            subs.addAll(AutoModelSub.parseList(answer.optJSONArray("body")));
            subAdapter.notifyDataSetChanged();
            modelList.setVisibility(View.GONE);
            // From here, back or the back button returns to the series list.
            subList.setVisibility(View.VISIBLE);
        } else if (request == addRequest) {
            // Only a successful add makes the model current. A failed add shows a toast and stays
            // on the models list.
            useChosen();
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        if (request == modelRequest) {
            loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-runs the same modelRequest, so the reply still matches.
                    mapiService().exec(modelRequest, A_AutoModelListActivity.this);
                }
            });
        } else {
            showToast(result.getMessage().getContent());
        }
    }
}
