/*
 * Models one delivery option offered for an order and builds a list of them from a JSON array.
 * parseOptions walks the array in order and copies each object's checked flag, id, type, display
 * name and delivery amount. The result lines up one-to-one with the input, and the checked flag
 * lets the response itself preselect an option.
 */
package cn.renberel.app.modules.order.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticOptionEntity
{
    
    private int logisticId;
    private int logisticType;
    private String logisticName;
    private String realDeliveryAmount;
    /**
     * Read from the isChecked key, and stays false when that key is absent.
     */
    private boolean checked;
    
    public int getLogisticId()
    {
        return logisticId;
    }
    
    public void setLogisticId(int logisticId)
    {
        this.logisticId = logisticId;
    }
    
    public int getLogisticType()
    {
        return logisticType;
    }
    
    public void setLogisticType(int logisticType)
    {
        this.logisticType = logisticType;
    }
    
    public String getLogisticName()
    {
        return logisticName;
    }
    
    public void setLogisticName(String logisticName)
    {
        this.logisticName = logisticName;
    }
    
    public String getRealDeliveryAmount()
    {
        return realDeliveryAmount;
    }
    
    public void setRealDeliveryAmount(String realDeliveryAmount)
    {
        this.realDeliveryAmount = realDeliveryAmount;
    }
    
    public boolean isChecked()
    {
        return checked;
    }
    
    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }
    
    /**
     * The result always has the same length and order as response, so entry i of the list matches
     * element i of the array. response must not be null, and each element must be a JSON object
     * because it is cast directly.
     */
    public static List<LogisticOptionEntity> parseOptions(JSONArray response) throws JSONException
    {
        List<LogisticOptionEntity> entities = new ArrayList<LogisticOptionEntity>();
        for (int i = 0; i < response.length(); i++)
        {
            LogisticOptionEntity entity = new LogisticOptionEntity();
            JSONObject obj = (JSONObject)response.get(i);
            if (obj != null)
            {
                entity.setChecked(obj.optBoolean("isChecked"));
                entity.setLogisticId(obj.optInt("logisticId"));
                entity.setRealDeliveryAmount(obj.optString("realDeliveryAmount"));
                entity.setLogisticType(obj.optInt("logisticType"));
                entity.setLogisticName(obj.optString("logisticName"));
            }
            entities.add(entity);
        }
        return entities;
    }
    
}
