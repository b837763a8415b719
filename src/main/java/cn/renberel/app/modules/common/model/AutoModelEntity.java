/*
 * Describes a car model with its id, name, sub-model id and image URLs, and parses a JSON array of
 * such models into a list in array order.
 */
package cn.renberel.app.modules.common.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoModelEntity implements Serializable {
	private static final long serialVersionUID = 5982978339263459322L;
	private int modelId;
	private String modelName;
	private int subId;
	private List<String> imageUrls;

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	/**
	 * Every field is read with opt calls, so a missing key gives 0 or an empty string. Each
	 * element's autoModelImageList becomes a list of its url strings in the same order; for
	 * example, two image objects give a two-entry list. When that array is missing or empty,
	 * imageUrls stays null rather than becoming an empty list.
	 */
	public static List<AutoModelEntity> parseList(String jsonStr) throws JSONException {
		List<AutoModelEntity> autoModels = new ArrayList<>();
		JSONArray jsonArr = NBSJSONArrayInstrumentation.init(jsonStr);
		int length = (null != jsonArr) ? jsonArr.length() : 0;

		if (length > 0) {
			for (int i = 0; i < length; i++) {
				JSONObject jsonObject = jsonArr.optJSONObject(i);
				AutoModelEntity autoModel = new AutoModelEntity();
				autoModel.setModelId(jsonObject.optInt("autoModelId"));
				autoModel.setModelName(jsonObject.optString("autoModelName"));
				autoModel.setSubId(jsonObject.optInt("autoModelSubId"));
				JSONArray imageArr = jsonObject.optJSONArray("autoModelImageList");
				int len = (null != imageArr) ? imageArr.length() : 0;
				if (len > 0) {
					List<String> autoModelImgUrls = new ArrayList<>();
					for (int j = 0; j < len; j++) {
						JSONObject jsonObj = imageArr.optJSONObject(j);
						autoModelImgUrls.add(jsonObj.optString("url"));
					}
					autoModel.setImageUrls(autoModelImgUrls);
				}
				autoModels.add(autoModel);
			}
		}
		return autoModels;
	}
}
