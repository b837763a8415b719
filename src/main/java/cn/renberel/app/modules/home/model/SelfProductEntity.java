/*
 * Flattens a nested product-configuration response into one list of rows. Project rows of
 * PROJECT_TYPE are followed by the item rows of ITEM_TYPE that belong to them, and each item
 * carries its project's id. Items are expanded only for projects marked isChecked 1 that have no
 * needAutoParam entries; every other project appears alone. The static helpers then scan such a
 * list: selectedProjectIds and checkedProjectIds collect project ids by the selected flag or by
 * the checked value, and toItemJsonArray turns the item rows back into an array of item ids and
 * counts.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：产品型号
 */
public class SelfProductEntity implements Serializable {
    /**
     * Values for type; every row that parseList builds gets one of them, and each helper method
     * filters on them.
     */
    public static final int PROJECT_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    private static final long serialVersionUID = 1L;
    private int type;//两种类型，0：项目，1:品项
    private int projectId;//项目ID
    private String projectName;//项目名字
    private String projectImage;//项目图片
    private String matchMessage;//自动搭配提示
    /**
     * Filled from the project's parts array of plain integers; stays null when that array is
     * absent or empty.
     */
    private List<Integer> parts;//项目的部位
    /**
     * Filled from the partId values in needAutoParam. When it is set, parseList emits the project
     * row without its items.
     */
    private List<Integer> autoParams;//搭配品项的部位
    private String projectRate;//项目规格
    private String title;//项目标题备注
    private int checked;//是否配置品项项目,0:否 1:是

    /*品项详情*/
    private int partId;//品项配件ID
    private String itemImage;//品项图标
    private String itemName;//品项名字
    private int itemNumber;//品项数量
    private String itemPrice;//品项单价
    private int itemId;//品项ID
    private int maxBuyNumber;//单次最大可购买数量
    /**
     * upgrade and rollback hold the item's isUpgrade and isRollback values as integers, which are
     * 0 when absent.
     */
    private int upgrade;
    private int rollback;
    /**
     * Set from upgradeText on item rows only; project rows leave it null.
     */
    private String upgradeText;

    /**
     * factoryGrade, priceTags and warnMessage are read only for item rows; project rows keep false
     * or null.
     */
    private boolean factoryGrade;//是否是原厂原配产品
    private String priceTags;//产品售价的角标
    private String warnMessage;//警示信息

    public int getRollback() {
        return rollback;
    }

