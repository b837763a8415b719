/*
 * Lists service shops for the city and area saved in AppSession, sorted by the chosen sort id, and
 * keeps two drop-down lists for area and sort. Each choice, and each return from the city picker,
 * calls loadShops, which reads the saved city again. Each answer rebuilds both drop-downs and the
 * shop list from the same body. An area choice is saved through AppSession before the reload reads
 * it back.
 */
package cn.renberel.app.modules.serviceshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.common.adapter.ServiceOrderSelectAdapter;
import cn.renberel.app.modules.common.model.OptionEntity;
import cn.renberel.app.modules.serviceshop.adapter.AreaOptionAdapter;
import cn.renberel.app.modules.serviceshop.adapter.ShopListAdapter;
import cn.renberel.app.modules.serviceshop.model.AreaOption;
import cn.renberel.app.modules.common.activity.CityPickerActivity;
import cn.renberel.app.modules.serviceshop.model.CityEntity;
import cn.renberel.app.modules.serviceshop.model.ShopFilter;

/**
 * 服务店：the service shops of the current city, narrowed to one of its areas and sorted as
 * chosen (the server lists both choices with the shops); a shop opens ServiceShopActivity.
 */
public class New_ServiceShopActivity extends BaseActivity implements TunnelListener, View.OnClickListener {

    /**
     * onClick tells these two headers apart by identity.
     */
    public TextView areaText;
    public TextView tvSelectedOption;

    private ListView shopList;
    private ListView areaList;
    private ListView sortList;
    private A_LoadingView loadingView;
    private final List<JSONObject> shops = new ArrayList<>();
    private ShopListAdapter shopAdapter;
    private List<AreaOption> areas;
    private List<OptionEntity> sorts;
    /**
     * 0 until a sort row is chosen; sent as SortId with every load.
     */
    private int sortId;
    /**
     * Request code for the city picker; onActivityResult reloads on it whatever the result code.
     */
    private static final int REQUEST_CITY = 31;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_service_shops);
        areaText = (TextView) findViewById(R.id.tv_area_selected);
        tvSelectedOption = (TextView) findViewById(R.id.tv_sort_selected);
        shopList = (ListView) findViewById(R.id.lv_shops);
        areaList = (ListView) findViewById(R.id.lv_areas);
        sortList = (ListView) findViewById(R.id.lv_sorts);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        areaText.setOnClickListener(this);
        // Fills the city name and wires the city picker before the first load.
        showCity();
        tvSelectedOption.setOnClickListener(this);
        shopAdapter = new ShopListAdapter(this, shops, 0);
        shopList.setAdapter(shopAdapter);
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // areas is filled by the last answer; the rows can only be tapped after that
                // answer has set the adapter.
                AreaOption area = areas.get(position);
                CityEntity city = AppSession.getInstance().getCity(New_ServiceShopActivity.this);
                // The first row is the whole city: it carries the city id and stands for area 0.
                boolean wholeCity = position == 0 && area.getAreaId() == city.getCityId();
                city.setAreaId(wholeCity ? 0 : area.getAreaId());
                city.setAreaName(wholeCity ? "" : area.getAreaName());
                // Saved before loadShops, which reads the city back from AppSession rather than
                // using this local.
                AppSession.getInstance().saveCity(New_ServiceShopActivity.this, city);
                areaList.setVisibility(View.GONE);
                loadShops();
            }
        });
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sort lives only in this field, so changing the city or area keeps the
                // current sort.
                sortId = sorts.get(position).getId();
                tvSelectedOption.setText(sorts.get(position).getName());
                sortList.setVisibility(View.GONE);
                loadShops();
            }
        });
        loadShops();
    }

    /** The current city's name; a tap chooses another (CityPickerActivity, a starter of our choice). */
    private void showCity() {
        TextView cityText = (TextView) findViewById(R.id.tv_city);
        String name = AppSession.getInstance().getCity(this).getCityName();
        // A null or empty name leaves the layout's text in place.
        if (name != null && name.length() > 0) cityText.setText(name);
        cityText.setOnClickListener(v -> startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CITY));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also runs for a cancelled picker; the screen then redraws the saved city and reloads.
        if (requestCode == REQUEST_CITY) {
            showCity();
            loadShops();
        }
    }

    @Override
    public void onClick(View v) {
        // The two drop-downs exclude each other: opening one hides the other, and a second tap on
        // the same header closes it.
        if (v == areaText) {
            sortList.setVisibility(View.GONE);
            areaList.setVisibility(areaList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == tvSelectedOption) {
            areaList.setVisibility(View.GONE);
            sortList.setVisibility(sortList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void loadShops() {
        CityEntity city = AppSession.getInstance().getCity(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("CityId", city.getCityId() + "");
        params.put("AreaId", city.getAreaId() + "");
        params.put("SortId", sortId + "");
        // Latitude and longitude are read from AppSession's fields and sent as strings.
        params.put("Lat", AppSession.getInstance().latitude + "");
        params.put("Lng", AppSession.getInstance().longitude + "");
        TunnelRequest request = RequestBuilder.build(this, AppUrls.sppHost + "/ServiceShop/GetServiceShopList_2_0.ashx", params);
        mapiService().exec(request, this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The full-screen loading state shows only while the loader is already visible; loads over
        // a shown shop list run without it.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        if (body == null) {
            // A missing body brings the loader back with a retry, even over an existing list.
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showMessage("加载失败", v -> loadShops());
            return;
        }
        // Cleared before parsing, so a parse error ends with an empty list and the no-shops
        // message.
        shops.clear();
        try {
            ShopFilter filter = ShopFilter.parseFilter(body.toString(), AppSession.getInstance().getCity(this));
            areas = filter.getAreas();
            sorts = filter.getSorts();
            // The area and sort adapters are rebuilt from each answer, so the checked rows follow
            // the server's view of the current choice.
            areaList.setAdapter(new AreaOptionAdapter(this, areas));
            // the chosen area's name, as the list's checked row shows it (the closed list binds no row)
            for (int i = 0; areas != null && i < areas.size(); i++) {
                // The loop does not stop at the first match, so if several rows are selected, the
                // last one's name is shown.
                if (areas.get(i).isSelected()) areaText.setText(areas.get(i).getAreaName());
            }
            sortList.setAdapter(new ServiceOrderSelectAdapter(this, sorts));
            JSONArray list = body.optJSONArray("ShopList");
            for (int i = 0; list != null && i < list.length(); i++) {
                shops.add(list.optJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        shopAdapter.notifyDataSetChanged();
        if (shops.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            // The empty state has no retry listener; choosing a new area, sort or city reloads.
            loadingView.showMessage("暂无服务店", null);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // A failure shows the loader again over the list, with the message and a retry through
        // loadShops.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadShops();
            }
        });
    }
}
