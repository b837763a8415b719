/*
 * Holds one favourited item and parses a JSON array of favourites into a list. parseFavorites
 * copies each element's fields with the org.json opt getters, so a missing key leaves 0, false or
 * an empty string. checked is not read from the JSON, so every parsed entry has it false until
 * setChecked is called.
 */
package cn.renberel.app.modules.home.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int itemId;
	private String imageSrc;
	private String itemName;
	private String itemPrice;
	private boolean factoryGrade;
	private boolean checked = false;
	private int onshelfStatus;
	/**
	 * Static, so one value is shared by every instance, and Java serialization does not write it.
	 * Nothing in this class reads or changes it after this initializer.
	 */
	public static boolean enabled = false;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getImageSrc() {
		return imageSrc;
	}

	public void setImageSrc(String imageSrc) {
		this.imageSrc = imageSrc;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public boolean getFactoryGrade() {
		return factoryGrade;
	}

	public void setFactoryGrade(boolean factoryGrade) {
		this.factoryGrade = factoryGrade;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}
	
	

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	

	public int getOnshelfStatus() {
		return onshelfStatus;
	}

	public void setOnshelfStatus(int onshelfStatus) {
		this.onshelfStatus = onshelfStatus;
	}

	/**
	 * Returns an empty list, not null, for a null or empty parsed array. The JSON key
	 * isFactoryGrade feeds the factoryGrade field, and onshelfStatus is kept as a raw int.
	 */
	public static List<FavoriteEntity> parseFavorites(String json)
			throws JSONException {
		List<FavoriteEntity> favorites = new ArrayList<FavoriteEntity>();
		JSONArray array = NBSJSONArrayInstrumentation.init(json);
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				FavoriteEntity favorite = new FavoriteEntity();
				favorite.setItemId(obj.optInt("itemId"));
				favorite.setImageSrc(obj.optString("imageSrc"));
				favorite.setItemName(obj.optString("itemName"));
				favorite.setItemPrice(obj.optString("itemPrice"));
				favorite.setFactoryGrade(obj.optBoolean("isFactoryGrade"));
				favorite.setOnshelfStatus(obj.optInt("onshelfStatus"));
				favorites.add(favorite);
			}
		}
		return favorites;
	}
}
