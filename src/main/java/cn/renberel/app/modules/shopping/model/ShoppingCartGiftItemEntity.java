/*
 * Serializable gift entry holding an id, a count and a name, with parseList turning a JSON array
 * of gift objects into such entries.
 */
package cn.renberel.app.modules.shopping.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartGiftItemEntity implements Serializable {
	private static final long serialVersionUID = 1323164636418953054L;

	/**
	 * 赠送配件id
	 */
	private int itemId;


	/**
	 *数量
	 */
	private int itemCount;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * 赠送配件名称
	 */
	private String itemName;

	/**
	 * Uses the strict getters getJSONObject, getInt and getString. An element that lacks
	 * "itemCount", "itemId" or "itemName", or holds the wrong type there, throws JSONException and
	 * aborts the whole list instead of taking a default. Returns null when the array is absent or
	 * empty.
	 */
	public static List<ShoppingCartGiftItemEntity> parseList(String json) throws JSONException {
		int size = 0;
		JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
		if (jsonArray != null) {
			size = jsonArray.length();
		}
		List<ShoppingCartGiftItemEntity> list = null;
		JSONObject jsonObject;
		if (size > 0) {
			list = new ArrayList<ShoppingCartGiftItemEntity>();
			for (int i = 0; i < size; i++) {
				ShoppingCartGiftItemEntity giftItem = new ShoppingCartGiftItemEntity();
				// Elements are read in index order, so the list keeps the JSON order.
				jsonObject = jsonArray.getJSONObject(i);
				giftItem.setItemCount(jsonObject.getInt("itemCount"));
				giftItem.setItemId(jsonObject.getInt("itemId"));
				giftItem.setItemName(jsonObject.getString("itemName"));
				list.add(giftItem);
			}

		}

		return list;
	}

}
