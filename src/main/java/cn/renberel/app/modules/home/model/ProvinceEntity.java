/*
 * Holds a province with its cities, and parses a JSON array of provinces, each with nested cities
 * and their areas, into a three-level tree. parseProvinces accepts two spellings of each key, a
 * capitalised one and a lower-camel one. It tries the capitalised form first and falls back to the
 * other. toString returns the province name, so the object shows as its name wherever its string
 * form is used.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.serviceshop.model.Area;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int provinceId;
	private String provinceName;
	private String provinceCode;
	private List<CityEntity> cities;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/** Same as getProvinceName. */
	public String getName() {
		return getProvinceName();
	}

	@Override
	public String toString() {
		return provinceName;
	}

	public List<CityEntity> getCities() {
		return cities;
	}

	public void setCities(List<CityEntity> cities) {
		this.cities = cities;
	}

	/**
	 * Returns null, not an empty list, when the parsed array is null or empty, so callers have to
	 * check for null.
	 */
	public static List<ProvinceEntity> parseProvinces(String response)
			throws JSONException {
		List<ProvinceEntity> provinceEntities = null;
		JSONArray array = NBSJSONArrayInstrumentation.init(response);
		if (array != null && array.length() > 0) {
			provinceEntities = new ArrayList<ProvinceEntity>();
			JSONObject jObj;
			for (int i = 0; i < array.length(); i++) {
				ProvinceEntity province = new ProvinceEntity();
				jObj = array.optJSONObject(i);
				// A capitalised id of 0 counts as absent: {ProvinceId:0, provinceId:7} gives 7,
				// while {ProvinceId:3, provinceId:7} gives 3. Names fall back the same way when
				// the capitalised name is an empty string.
				province.setProvinceId(jObj.optInt("ProvinceId") == 0 ? jObj
						.optInt("provinceId") : jObj.optInt("ProvinceId"));
				province.setProvinceName(StringUtils.isEmpty(jObj
						.optString("ProvinceName")) ? jObj
						.optString("provinceName") : jObj
						.optString("ProvinceName"));
				// An empty Citys array also falls back to cityList. AreaList below falls back only
				// when it is missing, so an empty AreaList leaves the city without areas even if
				// areaList has some.
				JSONArray jCityArr = jObj.optJSONArray("Citys");
				if (jCityArr == null || jCityArr.length() == 0) {
					jCityArr = jObj.optJSONArray("cityList");
				}
				// A province with no cities under either key keeps cities null, and a city with no
				// areas never gets setSubAreas called.
				if (jCityArr != null && jCityArr.length() > 0) {
					List<CityEntity> cities = new ArrayList<CityEntity>();
					for (int j = 0; j < jCityArr.length(); j++) {
						JSONObject jCityObj = jCityArr.optJSONObject(j);
						CityEntity city = new CityEntity();
						city.setCityId(jCityObj.optInt("CityId") == 0 ? jCityObj
								.optInt("cityId") : jCityObj
								.optInt("CityId"));
						city.setCityName(StringUtils
								.isEmpty(jCityObj.optString("CityName")) ? jCityObj
								.optString("cityName") : jCityObj
								.optString("CityName"));
						JSONArray jCityArea = jCityObj.optJSONArray("AreaList");
						if(jCityArea == null){
							jCityArea = jCityObj.optJSONArray("areaList");
						}
						if (jCityArea != null && jCityArea.length() > 0) {
							List<Area> areas = new ArrayList<Area>();
							for (int k = 0; k < jCityArea.length(); k++) {
								Area area = new Area();
								JSONObject jArea = jCityArea.optJSONObject(k);
								area.setAreaId(jArea.optInt("AreaId") == 0 ? jArea
										.optInt("areaId")
										: jArea.optInt("AreaId"));
								area.setAreaName(StringUtils
										.isEmpty(jArea.optString("AreaName")) ? jArea
										.optString("areaName") : jArea
										.optString("AreaName"));
								areas.add(area);
							}
							city.setSubAreas(areas);
						}
						cities.add(city);
					}
					province.setCities(cities);
				}
				provinceEntities.add(province);
			}
		}
		return provinceEntities;
	}
}
