/*
 * Parses one JSON object with provinceList and hotCityList into a RegionEntity holding a province
 * list and a hot-city list, each in input order. When the parse succeeds, both lists are set,
 * though either may be empty.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情:地区实体类
 */
public class RegionEntity {
    private List<CityEntity> cities;
    private List<ProvinceEntity> provinces;

    public List<CityEntity> getCities() {
        return cities;
    }

    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
    }

    public List<ProvinceEntity> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvinceEntity> provinces) {
        this.provinces = provinces;
    }

    /**
     * Returns a single RegionEntity that holds both lists, not a list of regions.
     */
    public static RegionEntity parseList(String jsonStr) throws JSONException {
        List<ProvinceEntity> listProvince = new ArrayList<ProvinceEntity>();
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
        // getJSONArray throws JSONException instead of returning null when the key is missing or
        // is not an array, so provinceList and hotCityList are both required.
        JSONArray provinceArray = jsonObject.getJSONArray("provinceList");
        int provinceLength = 0;
        if (provinceArray != null)
            provinceLength = provinceArray.length();
        if (provinceLength > 0) {
            for (int i = 0; i < provinceLength; i++) {
                ProvinceEntity provinceEntity = new ProvinceEntity();
                JSONObject proviceObj = provinceArray.getJSONObject(i);
                // Every province field is read with a strict getter, so a province missing
                // alphabet, provinceId or provinceName ends the parse. alphabet is stored as the
                // province code.
                provinceEntity.setProvinceCode(proviceObj.getString("alphabet"));
                provinceEntity.setProvinceId(proviceObj.getInt("provinceId"));
                provinceEntity.setProvinceName(proviceObj.getString("provinceName"));
                listProvince.add(provinceEntity);
            }
        }

        List<CityEntity> listCity = new ArrayList<CityEntity>();
        JSONArray cityArray = jsonObject.getJSONArray("hotCityList");
        if (cityArray != null) {
            for (int i = 0; i < cityArray.length(); i++) {
                CityEntity cityEntity = new CityEntity();
                JSONObject cityObj = cityArray.getJSONObject(i);
                // Hot cities use the same strict getters and must also carry provinceId, which
                // links each city to its province.
                cityEntity.setAlphabet(cityObj.getString("alphabet"));
                cityEntity.setCityId(cityObj.getInt("cityId"));
                cityEntity.setCityName(cityObj.getString("cityName"));
                cityEntity.setProvinceId(cityObj.getInt("provinceId"));
                listCity.add(cityEntity);
            }
        }
        RegionEntity regionEntity = new RegionEntity();
        regionEntity.setCities(listCity);
        regionEntity.setProvinces(listProvince);
        return regionEntity;
    }

}
