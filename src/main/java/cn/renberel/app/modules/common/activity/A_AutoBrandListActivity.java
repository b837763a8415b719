/*
 * Loads the brand list once at creation and shows it in sections by letter. When exactly ten hot
 * brands come back, an extra leading row holds them. Typing in the search box sends a keyword
 * search and swaps the brand list for the result list; clearing the box swaps back. Tapping a
 * brand or a search hit starts the series screen for a result. When that screen returns OK, this
 * activity passes its data back as its own result and finishes, first opening a shop's products if
 * a shopId extra was given. Both requests report to this activity, and the callbacks tell them
 * apart by comparing against the stored request objects.
 */
package cn.renberel.app.modules.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.PinnedHeaderListView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.common.adapter.AutoBrandListAdapter;
import cn.renberel.app.modules.common.adapter.AutoSearchAdapter;
import cn.renberel.app.modules.common.model.AutoBrand;
import cn.renberel.app.modules.common.model.AutoSearchCarEntity;

/**
 * 选择品牌: the hot brands on top, then every brand under its letter (AutoBrandListAdapter on a
 * PinnedHeaderListView); typing searches (AutoSearchAdapter). A brand opens its series
 * (A_AutoModelListActivity); the car chosen there is this screen's answer.
 */
public class A_AutoBrandListActivity extends BaseActivity implements TunnelListener {

    /**
     * Request code for the series screen; onActivityResult forwards only results that carry it.
     */
    private static final int REQUEST_MODEL = 1;

