/*
 * Describes a city, optionally narrowed to one district, and parses several JSON shapes into it.
 * It overrides Area's area accessors to use its own areaId2 and areaName2, and equality, hashing,
 * isLocated and getDisplayName all read those overridden values. parseCityGroups runs
 * parseProvinceCities on each nested array and marks the first and last city of each province so a
 * list can draw group boundaries.
 */
package cn.renberel.app.modules.serviceshop.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityEntity extends Area implements Serializable {
    private static final long serialVersionUID = 1L;

	private int levelId;
	
	private int cityId;
	
	private int provinceId;
	
	private String provinceName;
	
	private String cityName;
	
	private String alphabet;

	private String pinyin;

	private String nameSpell;
    
    /**
     * Backs the overridden getAreaId and setAreaId, so the inherited areaId field is not read
     * through the accessors of a CityEntity.
     */
    private int areaId2;
    
    private String areaName2;
    
    private List<Area> subAreas;
    
    /**
     * These defaults hold for every parser here except parseCityGroups, which overwrites them
     * within each province group.
     */
    private boolean firstInGroup = false;
	
	private boolean lastInGroup = true;

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAlphabet() {
		return alphabet;
	}

	public void setAlphabet(String alphabet) {
		this.alphabet = alphabet;
	}

	public List<Area> getSubAreas() {
		return subAreas;
	}

	public void setSubAreas(List<Area> subAreas) {
		this.subAreas = subAreas;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	/**
	 * 返回城市列表
	 * @param json
	 * @return 城市列表
	 * @throws JSONException
	 */
	public static List<CityEntity> parseCityList(String json) throws JSONException {
		List<CityEntity> modeList = new ArrayList<CityEntity>();
		JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				CityEntity model = new CityEntity();
				// getJSONObject, getString and getInt throw JSONException when an element or key
				// is missing, so one bad entry fails the whole list; the other parsers here use
				// opt variants that default instead.
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				model.setAlphabet(jsonObject.getString("alphabet"));
				model.setCityId(jsonObject.getInt("cityId"));
				model.setCityName(jsonObject.getString("cityName"));
				modeList.add(model);
			}
		}
		return modeList;
	}
	
	public static CityEntity parseCity(String json) throws JSONException {
		CityEntity model = null;
		JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
		if (jsonObject != null) {
			model = new CityEntity();
			// This shape uses capitalised keys (CityID, CityName, ProvinceID), unlike the
			// camel-case keys read by parseProvinceCities.
			model.setCityId(jsonObject.optInt("CityID"));
			model.setCityName(jsonObject.optString("CityName"));
			model.setProvinceId(jsonObject.optInt("ProvinceID"));
		}
		return model;
	}

	/**
	 * 获取省份城市
	 * @param array
	 * @return
	 */

	public static List<CityEntity> parseProvinceCities(JSONArray array) {
		List<CityEntity> modes = new ArrayList<CityEntity>();
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				CityEntity mode = new CityEntity();
				JSONObject json = array.optJSONObject(i);
				mode.setProvinceId(json.optInt("provinceId"));
				mode.setProvinceName(json.optString("provinceName"));
				mode.setCityId(json.optInt("cityId"));
				mode.setCityName(json.optString("cityName"));
				mode.setAlphabet(json.optString("alphabet"));
				mode.setNameSpell(json.optString("nameSpell"));
				modes.add(mode);
			}
		}
		return modes;
	}

	/**
	 * 获取城市列表，解析多个省份的城市列表
	 * @param jsonArray
	 * @return List<CityEntity>
	 */
	public static List<CityEntity> parseCityGroups(JSONArray jsonArray) {
		List<CityEntity> cityEntities = new ArrayList<>();
		if (null != jsonArray && 0 < jsonArray.length()) {
			for (int i = 0; i < jsonArray.length(); i++) {
				// A missing or non-array element yields an empty group, which adds nothing to the
				// result.
				List<CityEntity> group = CityEntity.parseProvinceCities(jsonArray.optJSONArray(i));
				// Guards the get(0) and get(size - 1) calls below, which need at least one city.
				if (!StringUtils.isEmptyList(group)) {
					group.get(0).setFirstInGroup(true);
					for (CityEntity city : group) {
						// Every flag is cleared first and then set on the final city, so a
						// one-city group ends up both first and last.
						city.setLastInGroup(false);
					}
					group.get(group.size() - 1).setLastInGroup(true);
				}
				cityEntities.addAll(group);
			}
		}
		return cityEntities;
	}
	
	@Override
	public String toString() {
		// Lists show the city name, not an area name, because Area.getName delegates here.
		return cityName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getNameSpell() {
		return nameSpell;
	}

	public void setNameSpell(String nameSpell) {
		this.nameSpell = nameSpell;
	}

	public boolean isFirstInGroup() {
		return firstInGroup;
	}

	public void setFirstInGroup(boolean firstInGroup) {
		this.firstInGroup = firstInGroup;
	}

	public boolean isLastInGroup() {
		return lastInGroup;
	}

	public void setLastInGroup(boolean lastInGroup) {
		this.lastInGroup = lastInGroup;
	}

	public boolean isLocated() {
		// Located when either a city or a district is chosen; zero or negative ids count as unset.
		return getCityId() > 0 || getAreaId() > 0;
	}

	public boolean hasArea() {
		return getAreaId() > 0;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof CityEntity) {
			CityEntity c = (CityEntity)o;
			// Two entities match on city id and district id alone, so names and province are
			// ignored.
			return getCityId() == c.getCityId() && getAreaId() == c.getAreaId();
		}
		// Area does not override equals, so any other object is compared by identity.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Uses the same two ids as equals; for example, city 5 with district 12 gives 31*5+12 =
		// 167.
		return 31 * getCityId() + getAreaId();
	}
	
	public String getDisplayName() {
		// Prefers the district name when a district id is set, else the city name; for example,
		// city 3 with district 0 shows the city name, and an entity with neither id shows an empty
		// string.
		if (isLocated()) {
			//如果选择到区级别
			if (hasArea()) {
				return getAreaName();
			} else {
				return getCityName();
			}
		}
		return "";
	}

	@Override
	public int getAreaId() {
		return areaId2;
	}

	@Override
	public void setAreaId(int areaId2) {
		this.areaId2 = areaId2;
	}

	@Override
	public String getAreaName() {
		return areaName2;
	}

	@Override
	public void setAreaName(String areaName2) {
		this.areaName2 = areaName2;
	}
	
}
