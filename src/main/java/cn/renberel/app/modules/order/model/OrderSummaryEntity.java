/*
 * Holds the order-list summary: per-status counts plus the orders themselves, built by
 * parseSummary from JSON object text. The counts sit in a fixed four-slot array, and the INDEX_
 * constants name the first three slots. The orders come from OrderEntity.parseOrders.
 */
package cn.renberel.app.modules.order.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummaryEntity
{
    public static final int INDEX_WAIT_PAY = 0;
    public static final int INDEX_WAIT_COMMENT = 1;
    public static final int INDEX_WAIT_DELIVERY = 2;
    
    private int totalCount;
    private int pageCount;
    /**
     * Slot 3 holds waitReceiptCount and has no named index constant.
     */
    private int[] statusCounts;
    
    public int getTotalCount()
    {
        return totalCount;
    }
    
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }
    
    public int getPageCount()
    {
        return pageCount;
    }
    
    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
    }
    
    public int[] getStatusCounts()
    {
        return statusCounts;
    }
    
    public void setStatusCounts(int[] statusCounts)
    {
        this.statusCounts = statusCounts;
    }
    
    public List<OrderEntity> getOrders()
    {
        return orders;
    }
    
    public void setOrders(List<OrderEntity> orders)
    {
        this.orders = orders;
    }
    
    private List<OrderEntity> orders;
    
    /**
     * Returns null only when the text yields no object; otherwise totalCount and pageCount stay 0
     * because parsing never sets them. The response must include an orders array, since
     * parseOrders reads its length directly.
     */
    public static OrderSummaryEntity parseSummary(String response) throws JSONException
    {
        OrderSummaryEntity entity = null;
        JSONObject obj = NBSJSONObjectInstrumentation.init(response);
        if (obj != null)
        {
            entity = new OrderSummaryEntity();
            entity.setStatusCounts(new int[] {obj.optInt("waitPayCount"), obj.optInt("waitCommentCount"),
                obj.optInt("waitDeliveryCount"), obj.optInt("waitReceiptCount")});
            List<OrderEntity> orders = OrderEntity.parseOrders(obj.optJSONArray("orders"));
            if (orders != null)
            {
                entity.setOrders(orders);
            }
        }
        return entity;
    }
}
