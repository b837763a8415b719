/*
 * Holds the filter and sort settings of an item list request and writes them to a JSON string.
 * toJsonString puts every scalar field into one object, adds an extendPropertys array built from
 * the RangeEntity list, and returns the text.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestItemParamEntity implements Serializable {
	private static final long serialVersionUID = -489077133337610232L;
	private int subNavId;
	private int sortType;// 排序类型
	private int brandId;
	private int productId;
	private String tireWidth;// 轮胎宽度， 轮胎尺寸
	private String tireFlat;// 轮胎扁平比
	private String tireRim;// 轮胎轮辋
	private List<RangeEntity> extendProperties;// 扩展属性选择

	public List<RangeEntity> getExtendProperties() {
		return extendProperties;
	}

	public void setExtendProperties(List<RangeEntity> extendProperties) {
		this.extendProperties = extendProperties;
	}

	public int getSubNavId() {
		return subNavId;
	}

	public void setSubNavId(int subNavId) {
		this.subNavId = subNavId;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getTireWidth() {
		return tireWidth;
	}

	public void setTireWidth(String tireWidth) {
		this.tireWidth = tireWidth;
	}

	public String getTireFlat() {
		return tireFlat;
	}

	public void setTireFlat(String tireFlat) {
		this.tireFlat = tireFlat;
	}

	public String getTireRim() {
		return tireRim;
	}

	public void setTireRim(String tireRim) {
		this.tireRim = tireRim;
	}

	/**
	 * A null entity is replaced by a fresh one, so the output then carries 0 for the ids and
	 * sortType. On JSONException the stack trace is printed and whatever was added so far is still
	 * returned.
	 */
	public static String toJsonString(RequestItemParamEntity entity) {
		if (entity == null) {
			entity = new RequestItemParamEntity();
		}
		JSONObject obj = new JSONObject();
		JSONArray eArray = new JSONArray();
		try {
			obj.put("brandId", entity.getBrandId());
			obj.put("productId", entity.getProductId());
			obj.put("sortType", entity.getSortType());
			obj.put("subNavId", entity.getSubNavId());
			// org.json's put with a null value removes the key, so unset tire fields are left out
			// of the output rather than written as null.
			obj.put("tireFlat", entity.getTireFlat());
			obj.put("tireRim", entity.getTireRim());
			obj.put("tireWidth", entity.getTireWidth());
			if (!StringUtils.isListEmpty(entity.getExtendProperties())) {
				for (int i = 0; i < entity.getExtendProperties().size(); i++) {
					JSONObject eObj = new JSONObject();
					// Each RangeEntity serves as an id pair: getMin supplies extendPropertyId and
					// getMax supplies extendPropertyDetailId. A range with min 12 and max 30
					// becomes {extendPropertyId:12, extendPropertyDetailId:30}.
					eObj.put("extendPropertyId", entity.getExtendProperties()
							.get(i).getMin());
					eObj.put("extendPropertyDetailId", entity
							.getExtendProperties().get(i).getMax());
					eArray.put(eObj);
				}
			}
			// Written even when there are no extended properties, as an empty array.
			obj.put("extendPropertys", eArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return NBSJSONObjectInstrumentation.toString(obj);
	}
}
