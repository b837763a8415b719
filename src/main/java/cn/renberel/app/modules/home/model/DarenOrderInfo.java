/*
 * Holds one order record and parses a JSON array of orders into a list. parseOrders copies each
 * element's flat fields, then reads two optional nested values, items and autoInfo, each fetched
 * as JSON text and parsed again. items becomes a list of each entry's imgsrc string, and autoInfo
 * supplies the vehicle model sub id, year and model text. selected is not read from the JSON, so
 * it is false on every parsed order and changes only through setSelected.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DarenOrderInfo implements Serializable {

	/**
	 * With a fixed version id, serialized orders stay readable after compatible changes such as
	 * added fields; removing or retyping a field still breaks them.
	 */
	private static final long serialVersionUID = -1805490428693385022L;
	private String createTime;
	private int orderId;
	private String orderCode;
	private String price;
	private int autoYear;
	private int autoModelSubId;
	private String autoModelText;
	private int serviceStationId;
	private String serviceStationName;
	/**
	 * Null when the order JSON has no items text, and an empty list when that text parses to an
	 * empty array, so callers can tell the two cases apart.
	 */
	private List<String> items;
	private boolean selected = false;

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getAutoModelText() {
		return autoModelText;
	}

	public void setAutoModelText(String autoModelText) {
		this.autoModelText = autoModelText;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public List<String> getItems() {
		return items;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getAutoYear() {
		return autoYear;
	}

	public void setAutoYear(int autoYear) {
		this.autoYear = autoYear;
	}

	public int getAutoModelSubId() {
		return autoModelSubId;
	}

	public void setAutoModelSubId(int autoModelSubId) {
		this.autoModelSubId = autoModelSubId;
	}

	public int getServiceStationId() {
		return serviceStationId;
	}

	public void setServiceStationId(int serviceStationId) {
		this.serviceStationId = serviceStationId;
	}

	public String getServiceStationName() {
		return serviceStationName;
	}

	public void setServiceStationName(String serviceStationName) {
		this.serviceStationName = serviceStationName;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	/**
	 * Returns an empty list, not null, when the parsed array is null or empty. The result of
	 * optJSONObject is used directly, so each element is expected to be a JSON object.
	 */
	public static List<DarenOrderInfo> parseOrders(String json)
			throws JSONException {
		JSONArray array = NBSJSONArrayInstrumentation.init(json);
		List<DarenOrderInfo> orders = new ArrayList<DarenOrderInfo>();
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				DarenOrderInfo order = new DarenOrderInfo();
				JSONObject orderObj = array.optJSONObject(i);
				order.setOrderId(orderObj.optInt("orderId"));
				order.setOrderCode(orderObj.optString("orderCode"));
				order.setCreateTime(orderObj.optString("createTime"));
				order.setPrice(orderObj.optString("price"));
				order.setServiceStationId(orderObj.optInt("serviceStationId"));
				order.setServiceStationName(orderObj
						.optString("serviceStationName"));
				List<String> orderItems = null;
				JSONObject autoObj;
				// optString returns the nested array as its JSON text, or an empty string when the
				// key is absent, and that text is parsed again just below.
				if (!StringUtils.isEmpty(orderObj.optString("items"))) {
					orderItems = new ArrayList<String>();
					JSONArray orderItemsArray = NBSJSONArrayInstrumentation.init(orderObj
							.optString("items"));
					if (orderItemsArray != null && orderItemsArray.length() > 0) {
						for (int j = 0; j < orderItemsArray.length(); j++) {
							JSONObject orderItemObj = orderItemsArray.optJSONObject(j);
							orderItems.add(orderItemObj.optString("imgsrc"));
						}
					}
				}
				order.setItems(orderItems);
				// When autoInfo is absent, autoModelSubId and autoYear stay 0 and autoModelText
				// stays null. Inside autoInfo the id and year keys start with a capital letter but
				// curModelTxt does not, and each must match exactly.
				if (!StringUtils.isEmpty(orderObj.optString("autoInfo"))) {
					autoObj = NBSJSONObjectInstrumentation.init(orderObj
							.optString("autoInfo"));
					order.setAutoModelSubId(autoObj.optInt("AutoModelSubId"));
					order.setAutoYear(autoObj.optInt("AutoYear"));
					order.setAutoModelText(autoObj.optString("curModelTxt"));
				}
				orders.add(order);
			}
		}
		return orders;
	}
}
