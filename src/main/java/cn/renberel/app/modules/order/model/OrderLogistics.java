/*
 * Turns a JSON array of packages into an OrderLogistics whose items list interleaves each package
 * row with that package's tracking entries. parseLogistics parses the text and hands the array to
 * buildItems, which sets position 0 on package rows and 1 on trace rows, the same values as
 * TYPE_PACKAGE and TYPE_TRACE. The type and status fields are never filled by this parsing.
 */
package cn.renberel.app.modules.order.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderLogistics {
    public static final int TYPE_PACKAGE = 0;
    public static final int TYPE_TRACE = 1;

    private int type;
    private String status;
    private List<ShoppingOrderLogisticItemEntity> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ShoppingOrderLogisticItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ShoppingOrderLogisticItemEntity> items) {
        this.items = items;
    }

    /**
     * Returns null only when the parsed array is null; otherwise returns an object whose items
     * stay null if buildItems produced nothing. A JSONException from parsing or from a non-object
     * entry propagates to the caller.
     */
    public static OrderLogistics parseLogistics(String content) throws JSONException {
        JSONArray array = NBSJSONArrayInstrumentation.init(content);
        OrderLogistics logistics = null;
        if (array == null) {
            return logistics;
        }
        logistics = new OrderLogistics();
        List<ShoppingOrderLogisticItemEntity> items = buildItems(array);
        if (!StringUtils.isEmpty(items)) {
            logistics.setItems(items);
        }
        return logistics;
    }

    private static List<ShoppingOrderLogisticItemEntity> buildItems(JSONArray array) throws JSONException {
        List<ShoppingOrderLogisticItemEntity> items = null;
        int size = array == null ? 0 : array.length();
        if (size <= 0) {
            return items;
        }
        items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShoppingOrderLogisticItemEntity packageItem = new ShoppingOrderLogisticItemEntity();
            JSONObject object = array.getJSONObject(i);
            // The four package keys are read with optString, so a missing key becomes an empty
            // string rather than an error.
            packageItem.setPosition(0);
            packageItem.setCompanyName(object.optString("packageName"));
            packageItem.setTrackingNo(object.optString("packageStatus"));
            packageItem.setStatus(object.optString("expressCompany"));
            packageItem.setTime(object.optString("expressCode"));
            items.add(packageItem);

            JSONArray itemArray = object.optJSONArray("breadCrumbs");
            int traceSize = itemArray == null ? 0 : itemArray.length();
            // A package without breadCrumbs still contributes its own row, just with no trace rows
            // after it.
            if (traceSize <= 0) {
                continue;
            }
            // Trace entries are added in reverse order.
            for (int j = traceSize - 1; j >= 0; j--) {
                JSONObject objj = itemArray.getJSONObject(j);
                ShoppingOrderLogisticItemEntity item = new ShoppingOrderLogisticItemEntity();
                item.setPosition(1);
                item.setAddress(objj.optString("Title"));
                item.setContact(objj.optString("Des"));
                item.setRemark(objj.optString("AcceptTime"));
                items.add(item);
            }
        }
        return items;
    }
}
