/*
 * Holds one row of the shopping cart list as built by ShoppingCartAutosEntity.parseAutoItems.
 * itemType tells a car header row (0) from an accessory row (1) listed under it. Accessory rows
 * also carry their car's sub id, year and params, along with price strings, counts, promotion
 * text, error fields and mall source ids read straight from the server JSON. The public checked
 * and visible flags are plain mutable state, defaulting to false and true, that list code can flip
 * without setters. Prices stay as strings, and only getRetailPriceAmount turns one into a number.
 */
package cn.renberel.app.modules.shopping.model;

import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.model.ItemEntity;

import java.util.List;

/**
 * 购物车订单记录
 *
 */
public class NewShoppingCartProductItemEntity extends ItemEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 选中项
     */
    public boolean checked = false;

    /**
     * 是否可见
     */
    public boolean visible = true;


    /**
     * 车型主键ID
     */
    private int autoModelSubId;

    /**
     * 车型生产年份
     */
    private int year;

    /**
     * 车型信息串
     */
    private String autoModelName;

    /**
     * 产品数量
     */
    private int itemCount;

    /**
     * 车参数或者用户自录入车型参数
     */
    private String carParams;

    /**
     * 产品图片链接地址
     */
    private String imageUrl;


    /**
     * Purchase limit copied from the item's "maxBuy" key; optInt leaves it 0 when the key is
     * absent.
     */
    private int maxBuy;


    /**
     * 产品促销标签
     */
    private String promotionTag;

    /**
     * 产品促销文本
     */
    private String promotionText;

    /**
     * 产品零售价
     */
    private String retailPrice;

    /**
     * 赠送配件
     */
    private List<ShoppingCartGiftItemEntity> giftItems2;

    /**
     * 购物车服务端唯一key
     */
    private String itemKey;

    /**
     * 商城来源类型
     */
    private int mallSourceType;

    /**
     * 商城来源主键
     */
    private int mallSourceId;

    public int getMaxBuy() {
        return maxBuy;
    }

    public void setMaxBuy(int maxBuy) {
        this.maxBuy = maxBuy;
    }

    /**
     * Per-item error code from the "errorCode" key, 0 when missing; the matching text is kept in
     * errorMessage.
     */
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 数据类别
     */
    private int dataKind;

    /**
     * editableWhenError is an int flag, not a boolean, read from the "editableWhenError" key; a
     * missing key gives 0.
     */
    public int getEditableWhenError() {
        return editableWhenError;
    }

    public void setEditableWhenError(int editableWhenError) {
        this.editableWhenError = editableWhenError;
    }

    /**
     * 是否在错误的时候也编辑
     */
    private int editableWhenError;

    public int getDataKind() {
        return dataKind;
    }

    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
    }

    /**
     * 0=车型，1=配件
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getAutoModelSubId() {
        return autoModelSubId;
    }

    public void setAutoModelSubId(int autoModelSubId) {
        this.autoModelSubId = autoModelSubId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getAutoModelName() {
        return autoModelName;
    }

    public void setAutoModelName(String autoModelName) {
        this.autoModelName = autoModelName;
    }

    /**
     * Quantity of this item from "itemCount"; car header rows keep 0 because the parser never sets
     * it for them.
     */
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getCarParams() {
        return carParams;
    }

    public void setCarParams(String carParams) {
        this.carParams = carParams;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Overrides the ItemEntity accessor so gifts live in this class's own giftItems2 field;
     * whatever the superclass keeps for gifts is not read or written through these two methods.
     */
    @Override
    public List<ShoppingCartGiftItemEntity> getGiftItems() {
        return giftItems2;
    }

    @Override
    public void setGiftItems(List<ShoppingCartGiftItemEntity> giftItems2) {
        this.giftItems2 = giftItems2;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public int getMallSourceType() {
        return mallSourceType;
    }

    public void setMallSourceType(int mallSourceType) {
        this.mallSourceType = mallSourceType;
    }

    public int getMallSourceId() {
        return mallSourceId;
    }

    public void setMallSourceId(int mallSourceId) {
        this.mallSourceId = mallSourceId;
    }

    /**
     * Raw price string from "itemPrice"; the display form is kept separately in itemPriceText.
     */
    private String itemPrice;

    /**
     * 价格显示文本（itemPriceText）
     */
    private String itemPriceText;

    /**
     * Filled from the item's "ruleId" key; 0 when absent.
     */
    private int ruleId;

    /**
     * Returns itemPriceText, not itemPrice, so callers showing a price get the server's
     * preformatted label rather than the raw value.
     */
    public String getDisplayPrice() {
        return itemPriceText;
    }

    public void setItemPriceText(String itemPriceText) {
        this.itemPriceText = itemPriceText;
    }

    /**
     * Same string as getRetailPrice, with no formatting added.
     */
    public String getRetailPriceText() {
        return retailPrice;
    }

    /**
     * Turns the retail price string into a double through StringUtils.parseNumber; how empty or
     * non-numeric text is handled is decided by that helper.
     */
    public double getRetailPriceAmount() {
        return StringUtils.parseNumber(retailPrice);
    }

    /**
     * Decimal string of the mall source type code; for example, 3 gives "3".
     */
    public String getMallSourceTypeText() {
        return String.valueOf(mallSourceType);
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    private String scoreText;

    public String getScoreText() {
        return scoreText;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }


    /**
     * Overrides ItemEntity's tag text with a local field. The parser fills it from the
     * "promotionText" key, so promotion wording reaches callers through getTagText, while the
     * promotionText field itself is not set by that parser.
     */
    private String tagText;

    @Override
    public String getTagText() {
        return tagText;
    }

    @Override
    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    private String shippingText;

    public String getShippingText() {
        return shippingText;
    }

    public void setShippingText(String shippingText) {
        this.shippingText = shippingText;
    }

    /**
     * 库存状态文本
     */
    private String stockText;

    public String getStockText() {
        return stockText;
    }

    public void setStockText(String stockText) {
        this.stockText = stockText;
    }


    /**
     * 规格&配件编号
     */
    private String itemName2;

    public String getItemName2() {
        return itemName2;
    }

    public void setItemName2(String itemName2) {
        this.itemName2 = itemName2;
    }


    private String sellPoint;

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    private String couponText;

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    /**
     * Fixed schema version 1 for this model, the same for every instance.
     */
    public static long getSchemaVersion() {
        return 1;
    }

}
