/*
 * Holds one product offered for commenting and builds a list of them from JSON array text.
 * parseItems reads the array from the response and creates one entity per element, in array order.
 * It fills id, name, image and price from the keys of the same names, then gives every item type
 * 5. Parsing never sets tags or remark, so they stay null unless their setters are called.
 */
package cn.renberel.app.modules.order.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentItemEntity implements Serializable
{
    private int itemId;
    private String itemName;
    private String itemPrice;
    private String imageSrc;
    private ArrayList<String> tags;
    private String remark;
    private int itemType;
    public String getItemName()
    {
        return itemName;
    }
    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }
    
    public String getItemPrice()
    {
        return itemPrice;
    }
    public void setItemPrice(String itemPrice)
    {
        this.itemPrice = itemPrice;
    }
    
    public String getImageSrc()
    {
        return imageSrc;
    }
    public void setImageSrc(String imageSrc)
    {
        this.imageSrc = imageSrc;
    }
    public int getItemId()
    {
        return itemId;
    }
    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }
    public ArrayList<String> getTags() {
		return tags;
	}
	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getItemType()
    {
        return itemType;
    }
    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }
    
    /**
     * Returns an empty list, never null, when the text parses to an empty array, and a
     * JSONException from bad text reaches the caller. Every element must be a JSON object, because
     * its fields are read without a null check. A missing key falls back to 0 for numbers or to
     * empty text for strings.
     */
    public static List<CommentItemEntity> parseItems(String response) throws JSONException
    {
        List<CommentItemEntity> items = new ArrayList<CommentItemEntity>();
        JSONArray itemArray = NBSJSONArrayInstrumentation.init(response);
        if (itemArray != null && itemArray.length() > 0)
        {
            for (int i = 0; i < itemArray.length(); i++)
            {
                CommentItemEntity item = new CommentItemEntity();
                JSONObject itemObj = itemArray.optJSONObject(i);
                item.setItemId(itemObj.optInt("itemId"));
                item.setItemName(itemObj.optString("itemName"));
                item.setImageSrc(itemObj.optString("imageSrc"));
                item.setItemPrice(itemObj.optString("itemPrice"));
                item.setItemType(5);
                items.add(item);
            }
        }
        return items;
    }
}
