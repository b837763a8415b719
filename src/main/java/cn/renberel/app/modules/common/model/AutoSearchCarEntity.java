/*
 * Holds one search result used when picking a car. It carries a name, a data type and a value,
 * plus the related brand, its logo and the main model. It also parses a JSON array of such
 * results.
 */
package cn.renberel.app.modules.common.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 辅助-搜索添加选择车型列表实体
 */
public class AutoSearchCarEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;//名称
	private int dataType;//数据类型
	private String value; //取值
	private int brandId; //品牌Id
	private String brandName; //品牌名称
	private int mainModelId;
	private String mainModelName;
	private String brandLogo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public int getMainModelId() {
		return mainModelId;
	}

	public void setMainModelId(int mainModelId) {
		this.mainModelId = mainModelId;
	}

	public String getMainModelName() {
		return mainModelName;
	}

	public void setMainModelName(String mainModelName) {
		this.mainModelName = mainModelName;
	}

	

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	/**
	 * Reads each element into a new entity in array order, using opt calls only. A missing key
	 * gives 0 for ids and dataType and an empty string for text. The JSON keys differ from the
	 * field names: autoBrandId fills brandId, autoBrandName fills brandName, mainAutoModelId fills
	 * mainModelId, mainAutoModelName fills mainModelName and autoBrandLogo fills brandLogo. A null
	 * or empty array gives an empty list.
	 */
	public static List<AutoSearchCarEntity> parseList(String jsonStr) throws JSONException {
		List<AutoSearchCarEntity> carModels = new ArrayList<>();
		JSONArray jsonArr = NBSJSONArrayInstrumentation.init(jsonStr);
		int length = (null != jsonArr) ? jsonArr.length() : 0;
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				AutoSearchCarEntity car = new AutoSearchCarEntity();
				JSONObject jsonObj = jsonArr.optJSONObject(i);
				car.setName(jsonObj.optString("name"));
				car.setDataType(jsonObj.optInt("dataType"));
				car.setValue(jsonObj.optString("value"));
				car.setBrandId(jsonObj.optInt("autoBrandId"));
				car.setBrandName(jsonObj.optString("autoBrandName"));
				car.setMainModelId(jsonObj.optInt("mainAutoModelId"));
				car.setMainModelName(jsonObj.optString("mainAutoModelName"));
				car.setBrandLogo(jsonObj.optString("autoBrandLogo"));
				carModels.add(car);
			}
		}
		return carModels;
	}
}