    private A_LoadingView loadingView;
    private PinnedHeaderListView brandList;
    private ListView searchList;
    /**
     * Rows of the brand list in adapter order: an optional placeholder at index 0, then every
     * brand. The click handler indexes it by list position, so it must match what the adapter
     * shows.
     */
    private final List<AutoBrand> brands = new ArrayList<>();
    /**
     * Shared with searchAdapter and refilled in place, so notifyDataSetChanged picks up new hits
     * without a new adapter.
     */
    private final List<AutoSearchCarEntity> results = new ArrayList<>();
    private AutoSearchAdapter searchAdapter;
    /**
     * Kept so the callbacks can recognise the brand load by identity.
     */
    private TunnelRequest brandRequest;
    /**
     * Replaced by each new search. A reply to an earlier search then matches neither branch in
     * onRequestFinish and is dropped.
     */
    private TunnelRequest searchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_car_brand_list);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        brandList = (PinnedHeaderListView) findViewById(R.id.lv_brands);
        searchList = (ListView) findViewById(R.id.lv_search);
        searchAdapter = new AutoSearchAdapter(this, results);
        searchList.setAdapter(searchAdapter);
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row is the one showBrands marks selected, so this check keeps a
                // tap on it from opening a series.
                AutoBrand brand = brands.get(position);
                if (!brand.isSelected()) {
                    openModels(brand.getBrandId(), brand.getBrandName());
                }
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AutoSearchCarEntity car = results.get(position);
                openModels(car.getBrandId(), car.getBrandName());
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a search. Trimming makes a box of only spaces count as empty,
                // which brings back the brand list.
                search(s.toString().trim());
            }
        });
        brandRequest = RequestBuilder.build(this, "/auto/getautobrandlist_1_0.ashx");
        mapiService().exec(brandRequest, this);
    }

    private void search(String keyword) {
        // An empty keyword sends no request; the old hits stay in results, hidden.
        if (StringUtils.isEmpty(keyword)) {
            searchList.setVisibility(View.GONE);
            brandList.setVisibility(View.VISIBLE);
            return;
        }
        searchRequest = RequestBuilder.build(this, "/auto/searchauto_1_0.ashx", "keyword", keyword);
        mapiService().exec(searchRequest, this);
    }

    private void openModels(int brandId, String brandName) {
        // The series screen reads these two extras for its request and its title.
        startActivityForResult(new Intent(this, A_AutoModelListActivity.class)
                .putExtra("brandId", brandId).putExtra("brandName", brandName), REQUEST_MODEL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled series screen leaves this one open, so another brand can be picked.
        if (requestCode == REQUEST_MODEL && resultCode == RESULT_OK) {
            // The data from the series screen, which carries autoModelSubId, is handed on
            // unchanged to whoever started this screen.
            setResult(RESULT_OK, data);
            if (getIntent().hasExtra("shopId")) {
                // the car was asked for a shop's products (AppHelper.openAutoModelRegisterWithCategory)
                AppHelper.openMartProducts(this, getIntent().getIntExtra("shopId", 0),
                        getIntent().getStringExtra("shopName"), "", "", "", false);
            }
            // Runs after the optional shop screen is started, so this screen closes in both cases.
            finish();
        }
    }

    private void showBrands(JSONObject body) {
        List<AutoBrand> hot = AutoBrand.parseList(body.optJSONArray("hotBrands"));
        List<AutoBrand> all = AutoBrand.parseList(body.optJSONArray("brands"));
        brands.clear();
        int offset = 0;
        // The hot row appears only for exactly ten hot brands. With nine, offset stays 0 and
        // position 0 is the first lettered brand.
        if (hot.size() == 10) {
            // the hot brands' row stands first, before the lettered sections
            AutoBrand top = new AutoBrand();
            // The selected flag is what marks this row as the placeholder; it has no id or name
            // set.
            top.setSelected(true);
            brands.add(top);
            offset = 1;
        }
        brands.addAll(all);
        List<String> letters = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        // Each run of equal letters becomes one section, so the brands must arrive sorted by
        // letter; a letter that comes back later starts a second section. For example, letters
        // A,A,B,C,C,C give letters [A,B,C] and counts [2,1,3].
        for (AutoBrand brand : all) {
            if (letters.isEmpty() || !letters.get(letters.size() - 1).equals(brand.getAlphabet())) {
                letters.add(brand.getAlphabet());
                counts.add(0);
            }
            counts.set(counts.size() - 1, counts.get(counts.size() - 1) + 1);
        }
        int[] countArray = new int[counts.size()];
        for (int i = 0; i < countArray.length; i++) {
            countArray[i] = counts.get(i);
        }
        // offset is 1 when the placeholder takes position 0 of brands, else 0.
        SectionPositionIndexer indexer = new SectionPositionIndexer(letters.toArray(new String[0]), countArray, offset);
        AutoBrandListAdapter adapter = new AutoBrandListAdapter(this, R.layout.a_activity_car_brand_item, brands, hot, indexer);
        brandList.setAdapter(adapter);
        brandList.setOnScrollListener(adapter);
        brandList.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.a_activity_car_pinned_header, brandList, false));
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Only the brand load shows the full-screen loading view; searches run without it.
        if (request == brandRequest) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject answer = (JSONObject) result.getResult();
        if (request == brandRequest) {
            JSONObject body = answer.optJSONObject("body");
            // A brand reply with no body object goes down the failure path, which shows its
            // message with a retry.
            if (body == null) {
                onRequestFailed(request, result);
                return;
            }
            showBrands(body);
            // Hidden only after the list is built, so the list is never exposed empty.
            loadingView.setVisibility(View.GONE);
        } else if (request == searchRequest) {
            try {
                // Cleared before parsing, so if parsing throws, an empty result list is still
                // shown below.
                results.clear();
                results.addAll(AutoSearchCarEntity.parseList(answer.optString("body")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            searchAdapter.notifyDataSetChanged();
            // Any search reply, even one with no hits, replaces the brand list on screen.
            searchList.setVisibility(View.VISIBLE);
            brandList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        if (request == brandRequest) {
            // The retry re-runs the same brandRequest object, so its replies still pass the
            // identity check.
            loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mapiService().exec(brandRequest, A_AutoBrandListActivity.this);
                }
            });
        } else {
            // A failed search only shows a toast; whichever list is on screen stays.
            showToast(result.getMessage().getContent());
        }
    }
}
