/*
 * Shows a bottom sheet with three linked wheels for province, city and district, filled from a
 * province tree that is requested from the server while the dialog is built. loadProvinces stores
 * the parsed tree when the reply arrives. Until that tree is non-empty, show() only displays a
 * loading toast. Otherwise show() calls restoreSelection, which turns the stored ids into wheel
 * indexes and fills the wheels before the dialog is displayed. Turning the province wheel rebuilds
 * the city wheel through updateCities, which then rebuilds the district wheel through
 * updateDistricts, using the shared cities and districts lists. The confirm button reads the three
 * wheel positions back through those lists and passes ids and names to the listener.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.home.model.ProvinceEntity;
import cn.renberel.app.modules.serviceshop.model.Area;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Area picker(省市区三级选择器)
 */

public class AreaPickerDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Receives the confirmed ids and names; onClick calls it without a null check, so it must be
     * non-null before confirm is tapped.
     */
    private OnAreaSelectedListener listener;

    private WindowManager.LayoutParams params;

    private LayoutInflater inflater;

    private Button confirmButton;

    private WheelView provinceWheel, cityWheel, districtWheel;

    private Context context;

    /**
     * These indexes start at 0 and are overwritten by restoreSelection only when a matching id is
     * found. An id that is not in the list therefore leaves the index from an earlier show() in
     * place.
     */
    int provinceIndex = 0, cityIndex = 0, districtIndex = 0;  // 用于正确地保存上一次选择的省市区索引值

    /**
     * Set from the constructor and overwritten on each confirm. show() passes them to
     * restoreSelection, so reopening the same dialog returns the wheels to the last confirmed
     * area. A value of 0 or less means there is nothing to restore at that level.
     */
    int selectedProvinceId, selectedCityId, selectedDistrictId;

    /**
     * The full tree from the server: each province holds its cities and each city holds its
     * districts (sub-areas). It is null until the loadProvinces callback runs.
     */
    private List<ProvinceEntity> provinces;
    /**
     * The children of the current province and city. These lists are cleared and refilled rather
     * than replaced, and onClick indexes them with the wheels' current positions, so they must
     * stay in step with the wheel adapters.
     */
    private List<CityEntity> cities;
    private List<Area> districts;

    private String[] provinceNames, cityNames, districtNames;


    public interface OnAreaSelectedListener {
        void onAreaSelected(AreaPickerDialog dlg, int provinceId, int cityId, int districtId, String provinceName, String cityName, String districtName);
    }


    /**
     * 设置数据
     * @param context context
     * @param listener listener
     * @param provinceId provinceId
     * @param cityId cityId
     * @param districtId districtId
     */
    public AreaPickerDialog(Context context, OnAreaSelectedListener listener, int provinceId, int cityId, int districtId) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
        this.selectedProvinceId = provinceId;
        this.selectedCityId = cityId;
        this.selectedDistrictId = districtId;

        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 获得dialog的view
        View view = inflater.inflate(R.layout.control_province_city_district_layer, null);
        // Casts the context to Activity, so the dialog must be built from an Activity; the minimum
        // width makes the sheet span the whole screen width.
        view.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

        this.provinceWheel = (WheelView) view.findViewById(R.id.id_province);
        this.cityWheel = (WheelView) view.findViewById(R.id.id_city);
        this.districtWheel = (WheelView) view.findViewById(R.id.id_district);

        this.confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        this.confirmButton.setOnClickListener(this);

        provinceWheel.setBackgroundColor(context.getResources().getColor(R.color.content_white));
        cityWheel.setBackgroundColor(context.getResources().getColor(R.color.content_white));
        districtWheel.setBackgroundColor(context.getResources().getColor(R.color.content_white));

        this.provinceWheel.setVisibleItems(7);
        this.cityWheel.setVisibleItems(7);
        this.districtWheel.setVisibleItems(7);

        this.setContentView(view);

        // 获取window的属性
        params = getWindow().getAttributes();
        // 设置竖直底部显示
        params.gravity = Gravity.BOTTOM;
        // 设置窗口的属性
        getWindow().setAttributes(params);

        // The request is asynchronous, so provinces is still null when the constructor returns.
        this.loadProvinces();
    }

    /**
     * The gate used by show(). It returns false both before the server reply arrives and when the
     * reply parsed to an empty list.
     */
    public boolean hasData() {
        return provinces != null && provinces.size() > 0;
    }

    /**
     * Maps the saved ids to indexes one level at a time. A city is looked up only inside the
     * matched province, and a district only inside the matched city, so a miss at one level stops
     * the search below it. Example: provinceId 5 is found at index 2 and cityId is 0, so
     * provinceIndex becomes 2 while cityIndex and districtIndex keep their old values.
     */
    private void restoreSelection(int provinceId, int cityId, int distId) {
        boolean hasProvince = false;
        boolean hasCity = false;
        if (provinceId > 0) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getProvinceId() == provinceId) {
                    provinceIndex = i;
                    hasProvince = true;
                    break;
                }
            }

            if (hasProvince) {
                if (cityId > 0) {
                    List<CityEntity> cities = provinces.get(provinceIndex).getCities();

                    for (int i = 0; i < cities.size(); i++) {

                        if (cities.get(i).getCityId() == cityId) {
                            cityIndex = i;
                            hasCity = true;
                            break;
                        }
                    }

                    if (hasCity) {
                        if (distId > 0) {
                            List<Area> dists = cities.get(cityIndex).getSubAreas();
                            for (int i = 0; i < dists.size(); i++) {
                                if (dists.get(i).getAreaId() == distId) {
                                    districtIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The wheels are filled only after the indexes are chosen, so that updateCities(true) can
        // select the restored city and district.
        provinceNames = toNames(provinces);
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, provinceNames));
        provinceWheel.setCurrentItem(provinceIndex);

        updateCities(true);

        // All three wheels report to onChanged, which cascades a change down to the lower wheels.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
    }

    /**
     * Requests the province list from the server
     */
    public void loadProvinces() {
        // The request has no extra parameters. The context is cast to BaseActivity to reach its
        // service, so it must be one.
        TunnelRequest req = RequestBuilder.build(this.context, "/system/getprovincelistbyorder_1_0.ashx", (String[])null);
        ((BaseActivity) this.context).mapiService().exec(req, new Callback<TunnelRequest, TunnelResult>() {
            @Override
            public void onRequestStart(TunnelRequest tunnelRequest) {

            }

            @Override
            public void onRequestProgress(TunnelRequest tunnelRequest, int i, int i1) {

            }

            @Override
            public void onRequestFinish(TunnelRequest tunnelRequest, TunnelResult tunnelResult) {
                // The body field holds a string that parseProvinces turns into the province tree.
                // If parsing throws, provinces keeps the empty list assigned just before, so
                // hasData() returns false instead of failing on null.
                JSONObject json = (JSONObject)tunnelResult.getResult();
                provinces = new ArrayList<ProvinceEntity>();
                try {
                    provinces = ProvinceEntity.parseProvinces(json.optString("body"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // When the request fails, provinces stays null, so show() keeps showing the loading
            // toast.
            @Override
            public void onRequestFailed(TunnelRequest tunnelRequest, TunnelResult tunnelResult) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Each id comes from the list entry at the wheel's position. An empty city or
                // district list gives id 0 without indexing the list, which matches the single
                // blank row that toNames puts on that wheel.
                selectedProvinceId = provinces.get(provinceWheel.getCurrentItem()).getProvinceId();
                selectedCityId = cities.isEmpty() ? 0 : cities.get(cityWheel.getCurrentItem()).getCityId();
                selectedDistrictId = districts.isEmpty() ? 0 : districts.get(districtWheel.getCurrentItem()).getAreaId();

                // The names are taken from the wheels rather than from the lists.
                listener.onAreaSelected(this,
                        selectedProvinceId, selectedCityId, selectedDistrictId,
                        provinceWheel.getSelectedItemText(),
                        cityWheel.getSelectedItemText(),
                        districtWheel.getSelectedItemText()
                );
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Builds display labels for any of the three model types by checking each element with
     * instanceof. A null or empty list gives a one-element array holding an empty string, so every
     * wheel has at least one row. An element of any other type leaves a null slot.
     */
    private String[] toNames(List<?> list) {

        String[] names = null;
        if (list != null && list.size() > 0) {
            names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                if (object instanceof ProvinceEntity)
                    names[i] = ((ProvinceEntity)object).getProvinceName();
                else if (object instanceof CityEntity)
                    names[i] = ((CityEntity)object).getCityName();
                else if (object instanceof Area)
                    names[i] = ((Area)object).getAreaName();
            }
        }

        return names == null ? new String[] {""} : names;
    }

    /**
     * Changes cascade downward. A province change rebuilds the cities, and through them the
     * districts, with the first entry selected. A city change rebuilds only the districts, and a
     * district change needs no follow-up.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCities(false);
        } else if (wheel == cityWheel) {
            updateDistricts(false);
        } else if (wheel == districtWheel) {
            // do nothing
        }
    }

    /**
     * With restore set to true, the saved cityIndex is selected (the path used by
     * restoreSelection); with false, the first city is selected after a user scroll. Both paths
     * end by rebuilding the districts, so the district wheel always follows the current city.
     */
    private void updateCities(boolean restore) {
        if (cities == null) {
            cities = new ArrayList<CityEntity>();
        } else {
            cities.clear();
        }
        // If the province has no city list, cities stays empty and the wheel shows a single blank
        // row. updateDistricts then finds no cities and blanks the district wheel as well.
        if (provinces.get(provinceWheel.getCurrentItem()).getCities() != null) {
            cities.addAll(provinces.get(provinceWheel.getCurrentItem()).getCities());

            cityNames = toNames(cities);

            cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, cityNames));

            if (restore) {
                // cityIndex belongs to the restored province, so it is used only on the restore
                // path.
                cityWheel.setCurrentItem(cityIndex);
            } else {
                cityWheel.setCurrentItem(0);
            }
            updateDistricts(restore);
        } else {
            cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, toNames(cities)));
            updateDistricts(restore);
        }
    }

    /**
     * Works like updateCities one level down, reading the city at the city wheel's current
     * position. The isEmpty check stops it from indexing an empty cities list.
     */
    private void updateDistricts(boolean restore) {

        if (districts == null) {
            districts = new ArrayList<Area>();
        } else {
            districts.clear();
        }
        // If there are no cities or the city has no sub-area list, districts stays empty and the
        // wheel shows one blank row.
        if (!cities.isEmpty() && cities.get(cityWheel.getCurrentItem()).getSubAreas() != null) {
            districts.addAll(cities.get(cityWheel.getCurrentItem()).getSubAreas());
            districtNames = toNames(districts);

            districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, districtNames));
            if (restore) {
                districtWheel.setCurrentItem(districtIndex);
            } else {
                districtWheel.setCurrentItem(0);
            }
        } else {
            districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, toNames(districts)));
        }
    }

    /**
     * The dialog opens only after the data has loaded. Until then each call shows a toast instead,
     * and the caller can call show() again later.
     */
    @Override
    public void show() {
        if (!hasData()) {
            Toast.makeText(context, "数据正在加载中...", Toast.LENGTH_LONG).show();
        } else {
            restoreSelection(selectedProvinceId, selectedCityId, selectedDistrictId);
            super.show();
        }
    }
}
