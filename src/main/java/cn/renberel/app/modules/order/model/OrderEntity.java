/*
 * Turns a JSON array of orders into OrderEntity objects, each holding its header fields and three
 * child lists: available actions, products as home-module ItemEntity objects, and service
 * appointments. parseOrders builds the headers, actions and items itself. It hands each order's
 * serviceInfo array to ServiceAppointment.parseAppointments. OrderActionEntity is a small holder
 * for an action's id and label, and in this file only parseOrders fills it.
 */
package cn.renberel.app.modules.order.model;

import cn.renberel.app.modules.home.model.ItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderEntity
{
    private int orderId; // 订单ID
    private String orderCode;
    /**
     * Kept as text exactly as received, with no arithmetic on it here; orderAmountText holds the
     * display form supplied separately.
     */
    private String orderAmount;
    private String orderAmountText; // 金额显示
    private String orderStatusText; // 订单状态
    
    /**
     * parseOrders sets these three lists; an OrderEntity created directly keeps them null until
     * their setters are called.
     */
    private List<OrderActionEntity> actions;
    private List<ItemEntity> items;
    private List<ServiceAppointment> serviceInfos;
    
    public List<ServiceAppointment> getServiceInfos()
    {
        return serviceInfos;
    }
    
    public void setServiceInfos(List<ServiceAppointment> serviceInfos)
    {
        this.serviceInfos = serviceInfos;
    }
    
    public int getOrderId()
    {
        return orderId;
    }
    
    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }
    
    public String getOrderCode()
    {
        return orderCode;
    }
    
    public void setOrderCode(String orderCode)
    {
        this.orderCode = orderCode;
    }
    
    public String getOrderAmount()
    {
        return orderAmount;
    }
    
    public void setOrderAmount(String orderAmount)
    {
        this.orderAmount = orderAmount;
    }
    
    public String getOrderAmountText()
    {
        return orderAmountText;
    }
    
    public void setOrderAmountText(String orderAmountText)
    {
        this.orderAmountText = orderAmountText;
    }
    
    public String getOrderStatusText()
    {
        return orderStatusText;
    }
    
    public void setOrderStatusText(String orderStatusText)
    {
        this.orderStatusText = orderStatusText;
    }
    
    public List<OrderActionEntity> getActions()
    {
        return actions;
    }
    
    public void setActions(List<OrderActionEntity> actions)
    {
        this.actions = actions;
    }
    
    public List<ItemEntity> getItems()
    {
        return items;
    }
    
    public void setItems(List<ItemEntity> items)
    {
        this.items = items;
    }
    
    /**
     * Builds one OrderEntity per array element, in array order. Every order object must contain
     * both an actionList and an items array, since their lengths are read without a null check; a
     * missing scalar key just gives 0 or empty text. Example: two orders, the first with one
     * action and three items, give a list of two entities, the first having one action and three
     * items.
     */
    public static List<OrderEntity> parseOrders(JSONArray ordersResponse)
    {
        List<OrderEntity> orders = new ArrayList<OrderEntity>();
        for (int i = 0; i < ordersResponse.length(); i++)
        {
            OrderEntity orderEntity = new OrderEntity();
            JSONObject orderObj = ordersResponse.optJSONObject(i);
            orderEntity.setOrderId(orderObj.optInt("orderId"));
            orderEntity.setOrderCode(orderObj.optString("orderCode"));
            orderEntity.setOrderStatusText(orderObj.optString("orderStatusText"));
            orderEntity.setOrderAmount(orderObj.optString("orderAmount"));
            orderEntity.setOrderAmountText(orderObj.optString("orderAmountText"));
            JSONArray actionArray = orderObj.optJSONArray("actionList");
            List<OrderActionEntity> actions = new ArrayList<OrderActionEntity>();
            for (int j = 0; j < actionArray.length(); j++)
            {
                OrderActionEntity action = new OrderActionEntity();
                JSONObject actionObj = actionArray.optJSONObject(j);
                action.setActionId(actionObj.optInt("actionId"));
                action.setActionText(actionObj.optString("actionText"));
                actions.add(action);
            }
            orderEntity.setActions(actions);
            
            JSONArray itemArray = orderObj.optJSONArray("items");
            List<ItemEntity> items = new ArrayList<ItemEntity>();
            for (int j = 0; j < itemArray.length(); j++)
            {
                ItemEntity item = new ItemEntity();
                JSONObject itemObj = itemArray.optJSONObject(j);
                item.setCategoryId(itemObj.optInt("itemId"));
                item.setOriginalPrice(itemObj.optString("imageSrc"));
                item.setImageSrc(itemObj.optString("itemName"));
                item.setSubtitle(itemObj.optString("itemPrice"));
                item.setDeliveryType(itemObj.optInt("itemCount"));
                items.add(item);
            }
            orderEntity.setItems(items);
            // The raw serviceInfo array, which is null when the key is absent, is passed through,
            // and whatever parseAppointments returns is stored unchanged.
            List<ServiceAppointment> serviceInfos = ServiceAppointment.parseAppointments(orderObj.optJSONArray("serviceInfo"));
            orderEntity.setServiceInfos(serviceInfos);
            orders.add(orderEntity);
        }
        return orders;
    }
    
    /**
     * Static nested, so it can be created without an enclosing order; parseOrders fills one per
     * actionList entry with the actionId number and the actionText label.
     */
    public static class OrderActionEntity
    {
        private int actionId;
        private String actionText;
        
        public int getActionId()
        {
            return actionId;
        }
        
        public void setActionId(int actionId)
        {
            this.actionId = actionId;
        }
        
        public String getActionText()
        {
            return actionText;
        }
        
        public void setActionText(String actionText)
        {
            this.actionText = actionText;
        }
    }
}
