/*
 * Converts a home-page JSON response into three lists through the static parse method, which fills
 * a new HomeData using its setters: brands with their products, extendable properties with their
 * options, and items. Each list is built only when its JSON array is present and stays null
 * otherwise. A null argument gives an instance with all three lists null. parse never touches page
 * number or page size, so both stay 0 until a caller sets them.
 */
package cn.renberel.app.modules.common.model;

import cn.renberel.app.modules.home.model.BaseEntity;
import cn.renberel.app.modules.home.model.ExtendPropertyEntity;
import cn.renberel.app.modules.home.model.GroupEntity;
import cn.renberel.app.modules.home.model.ItemEntity;
import cn.renberel.app.modules.home.model.OptionEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeData {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_NEW = 1;
    public static final int MODE_SALE = 2;
    public static final int MODE_PRICE = 3;
    public static final int MODE_HOT=6;

    private int pageNo;
    private int pageSize;

    private List<GroupEntity> brandList;
    private List<ExtendPropertyEntity> propertyList;
    private List<ItemEntity> itemList;

    public List<ItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemEntity> itemList) {
        this.itemList = itemList;
    }

    public List<GroupEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<GroupEntity> brandList) {
        this.brandList = brandList;
    }

    public List<ExtendPropertyEntity> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<ExtendPropertyEntity> propertyList) {
        this.propertyList = propertyList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static HomeData parse(JSONObject json) {
        HomeData homeData = new HomeData();
        if (json != null) {
            JSONArray brandList = json.optJSONArray("brandList");
            // Stays null when brandList is absent, so callers must treat a null brand list as no
            // data rather than as an empty list.
            List<GroupEntity> brands = null;
            if (brandList != null) {
				brands = new ArrayList<GroupEntity>();
				// 没有productList的品牌沿用上一个品牌的产品列表
				List<BaseEntity> products = null;
				for (int i = 0; i < brandList.length(); i++) {
					JSONObject o = brandList.optJSONObject(i);
					GroupEntity b = new GroupEntity();
					int brandId = o.optInt("brandId");
					String brandName = o.optString("brandName");
					// The brand id is kept through setCount and the name through setTitle, so
					// readers of GroupEntity find the id in its count.
					b.setCount(brandId);
					b.setTitle(brandName);
					JSONArray productList = o.optJSONArray("productList");
					if (productList != null) {
						products = new ArrayList<BaseEntity>();
						for (int j = 0; j < productList.length(); j++) {
							JSONObject p = productList.optJSONObject(j);
							BaseEntity be = new BaseEntity();
							be.setId(p.optInt("productId"));
							be.setName(p.optString("productName"));
							products.add(be);
						}
					}
					// A brand without productList still points at the previous brand's list, so
					// both brands share one list instance. For example, brands [A with p1, B
					// without] give B the very list A holds, while a first brand with no
					// productList gets null children.
					b.setChildren(products);
					brands.add(b);
				}
			}
            homeData.setBrandList(brands);

            JSONArray propertyList = json.optJSONArray("extendPropertyList");
            List<ExtendPropertyEntity> properties = null;
            if (propertyList != null) {
                properties = new ArrayList<ExtendPropertyEntity>();
                // 没有明细列表的属性沿用上一个属性的选项列表
                List<OptionEntity> options = null;
                for (int i = 0; i < propertyList.length(); i++) {
                    JSONObject o = propertyList.optJSONObject(i);
                    ExtendPropertyEntity p = new ExtendPropertyEntity();
                    p.setId(o.optInt("extendPropertyId"));
                    p.setName(o.optString("extendPropertyName"));
                    JSONArray optionList = o.optJSONArray(
                            "extendPropertyDetailList");
                    if (optionList != null) {
                        options = new ArrayList<OptionEntity>();
                        for (int j = 0; j < optionList.length(); j++) {
                            JSONObject detail = optionList.optJSONObject(j);
                            OptionEntity oe = new OptionEntity();
                            oe.setKind(
                                    detail.optInt("extendPropertyDetailId"));
                            oe.setLabel(
                                    detail.optString("extendPropertyDetailName"));
                            // Each option's count is the owning property's id, read again from the
                            // parent object o rather than from detail. A property that reuses an
                            // earlier option list therefore holds options stamped with the earlier
                            // property's id.
                            oe.setCount(
                                    o.optInt("extendPropertyId"));
                            options.add(oe);
                        }
                    }
                    p.setOptions(options);
                    properties.add(p);
                }
            }
            homeData.setPropertyList(properties);

            JSONArray itemList = json.optJSONArray("itemList");
            List<ItemEntity> items = null;
            if (itemList != null) {
                items = new ArrayList<ItemEntity>();
                for (int i = 0; i < itemList.length(); i++) {
                    JSONObject o = itemList.optJSONObject(i);
                    ItemEntity item = new ItemEntity();
                    // The setter receiving each key does not follow the key's name (itemId goes to
                    // categoryId, itemName to imageSrc, itemPrice to subtitle, through to
                    // maxBuyNumber into rank), so code reading these items must go by this
                    // mapping. Missing keys give 0, an empty string or false.
                    item.setCategoryId(o.optInt("itemId"));
                    item.setImageSrc(o.optString("itemName"));
                    item.setSubtitle(o.optString("itemPrice"));
                    item.setOriginalPrice(o.optString("imageSrc"));  //这里存的是图片
                    item.setOnSale(o.optBoolean("isFactoryGrade"));
                    // tagList and promotionTagList are read with optString, so any JSON array they
                    // hold arrives as its string text rather than as a parsed list.
                    item.setBrandName(o.optString("tagList"));
                    item.setModelName(o.optString("promotionTagList"));
                    item.setStockCount(o.optInt("saleCount"));
                    item.setMinOrderCount(o.optInt("reviewCount"));
                    // retailPrice is read with optInt, so a fractional price such as 12.5 is
                    // stored as 12.
                    item.setStatus(o.optInt("retailPrice"));
                    item.setMaxOrderCount(o.optInt("bargainRuleId"));
                    item.setSortOrder(o.optInt("bargainMaxBuy"));
                    item.setRank(o.optInt("maxBuyNumber"));
                    items.add(item);
                }
            }
            homeData.setItemList(items);
        }
        return homeData;
    }
}
