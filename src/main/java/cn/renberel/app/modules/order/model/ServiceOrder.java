/*
 * Converts a JSON array of service orders into ServiceOrder objects, each holding autoName and
 * autoImage, one ServiceStationInfo, and a list of ServiceProjectDetail entries that in turn carry
 * ItemEntity lists. parseServiceOrders builds all three levels in one nested pass, keeping array
 * order at each level. The two nested classes only hold values.
 */
package cn.renberel.app.modules.order.model;

import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.model.ItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceOrder {
    private String autoName;
    private String autoImage;
    /**
     * Non-null after parseServiceOrders, since a station object is created for every order.
     */
    private ServiceStationInfo stationInfo;
    /**
     * Non-null after parsing; an order with an empty serviceProjectList gets an empty list.
     */
    private List<ServiceProjectDetail> projects;

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getAutoImage() {
        return autoImage;
    }

    public void setAutoImage(String autoImage) {
        this.autoImage = autoImage;
    }

    public ServiceStationInfo getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(ServiceStationInfo stationInfo) {
        this.stationInfo = stationInfo;
    }

    public List<ServiceProjectDetail> getProjects() {
        return projects;
    }

    public void setProjects(List<ServiceProjectDetail> projects) {
        this.projects = projects;
    }

    public static class ServiceProjectDetail {
        private int id;
        private String name;
        /**
         * chargeDes and chargePrice are kept as raw strings from the JSON, with no numeric
         * parsing.
         */
        private String chargeDes;
        private String chargePrice;
        /**
         * ItemEntity instances built from the project's items array; after parsing this is a list,
         * possibly empty.
         */
        private List<ItemEntity> items;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChargeDes() {
            return chargeDes;
        }

        public void setChargeDes(String chargeDes) {
            this.chargeDes = chargeDes;
        }

        public String getChargePrice() {
            return chargePrice;
        }

        public void setChargePrice(String chargePrice) {
            this.chargePrice = chargePrice;
        }

        public List<ItemEntity> getItems() {
            return items;
        }

        public void setItems(List<ItemEntity> items) {
            this.items = items;
        }
    }

    public static class ServiceStationInfo {
        private String name;
        private String shopId;
        private String address;
        private String tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * Preconditions: array must be non-null, and every entry must be an object with a
     * serviceSartionInfo object and a serviceProjectList array whose entries each carry an items
     * array, since all are dereferenced without null checks. An empty array gives an empty list.
     * Missing scalar keys become empty strings or 0 through the opt accessors.
     */
    public static List<ServiceOrder> parseServiceOrders(JSONArray array) {
        List<ServiceOrder> serviceOrders = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            ServiceOrder order = new ServiceOrder();
            JSONObject itemObject = array.optJSONObject(index);
            order.setAutoName(itemObject.optString("autoFullName"));
            order.setAutoImage(itemObject.optString("autoImage"));
            // Station keys are read with the serviceSartion spelling exactly as written here.
            JSONObject sartionObject = itemObject.optJSONObject("serviceSartionInfo");
            ServiceStationInfo station = new ServiceStationInfo();
            // When StringUtils.isEmpty reports serviceShopId empty, "0" is stored instead, so
            // shopId is never null or blank.
            station.setShopId(StringUtils.isEmpty(sartionObject.optString("serviceShopId")) ? "0" : sartionObject.optString("serviceShopId"));
            station.setName(sartionObject.optString("serviceSartionName"));
            station.setAddress(sartionObject.optString("serviceSartionAddress"));
            station.setTel(sartionObject.optString("serviceSartionTel"));
            order.setStationInfo(station);
            JSONArray projectArray = itemObject.optJSONArray("serviceProjectList");
            List<ServiceProjectDetail> projects = new ArrayList<ServiceProjectDetail>();
            for (int j = 0; j < projectArray.length(); j++) {
                ServiceProjectDetail project = new ServiceProjectDetail();
                JSONObject projectObject = projectArray.optJSONObject(j);
                project.setId(projectObject.optInt("serviceProjectId"));
                project.setName(projectObject.optString("serviceProjectName"));
                project.setChargeDes(projectObject.optString("chargeDes"));
                project.setChargePrice(projectObject.optString("chargePrice"));
                JSONArray subItemsArray = projectObject.optJSONArray("items");
                List<ItemEntity> items = new ArrayList<>();
                for (int k = 0; k < subItemsArray.length(); k++) {
                    ItemEntity item = new ItemEntity();
                    JSONObject subItemObject = subItemsArray.optJSONObject(k);
                    // The item keys go into ItemEntity setters in this pairing: itemId to category
                    // id, itemName to image source, itemPrice to subtitle, itemCount to delivery
                    // type, so code reading these items must use the matching getters.
                    item.setCategoryId(subItemObject.optInt("itemId"));
                    item.setImageSrc(subItemObject.optString("itemName"));
                    item.setSubtitle(subItemObject.optString("itemPrice"));
                    item.setDeliveryType(subItemObject.optInt("itemCount"));
                    items.add(item);
                }
                // Example: a project whose items array has two entries gets a two-element list; an
                // empty items array gives an empty, non-null list.
                project.setItems(items);
                projects.add(project);
            }
            order.setProjects(projects);
            serviceOrders.add(order);
        }
        return serviceOrders;
    }
}
