/*
 * Flattens order JSON into one list of display rows, where each OrderLine's type marks it as a
 * header, an item (goods or service) or a total. parseOrderLines emits, for each order, a header,
 * then the item rows of all its packages, then a total; buildGiftLines emits a header followed by
 * gift rows. Among item rows, hasMore is false only on the last row of each group. name applies to
 * headers, totalPrice to totals, and the item fields to item rows.
 */
package cn.renberel.app.modules.order.model;

import cn.renberel.app.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderLine {
    /**
     * Every row the parsers create gets exactly one of these values in type.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_TOTAL = 3;

    private int type;
    private String name;
    /**
     * Defaults to true, so headers, totals and every non-final item keep true; the parsers clear
     * it only on a group's last item row.
     */
    private boolean hasMore = true;
    /**
     * Empty rather than null, so getTotalPrice on a non-total row still returns a non-null string.
     */
    private String totalPrice = "";

    private int itemId;
    private String itemName;
    private String itemPrice;
    private int itemCount;
    private String imageSrc;
    private int mallSourceId;
    private int mallSourceType;
    /**
     * True for goods read from items arrays and for gifts, false for entries read from
     * serviceItems.
     */
    private boolean isProduct = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }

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

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    /**
     * Returns null, not an empty list, when the array is null or empty. Within a package, goods
     * rows come before service rows. Example: one order whose single package has two items and one
     * service item yields header, item, item, service, total, with hasMore false only on the
     * service row.
     */
    public static List<OrderLine> parseOrderLines(JSONArray array) {
        List<OrderLine> lines = null;
        if (array == null || array.length() <= 0) {
            return lines;
        }
        lines = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            OrderLine header = new OrderLine();
            header.setType(TYPE_HEADER);
            header.setName(object.optString("autoFullName"));
            lines.add(header);
            JSONArray packageArray = object.optJSONArray("packageList");
            if (packageArray != null && packageArray.length() > 0) {
                List<OrderLine> subLines = new ArrayList<>();
                for (int j = 0; j < packageArray.length(); j++) {
                    JSONObject packageObject = packageArray.optJSONObject(j);
                    // Null packages are skipped, but order entries and item entries are
                    // dereferenced directly and must be JSON objects.
                    if (packageObject == null) continue;
                    JSONArray itemArray = packageObject.optJSONArray("items");
                    JSONArray serviceArray = packageObject.optJSONArray("serviceItems");
                    if (itemArray != null && itemArray.length() > 0) {
                        for (int k = 0; k < itemArray.length(); k++) {
                            JSONObject itemObject = itemArray.optJSONObject(k);
                            OrderLine line = new OrderLine();
                            line.setType(TYPE_ITEM);
                            line.setProduct(true);
                            line.setItemId(itemObject.optInt("itemId"));
                            line.setItemName(itemObject.optString("itemName"));
                            line.setImageSrc(itemObject.optString("imageSrc"));
                            line.setItemCount(itemObject.optInt("itemCount"));
                            line.setItemPrice(itemObject.optString("itemPrice"));
                            line.setMallSourceId(itemObject.optInt("mallSourceId"));
                            line.setMallSourceType(itemObject.optInt("mallSourceType"));
                            subLines.add(line);
                        }
                    }
                    if (serviceArray != null && serviceArray.length() > 0) {
                        for (int k = 0; k < serviceArray.length(); k++) {
                            JSONObject itemObject = serviceArray.optJSONObject(k);
                            OrderLine line = new OrderLine();
                            line.setType(TYPE_ITEM);
                            // Service rows read the serviceItem-prefixed keys and leave image and
                            // mall source at their defaults.
                            line.setProduct(false);
                            line.setItemId(itemObject.optInt("serviceItemId"));
                            line.setItemName(itemObject.optString("serviceItemName"));
                            line.setItemCount(itemObject.optInt("serviceItemCount"));
                            line.setItemPrice(itemObject.optString("serviceItemPrice"));
                            subLines.add(line);
                        }
                    }
                }
                // subLines spans every package of the order, so only the order's last item row
                // gets hasMore false, not each package's last; packages with no entries contribute
                // nothing to subLines.
                if (!StringUtils.isEmpty(subLines)) {
                    subLines.get(subLines.size() - 1).setHasMore(false);
                    lines.addAll(subLines);
                }
            }
            // A total is added for every order, even one without packages, so each header is
            // followed by a total.
            OrderLine total = new OrderLine();
            total.setType(TYPE_TOTAL);
            total.setTotalPrice(object.optString("totalPrice"));
            lines.add(total);
        }
        return lines;
    }

    /**
     * Always returns a list starting with a fixed-name header; a null array yields only that
     * header. Example: three gifts give header, gift, gift, gift with hasMore true, true, false.
     * No total row is added.
     */
    public static List<OrderLine> buildGiftLines(JSONArray array) {
        List<OrderLine> lines = new ArrayList<>();
        OrderLine header = new OrderLine();
        header.setType(OrderLine.TYPE_HEADER);
        header.setName("赠品");
        lines.add(header);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                OrderLine line = new OrderLine();
                line.setType(OrderLine.TYPE_ITEM);
                line.setProduct(true);
                line.setImageSrc(object.optString("imageSrc"));
                line.setItemName(object.optString("itemName"));
                line.setItemPrice(object.optString("itemPrice"));
                line.setItemCount(object.optInt("itemCount"));
                line.setItemId(object.optInt("itemId"));
                if (i == array.length() - 1) {
                    line.setHasMore(false);
                } else {
                    line.setHasMore(true);
                }
                lines.add(line);
            }
        }
        return lines;
    }

    public int getMallSourceId() {
        return mallSourceId;
    }

    public void setMallSourceId(int mallSourceId) {
        this.mallSourceId = mallSourceId;
    }

    public int getMallSourceType() {
        return mallSourceType;
    }

    public void setMallSourceType(int mallSourceType) {
        this.mallSourceType = mallSourceType;
    }
}
