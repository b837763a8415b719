/*
 * Serializable bean for one catalogue item: identity, stock and order limits, several price and
 * label strings, a numeric price, popularity counters, rating figures and a list of gift items. It
 * has no parsing of its own. Each field is set only through its setter and returned unchanged by
 * its getter, with no validation and no derived values. Unset numeric fields default to 0, onSale
 * to false, and the strings and giftItems to null.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.modules.shopping.model.ShoppingCartGiftItemEntity;

import java.io.Serializable;
import java.util.List;

public class ItemEntity implements Serializable {
	/**
	 * With a fixed version id, old serialized items can still be read after fields are added;
	 * removing or retyping a field breaks reading them.
	 */
	private static final long serialVersionUID = 4165418682677273003L;
	private int itemId;
	private String itemName;
	private String title;
	private String brandName;
	private String modelName;
	/**
	 * stockCount, minOrderCount and maxOrderCount are stored as given: no setter checks that the
	 * minimum is at most the maximum or that either fits the stock.
	 */
	private int stockCount;
	private int minOrderCount;
	private int maxOrderCount;
	private int sortOrder;
	private int status;
	private int categoryId;
	private String imageSrc;
	private String subtitle;
	private int deliveryType;
	/**
	 * priceText, originalPrice and discountText are strings while price is a double. The class
	 * never keeps them consistent, so setting one leaves the others as they were.
	 */
	private String priceText;
	private String originalPrice;
	private String discountText;
	private boolean onSale;
	private String tagText;
	private String brandLogo;
	private String coverImage;
	private double price;
	private int payCount;
	private int commentCount;
	private int favoriteCount;
	private String specText;
	private String detailUrl;
	private String shortDesc;
	/**
	 * Kept separately from maxOrderCount; nothing in this class relates the two limits.
	 */
	private int limitCount;
	private int rank;
	/**
	 * The setter stores the caller's list itself, not a copy, so changes made through that list or
	 * through getGiftItems are seen by this item.
	 */
	private List<ShoppingCartGiftItemEntity> giftItems;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public List<ShoppingCartGiftItemEntity> getGiftItems() {
		return giftItems;
	}

	public void setGiftItems(List<ShoppingCartGiftItemEntity> giftItems) {
		this.giftItems = giftItems;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public int getStockCount() {
		return stockCount;
	}

	public void setStockCount(int stockCount) {
		this.stockCount = stockCount;
	}

	public int getMinOrderCount() {
		return minOrderCount;
	}

	public void setMinOrderCount(int minOrderCount) {
		this.minOrderCount = minOrderCount;
	}

	public int getMaxOrderCount() {
		return maxOrderCount;
	}

	public void setMaxOrderCount(int maxOrderCount) {
		this.maxOrderCount = maxOrderCount;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getImageSrc() {
		return imageSrc;
	}

	public void setImageSrc(String imageSrc) {
		this.imageSrc = imageSrc;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getPriceText() {
		return priceText;
	}

	public void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getDiscountText() {
		return discountText;
	}

	public void setDiscountText(String discountText) {
		this.discountText = discountText;
	}

	/**
	 * Uses the is prefix, unlike this class's other accessors; code that finds properties by
	 * getter name sees this one as onSale.
	 */
	public boolean isOnSale() {
		return onSale;
	}

	public void setOnSale(boolean onSale) {
		this.onSale = onSale;
	}

	public String getTagText() {
		return tagText;
	}

	public void setTagText(String tagText) {
		this.tagText = tagText;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getPayCount() {
		return payCount;
	}

	public void setPayCount(int payCount) {
		this.payCount = payCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public String getSpecText() {
		return specText;
	}

	public void setSpecText(String specText) {
		this.specText = specText;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public void setLimitCount(int limitCount) {
		this.limitCount = limitCount;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	
	
	/**
	 * Declared after the accessors but an ordinary instance field like the rest. reviewCount and
	 * commentCount are separate values and are never synchronised here.
	 */
	private int reviewCount;

	private int ratingLevel;

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public int getRatingLevel() {
		return ratingLevel;
	}

	public void setRatingLevel(int ratingLevel) {
		this.ratingLevel = ratingLevel;
	}

}
