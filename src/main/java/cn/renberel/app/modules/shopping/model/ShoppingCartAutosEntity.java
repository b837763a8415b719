/*
 * Parses the cart JSON into one flat list of NewShoppingCartProductItemEntity rows. parseCartAutos
 * reads the "autos" array as text and hands it to parseAutoItems. That method emits each car as a
 * TYPE_CAR row, followed right away by one TYPE_ITEM row for each of its items, so list order
 * encodes which accessories belong to which car. resultCode and message are not filled by this
 * parsing and keep their defaults.
 */
package cn.renberel.app.modules.shopping.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车订单记录
 *
 */
public class ShoppingCartAutosEntity {
    /**
     * 返回结果编号
     */
    private int resultCode;

    /**
     * 返回提示消息
     */
    private String message;

    /**
     * 车辆与配件
     */
    private List<NewShoppingCartProductItemEntity> autos;

    /**
     * Values stored in itemType by parseAutoItems: TYPE_CAR for car header rows and TYPE_ITEM for
     * their accessories.
     */
    public static final int TYPE_CAR = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_GIFT = 2;

    /**
     * Returns null when the init wrapper yields no JSON object; otherwise returns an entity whose
     * autos stay null unless "autos" produces at least one row.
     */
    public static ShoppingCartAutosEntity parseCartAutos(String json) throws JSONException {
        ShoppingCartAutosEntity entity = null;
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        if (jsonObject != null) {
            entity = new ShoppingCartAutosEntity();

            // optString returns the "autos" value as text, which parseAutoItems parses again as an
            // array; a missing or empty value skips parsing.
            if (!StringUtils.isEmpty(jsonObject.optString("autos"))) {
                List<NewShoppingCartProductItemEntity> autos = parseAutoItems(jsonObject.optString("autos"));
                if (!StringUtils.isListEmpty(autos)) {
                    entity.setAutos(autos);
                }
            }
        }

        return entity;
    }


    /**
     * Returns null, not an empty list, when the array is absent or has no elements. Example: car A
     * with two items and car B with none give [A, A-item1, A-item2, B], four rows in that order.
     */
    public static List<NewShoppingCartProductItemEntity> parseAutoItems(String json) throws JSONException {
        int size = 0;
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
        if (jsonArray != null) {
            size = jsonArray.length();
        }
        List<NewShoppingCartProductItemEntity> list = null;
        JSONArray jsonArrayItems;

        if (size > 0) {
            list = new ArrayList<NewShoppingCartProductItemEntity>();
            for (int i = 0; i < size; i++) {
                NewShoppingCartProductItemEntity entityCar = new NewShoppingCartProductItemEntity();
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                // Car rows get only the model name, sub id, year and params; their price, count
                // and key fields keep their defaults.
                entityCar.setItemType(TYPE_CAR);
                entityCar.setAutoModelName(jsonObject.optString("autoModelName"));
                entityCar.setAutoModelSubId(jsonObject.optInt("autoModelSubId"));
                entityCar.setYear(jsonObject.optInt("year"));
                entityCar.setCarParams(jsonObject.optString("carParams"));
                list.add(entityCar);


                int sizeItem = 0;
                // optJSONArray yields null when "items" is missing or is not an array, which
                // leaves sizeItem at 0 so the car row stands alone.
                jsonArrayItems = jsonObject.optJSONArray("items");
                if (jsonArrayItems != null) {
                    sizeItem = jsonArrayItems.length();
                }
                JSONObject jsonObjectItem;

                if (sizeItem > 0) {
                    for (int j = 0; j < sizeItem; j++) {
                        jsonObjectItem = jsonArrayItems.optJSONObject(j);

                        NewShoppingCartProductItemEntity entityItem = new NewShoppingCartProductItemEntity();
                        entityItem.setItemType(TYPE_ITEM);
                        // Item rows copy the parent car's sub id, year and params from the outer
                        // object, but not its model name.
                        entityItem.setAutoModelSubId(jsonObject.optInt("autoModelSubId"));
                        entityItem.setYear(jsonObject.optInt("year"));
                        entityItem.setCarParams(jsonObject.optString("carParams"));

                        entityItem.setItemKey(jsonObjectItem.optString("key"));
                        entityItem.setItemId(jsonObjectItem.optInt("itemId"));
                        entityItem.setItemName(jsonObjectItem.optString("itemName"));
                        entityItem.setItemPrice(jsonObjectItem.optString("itemPrice"));
                        entityItem.setItemPriceText(jsonObjectItem.optString("itemPriceText"));

                        entityItem.setMallSourceId(jsonObjectItem.optInt("mallSourceId"));
                        entityItem.setMallSourceType(jsonObjectItem.optInt("mallSourceType"));
                        entityItem.setRetailPrice(jsonObjectItem.optString("retailPrice"));
                        entityItem.setItemCount(jsonObjectItem.optInt("itemCount"));
                        // The JSON key is "imageSrc", while the field is imageUrl.
                        entityItem.setImageUrl(jsonObjectItem.optString("imageSrc"));

                        entityItem.setPromotionTag(jsonObjectItem.optString("promotionTag"));
                        // The "promotionText" value goes into tagText, not into promotionText.
                        entityItem.setTagText(jsonObjectItem.optString("promotionText"));
                        entityItem.setScoreText(jsonObjectItem.optString("scoreText"));
                        entityItem.setErrorCode(jsonObjectItem.optInt("errorCode"));
                        entityItem.setErrorMessage(jsonObjectItem.optString("errorMessage"));
                        entityItem.setMaxBuy(jsonObjectItem.optInt("maxBuy"));
                        // dataKind is forced to 0 for every parsed item, whatever the JSON holds.
                        entityItem.setDataKind(0);
                        entityItem.setRuleId(jsonObjectItem.optInt("ruleId"));
                        entityItem.setEditableWhenError(jsonObjectItem.optInt("editableWhenError"));
                        list.add(entityItem);
                    }
                }
            }
        }
        return list;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<NewShoppingCartProductItemEntity> getAutos() {
        return autos;
    }

    public void setAutos(List<NewShoppingCartProductItemEntity> autos) {
        this.autos = autos;
    }
}
