/*
 * Holds an area's id, name and a selection flag, and turns JSON arrays of {areaId, areaName}
 * objects into lists of them. parseAreaList takes JSON text while parseAreaArray takes an already
 * parsed array; both return an empty list rather than null when there is nothing to read, and
 * leave selected false. CityEntity extends this class and redirects the area accessors to its own
 * fields.
 */
package cn.renberel.app.modules.serviceshop.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Area {
	
	protected int areaId;
	
	protected String areaName;
	
	protected boolean selected;
	
	public Area() {
		super();
	}

	public Area(int areaId, String areaName) {
		super();
		this.areaId = areaId;
		this.areaName = areaName;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/** The name as lists show it: toString, so a CityEntity gives its city name. */
	public String getName() {
		return toString();
	}

	/** Same as isSelected. */
	public boolean isChecked() {
		return isSelected();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	@Override
	public String toString() {
		return areaName;
	}
	
	public static List<Area> parseAreaList(String json) throws JSONException{
        List<Area> list = new ArrayList<Area>();
        JSONArray jsonArray1 = NBSJSONArrayInstrumentation.init(json);
		// Stays 0 when the text yields no array, so the loop is skipped and the list comes back
		// empty.
		int arrayLength = 0;
		if(null != jsonArray1) {
			arrayLength = jsonArray1.length();
		}

		if(arrayLength > 0){
			for(int i = 0; i < arrayLength; i ++){
				Area model = new Area();
				JSONObject jsonObject = jsonArray1.optJSONObject(i);
				// optInt and optString give 0 and an empty string for a missing key instead of
				// throwing.
				model.setAreaId(jsonObject.optInt("areaId"));
				model.setAreaName(jsonObject.optString("areaName"));
				list.add(model);
			}
		}
		return list;
	}
	
	public static List<Area> parseAreaArray(JSONArray array){
        List<Area> list = new ArrayList<Area>();
		if(array != null && array.length() > 0){
			for(int i = 0; i < array.length(); i ++){
				JSONObject jsonObject = array.optJSONObject(i);
				Area model = new Area(jsonObject.optInt("areaId"), jsonObject.optString("areaName"));
				list.add(model);
			}
		}
		return list;
	}
}
