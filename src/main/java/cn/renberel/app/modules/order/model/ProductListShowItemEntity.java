/*
 * Flattens several nested JSON shapes into one display list of product rows. A row marked
 * firstInGroup also carries the header for the rows that follow it: a group title, or a logistics
 * name and delivery amount. The parse methods each read a different shape: a flat gift array,
 * groups holding an items array, gifts nested by car model, default gifts filtered by error, and
 * logistics groups holding car groups. All of them build the same row type, so a consumer tells
 * header rows apart only by checking firstInGroup.
 */
package cn.renberel.app.modules.order.model;

import cn.renberel.app.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListShowItemEntity implements Serializable
{
    /**
     * A fixed serialVersionUID keeps Java from deriving one from the class shape, so adding a
     * field does not by itself break reading earlier serialized rows.
     */
    private static final long serialVersionUID = 1L;
    
    private String imageSrc;
    private String itemName;
    private String itemPrice;
    private int itemCount;
    private int itemId;
    /**
     * Set only on the first row of a group; the other rows leave it null.
     */
    private String groupTitle;
    /**
     * True on the first row of each group, and only that row gets groupTitle or the logistics
     * fields.
     */
    private boolean firstInGroup;
    
    private String logisticsName;
    private String deliveryAmount;
    
    private String showPriceText;
    /**
     * Filled only by parseGroupedByModel; parseDefaultItems reads the same key but uses it to drop
     * rows instead.
     */
    private String errorMessage;
    
    /**
     * Set to true only by parseDefaultItems.
     */
    private boolean defaultItem; // 是否是赠品标志、
    
    public String getShowPriceText()
    {
        return showPriceText;
    }
    public void setShowPriceText(String showPriceText)
    {
        this.showPriceText = showPriceText;
    }
    public String getGroupTitle()
    {
        return groupTitle;
    }
    public void setGroupTitle(String groupTitle)
    {
        this.groupTitle = groupTitle;
    }
    public String getLogisticsName()
    {
        return logisticsName;
    }
    public void setLogisticsName(String logisticsName)
    {
        this.logisticsName = logisticsName;
    }
    public String getDeliveryAmount()
    {
        return deliveryAmount;
    }
    public void setDeliveryAmount(String deliveryAmount)
    {
        this.deliveryAmount = deliveryAmount;
    }
    public boolean isFirstInGroup()
    {
        return firstInGroup;
    }
    public void setFirstInGroup(boolean firstInGroup)
    {
        this.firstInGroup = firstInGroup;
    }
    public String getImageSrc()
    {
        return imageSrc;
    }
    public void setImageSrc(String imageSrc)
    {
        this.imageSrc = imageSrc;
    }
    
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
    public int getItemCount()
    {
        return itemCount;
    }
    public void setItemCount(int itemCount)
    {
        this.itemCount = itemCount;
    }
    public int getItemId()
    {
        return itemId;
    }
    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }
    
    public String getErrorMessage()
    {
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
    
    public boolean isDefaultItem()
    {
        return defaultItem;
    }
    public void setDefaultItem(boolean defaultItem)
    {
        this.defaultItem = defaultItem;
    }
    
    /**
     * 始终返回空列表
     */
    public static List<ProductListShowItemEntity> createEmptyList(JSONArray giftArray)
    {
        return new ArrayList<ProductListShowItemEntity>();
    }
    
    /**
     * Keeps array order and gives the gift title only to the first row, so the whole array forms a
     * single group. A null array gives an empty list, and every element must be a JSON object.
     */
    public static List<ProductListShowItemEntity> parseGiftItems(JSONArray giftArray)
    {
        List<ProductListShowItemEntity> items = new ArrayList<ProductListShowItemEntity>();
        if (giftArray != null)
        {
            for (int i = 0; i < giftArray.length(); i++)
            {
                JSONObject itemObj = giftArray.optJSONObject(i);
                ProductListShowItemEntity item = new ProductListShowItemEntity();
                if (i == 0)
                {
                    item.setGroupTitle("赠品");
                    item.setFirstInGroup(true);
                }
                item.setImageSrc(itemObj.optString("imageSrc"));
                item.setItemName(itemObj.optString("itemName"));
                item.setItemPrice(itemObj.optString("itemPrice"));
                item.setItemCount(itemObj.optInt("itemCount"));
                item.setItemId(itemObj.optInt("itemId"));
                items.add(item);
            }
        }
        return items;
    }
    
    /**
     * Each element is a group whose items array is expanded into rows, and each group's first row
     * is titled with its autoFullName. Example: groups A with 2 items, B with none and C with 1
     * item give 3 rows, titled at row 0 (A) and row 2 (C). B adds nothing because an empty or
     * absent items array produces no rows.
     */
    public static List<ProductListShowItemEntity> parseNestedItems(JSONArray giftArray)
    {
        List<ProductListShowItemEntity> items = new ArrayList<ProductListShowItemEntity>();
        if (giftArray != null)
        {
            for (int i = 0; i < giftArray.length(); i++)
            {
                JSONObject groupObj = giftArray.optJSONObject(i);
                JSONArray itemArray = groupObj.optJSONArray("items");
                if (itemArray != null)
                {
                    for (int j = 0; j < itemArray.length(); j++)
                    {
                        JSONObject itemObj = itemArray.optJSONObject(j);
                        ProductListShowItemEntity item = new ProductListShowItemEntity();
                        if (j == 0)
                        {
                            item.setGroupTitle(groupObj.optString("autoFullName"));
                            item.setFirstInGroup(true);
                        }
                        item.setImageSrc(itemObj.optString("imageSrc"));
                        item.setItemName(itemObj.optString("itemName"));
                        item.setItemPrice(itemObj.optString("itemPrice"));
                        item.setItemCount(itemObj.optInt("itemCount"));
                        item.setItemId(itemObj.optInt("itemId"));
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }
    
    /**
     * Gathers every item under a car-model key across all gift entries, so the same model
     * appearing in two gifts becomes one group. It then emits each non-empty group with its first
     * row titled by the key. Groups come out in HashMap iteration order, not input order, while
     * rows inside a group keep input order.
     */
    public static List<ProductListShowItemEntity> parseGroupedByModel(JSONArray giftArray)
    {
        List<ProductListShowItemEntity> items = new ArrayList<ProductListShowItemEntity>();
        // 按照车型分组展示
        Map<String, List<ProductListShowItemEntity>> items4Model = new HashMap<String, List<ProductListShowItemEntity>>();
        if (giftArray != null)
        {
            for (int k = 0; k < giftArray.length(); k++)
            {
                JSONObject giftObj = giftArray.optJSONObject(k);
                JSONArray carArray = giftObj.optJSONArray("autoCarArray");
                if (carArray != null)
                {
                    for (int i = 0; i < carArray.length(); i++)
                    {
                        JSONObject autoCarObj = carArray.optJSONObject(i);
                        JSONArray itemArray = autoCarObj.optJSONArray("itemArray");
                        String key;
                        // A missing or non-positive autoModelSubId puts the items in the shared
                        // no-model group. Otherwise the key joins brand, model, an optional year
                        // with its suffix, and sub-model. For brand X, model Y, Year N and
                        // sub-model Z the key is "X Y N款 Z", and without a Year it is "X Y Z".
                        if (autoCarObj.optInt("autoModelSubId") <= 0)
                        {
                            key = "" + "无车型";
                        }
                        else
                        {
                            key = autoCarObj.optString("autoBrandName") + " " + autoCarObj.optString("autoModelName") + " ";
                            if (!StringUtils.isEmpty(autoCarObj.optString("Year")))
                            {
                                key += autoCarObj.optString("Year") + "款 ";
                            }
                            key += autoCarObj.optString("autoModelSubName");
                        }
                        
                        if (!items4Model.containsKey(key))
                        {
                            // The key is registered before items are checked, so a car entry with
                            // no items still leaves an empty group in the map.
                            items4Model.put(key, new ArrayList<ProductListShowItemEntity>());
                        }
                        
                        if (itemArray != null)
                        {
                            for (int j = 0; j < itemArray.length(); j++)
                            {
                                JSONObject itemObj = itemArray.optJSONObject(j);
                                ProductListShowItemEntity item = new ProductListShowItemEntity();
                                item.setImageSrc(itemObj.optString("imageSrc"));
                                item.setItemName(itemObj.optString("itemName"));
                                // optDouble gives NaN for a missing ShowPrice, and formatPrice
                                // receives that value unchanged.
                                item.setItemPrice(StringUtils.formatPrice(Double.valueOf(itemObj.optDouble("ShowPrice"))));
                                item.setShowPriceText(itemObj.optString("ShowPriceText"));
                                item.setItemCount(itemObj.optInt("itemCount"));
                                item.setItemId(itemObj.optInt("itemId"));
                                item.setErrorMessage(itemObj.optString("ErrorMessage"));
                                List<ProductListShowItemEntity> list = items4Model.get(key);
                                list.add(item);
                            }
                        }
                    }
                }
            }
            
            // Flattening waits until all input has been read, because only then is each key's
            // group complete.
            for (String key : items4Model.keySet())
            {
                // 没有商品的车型没有可作为标题的首项
                if (items4Model.get(key).isEmpty())
                {
                    continue;
                }
                // This changes the row stored in the map, so the title lands on the same object
                // that addAll appends next.
                items4Model.get(key).get(0).setFirstInGroup(true);
                items4Model.get(key).get(0).setGroupTitle(key);
                items.addAll(items4Model.get(key));
            }
        }
        
        return items;
    }
    
    /**
     * Never returns null: a null or empty array gives an empty list. Rows whose ErrorMessage is
     * not empty are built and then dropped. The gift title goes to the first row actually kept,
     * because the check uses items.isEmpty() rather than the index. Example: if element 0 has an
     * error and element 1 does not, element 1 becomes the titled first row and the list has one
     * entry.
     */
    public static List<ProductListShowItemEntity> parseDefaultItems(JSONArray defaultItemArray)
    {
        List<ProductListShowItemEntity> items = null;
        
        if (defaultItemArray == null || defaultItemArray.length() == 0)
        {
            items = new ArrayList<ProductListShowItemEntity>();
        }
        else
        {
            items = new ArrayList<ProductListShowItemEntity>();
            
            for (int i = 0; i < defaultItemArray.length(); i++)
            {
                JSONObject defaultItemObj = defaultItemArray.optJSONObject(i);
                ProductListShowItemEntity item = new ProductListShowItemEntity();
                
                if (items.isEmpty())
                {
                    item.setGroupTitle("赠品");
                    item.setFirstInGroup(true);
                }
                item.setDefaultItem(true);
                // This array uses capitalised keys (DefaultItemImage, ItemShowName, Count, ItemId)
                // that differ from the keys in the other parse methods.
                item.setImageSrc(defaultItemObj.optString("DefaultItemImage"));
                item.setItemName(defaultItemObj.optString("ItemShowName"));
                item.setItemPrice(StringUtils.formatPrice(Double.valueOf(defaultItemObj.optDouble("ShowPrice"))));
                item.setItemCount(defaultItemObj.optInt("Count"));
                item.setItemId(defaultItemObj.optInt("ItemId"));
                
                // 只保留没有 ErrorMessage 的商品
                if (StringUtils.isEmpty(defaultItemObj.optString("ErrorMessage")))
                {
                    items.add(item);
                }
            }
        }
        return items;
    }
    
    /**
     * Returns null, not an empty list, when logisticArray is null. Rows from all car groups of one
     * logistics entry are merged into one run. Only the row at car group 0, product 0 carries
     * LogisticsName and DeliveryAmount. If car group 0 has no products, no row of that logistics
     * entry is marked as first.
     */
    public static List<ProductListShowItemEntity> parseLogisticsItems(JSONArray logisticArray)
    {
        List<ProductListShowItemEntity> products = null;
        if (logisticArray != null)
        {
            products = new ArrayList<ProductListShowItemEntity>();
            for (int i = 0; i < logisticArray.length(); i++)
            {
                JSONObject logisticsObj = logisticArray.optJSONObject(i);
                JSONArray autoCarArray = logisticsObj.optJSONArray("autoCarArray");
                if (autoCarArray != null)
                {
                    for (int j = 0; j < autoCarArray.length(); j++)
                    {
                        // 车型部分可以忽略
                        JSONObject itemGroup = autoCarArray.optJSONObject(j);
                        JSONArray productArray = itemGroup.optJSONArray("itemArray");
                        if (productArray != null)
                        {
                            for (int k = 0; k < productArray.length(); k++)
                            {
                                JSONObject productObj = productArray.optJSONObject(k);
                                ProductListShowItemEntity productItem = new ProductListShowItemEntity();
                                if (j == 0 && k == 0)
                                {
                                    // 物流组第一个，用于显示物流名称和物流费用
                                    productItem.setFirstInGroup(true);
                                    productItem.setLogisticsName(logisticsObj.optString("LogisticsName"));
                                    productItem.setDeliveryAmount(logisticsObj.optString("DeliveryAmount"));
                                }
                                productItem.setImageSrc(productObj.optString("imageSrc"));
                                productItem.setItemName(productObj.optString("itemName"));
                                productItem.setItemPrice(StringUtils.formatPrice(Double.valueOf(productObj.optDouble("ShowPrice"))));
                                productItem.setShowPriceText(productObj.optString("ShowPriceText"));
                                productItem.setItemCount(productObj.optInt("itemCount"));
                                productItem.setItemId(productObj.optInt("itemId"));
                                products.add(productItem);
                            }
                        }
                    }
                }
            }
        }
        return products;
    }
}