    public void setRollback(int rollback) {
        this.rollback = rollback;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public String getUpgradeText() {
        return upgradeText;
    }

    public void setUpgradeText(String upgradeText) {
        this.upgradeText = upgradeText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(String projectImage) {
        this.projectImage = projectImage;
    }

    public String getMatchMessage() {
        return matchMessage;
    }

    public void setMatchMessage(String matchMessage) {
        this.matchMessage = matchMessage;
    }

    public String getProjectRate() {
        return projectRate;
    }

    public void setProjectRate(String projectRate) {
        this.projectRate = projectRate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public List<Integer> getParts() {
        return parts;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setParts(List<Integer> parts) {
        this.parts = parts;
    }

    public List<Integer> getAutoParams() {
        return autoParams;
    }

    public void setAutoParams(List<Integer> autoParams) {
        this.autoParams = autoParams;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getMaxBuyNumber() {
        return maxBuyNumber;
    }

    public void setMaxBuyNumber(int maxBuyNumber) {
        this.maxBuyNumber = maxBuyNumber;
    }

    /**
     * 产品JSON解析
     */
    public static List<SelfProductEntity> parseList(String jsonStr)
            throws JSONException {
        // The result is never null; a null or empty top-level array gives an empty list. For
        // example, project {projectId 7, isChecked 1, items [i1, i2]} gives rows P7, i1, i2, and
        // both items get projectId 7. The same project with isChecked 0 gives only P7.
        List<SelfProductEntity> list = new ArrayList<SelfProductEntity>();
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(jsonStr);
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, which ends the
                // whole parse.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // projects is read as text and parsed again, because optString returns a nested
                // array's JSON text. An absent key gives an empty string, and the element is
                // skipped.
                if (!StringUtils.isEmpty(jsonObject.optString("projects"))) {//项目信息
                    JSONArray projectArray = NBSJSONArrayInstrumentation.init(jsonObject.optString("projects"));
                    if (projectArray != null && projectArray.length() > 0) {
                        for (int j = 0; j < projectArray.length(); j++) {
                            JSONObject projectObj = projectArray.optJSONObject(j);
                            SelfProductEntity projectEntity = new SelfProductEntity();
                            projectEntity.setType(PROJECT_TYPE);
                            int projectId = projectObj.optInt("projectId");
                            projectEntity.setProjectId(projectId);
                            projectEntity.setProjectName(projectObj.optString("projectName"));
                            projectEntity.setProjectImage(projectObj.optString("projectImage"));
                            projectEntity.setMatchMessage(projectObj.optString("matchMessage"));
                            projectEntity.setProjectRate(projectObj.optString("projectRate"));
                            projectEntity.setChecked(projectObj.optInt("isChecked"));
                            projectEntity.setTitle(projectObj.optString("title"));

                            // parts is set only when the array has at least one entry; otherwise
                            // the list built before the check is not used.
                            if (!StringUtils.isEmpty(projectObj.optString("parts"))) {
                                JSONArray partArray = NBSJSONArrayInstrumentation.init(projectObj.optString("parts"));
                                List<Integer> listPartId = new ArrayList<Integer>();
                                if (partArray != null && partArray.length() > 0) {
                                    for (int x = 0; x < partArray.length(); x++) {
                                        // getInt throws JSONException when an entry is not a
                                        // number, so parts must hold plain integers.
                                        listPartId.add(partArray.getInt(x));
                                    }
                                    projectEntity.setParts(listPartId);
                                }
                            }

                            // Any isChecked other than 1, including a missing key read as 0, adds
                            // the project alone with no item rows.
                            if (projectObj.optInt("isChecked") != 1) {
                                list.add(projectEntity);
                            } else {
                                // needAutoParam takes precedence. A non-empty array gives the
                                // project row its auto part ids, and continue then skips the
                                // project's items entirely.
                                if (!StringUtils.isEmpty(projectObj.optString("needAutoParam"))) {
                                    JSONArray partArray = NBSJSONArrayInstrumentation.init(projectObj.optString("needAutoParam"));
                                    if (partArray != null && partArray.length() > 0) {
                                        List<Integer> listPartId = new ArrayList<Integer>();
                                        for (int z = 0; z < partArray.length(); z++) {
                                            JSONObject partId = partArray.optJSONObject(z);
                                            listPartId.add(partId.optInt("partId"));
                                        }
                                        projectEntity.setAutoParams(listPartId);
                                        list.add(projectEntity);
                                        continue;
                                    }
                                }
                                // Reached when needAutoParam is absent or empty. The project row
                                // is added before its items so that the items follow their project
                                // in the list.
                                list.add(projectEntity);
                                if (!StringUtils.isEmpty(projectObj.optString("items"))) {//品项信息
                                    JSONArray itemArray = NBSJSONArrayInstrumentation.init(projectObj.optString("items"));
                                    // The parsed items array is used without a null check, so a
                                    // non-empty items value must be a JSON array.
                                    for (int k = 0; k < itemArray.length(); k++) {
                                        JSONObject itemObj = itemArray.optJSONObject(k);
                                        SelfProductEntity itemEntity = new SelfProductEntity();
                                        itemEntity.setType(ITEM_TYPE);
                                        itemEntity.setMaxBuyNumber(itemObj.optInt("maxBuyNumber"));
                                        itemEntity.setItemName(itemObj.optString("itemName"));
                                        itemEntity.setItemNumber(itemObj.optInt("itemNumber"));
                                        itemEntity.setItemPrice(itemObj.optString("itemPrice"));
                                        itemEntity.setItemId(itemObj.optInt("itemId"));
                                        itemEntity.setPartId(itemObj.optInt("partId"));
                                        // Each item takes the enclosing project's id, which
                                        // toItemJsonArray later writes out as mProjectId.
                                        itemEntity.setProjectId(projectId);
                                        itemEntity.setItemImage(itemObj.optString("itemImage"));
                                        itemEntity.setUpgrade(itemObj.optInt("isUpgrade"));
                                        itemEntity.setRollback(itemObj.optInt("isRollback"));

                                        itemEntity.setFactoryGrade(itemObj.optBoolean("isFactoryGrade"));
                                        itemEntity.setPriceTags(itemObj.optString("priceTags"));
                                        itemEntity.setUpgradeText(itemObj.optString("upgradeText"));
                                        itemEntity.setWarnMessage(itemObj.optString("warnMessage"));
                                        list.add(itemEntity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取已选中项目的项目ID
     */
    public static List<Integer> selectedProjectIds(List<SelfProductEntity> list) {
        // Collects, in list order, the ids of project rows whose public selected flag is true;
        // item rows are skipped even when they are selected.
        List<Integer> projectids = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == PROJECT_TYPE && list.get(i).selected) {
                projectids.add(list.get(i).getProjectId());
            }
        }
        return projectids;
    }

    /**
     * 获取已经进行配置品项的项目ID
     */
    public static List<Integer> checkedProjectIds(List<SelfProductEntity> list) {
        // Works like selectedProjectIds but keys on checked == 1, the value parseList copied from
        // isChecked. It therefore reports the projects the response marked as configured, whether
        // or not they are selected.
        List<Integer> projectids = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == PROJECT_TYPE && list.get(i).getChecked() == 1) {
                projectids.add(list.get(i).getProjectId());
            }
        }
        return projectids;
    }

    /**
     * Public selection state that selectedProjectIds reads directly; parseList never sets it, so
     * every parsed row starts unselected.
     */
    public boolean selected = false;

    /**
     * 获取品项及其数量的JSON数组
     */
    public static JSONArray toItemJsonArray(final List<SelfProductEntity> list) {
        // Builds one object per item row, in list order. An item with itemId 12 and itemNumber 2
        // under project 7 becomes an object with itemId 12, itemCount 2 and mProjectId 7, plus the
        // fixed key entry. Project rows add nothing.
        JSONArray count = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == ITEM_TYPE) {
                    JSONObject item = new JSONObject();
                    item.put("key", "");
                    item.put("itemId", list.get(i).getItemId());
                    item.put("itemCount", list.get(i).getItemNumber());
                    item.put("mProjectId", list.get(i).getProjectId());
                    count.put(item);
                }
            }
        } catch (Exception e) {
            // The exception is printed and the array built so far is returned, so a caller may get
            // a partial array rather than an error.
            e.printStackTrace();
        }
        return count;
    }


    public String getWarnMessage() {
        return warnMessage;
    }

    public void setWarnMessage(String warnMessage) {
        this.warnMessage = warnMessage;
    }

    public boolean isFactoryGrade() {
        return factoryGrade;
    }

    public void setFactoryGrade(boolean factoryGrade) {
        this.factoryGrade = factoryGrade;
    }

    public String getPriceTags() {
        return priceTags;
    }

    public void setPriceTags(String priceTags) {
        this.priceTags = priceTags;
    }
}
