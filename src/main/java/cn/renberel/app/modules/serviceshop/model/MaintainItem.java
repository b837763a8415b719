/*
 * Turns a JSON array of maintenance types into one flat list for a grouped display: each type
 * becomes a TYPE_GROUP header immediately followed by TYPE_PROJECT rows for its projects. Headers
 * carry the type name, text and a count label that starts at zero checked, and only the first
 * header starts expanded. Every project row copies its header's maintainType, so rows can be tied
 * back to their group by that id as well as by position.
 */
package cn.renberel.app.modules.serviceshop.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintainItem {

	/**
	 * itemType takes one of these two values, which tells header rows from project rows in the
	 * flat list.
	 */
	public static final int TYPE_GROUP = 0;

	public static final int TYPE_PROJECT = 1;

	private int itemType;

	// 保养类型Id
	private int maintainType;

	// 保养类型名称
	private String maintainTypeName;

	// 保养类型文字说明
	private String textMessage;

	// 保养数量标签
	private String countLabel;

	// 已选择项目个数
	private int checkedCount = 0;

	// 服务项目id
	private int projectId;

	// 服务项目名称
	private String projectName;

	// 服务项目图片
	private String projectImage;

	// 服务项目描述
	private String projectDesc;

	// 服务项目价格
	private String priceText;

	// 服务项目配件
	private JSONArray parts;

	// 该项目是否选中
	private boolean selected;

	// 是否展开项目列表，默认不展开
	private boolean expanded = false;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getMaintainType() {
		return maintainType;
	}

	public void setMaintainType(int maintainType) {
		this.maintainType = maintainType;
	}

	public String getMaintainTypeName() {
		return maintainTypeName;
	}

	public void setMaintainTypeName(String maintainTypeName) {
		this.maintainTypeName = maintainTypeName;
	}

	public String getTextMessage() {
		return textMessage;
	}

	public void setTextMessage(String textMessage) {
		this.textMessage = textMessage;
	}

	public String getCountLabel() {
		return countLabel;
	}

	public void setCountLabel(String countLabel) {
		this.countLabel = countLabel;
	}

	public int getCheckedCount() {
		return checkedCount;
	}

	public void setCheckedCount(int checkedCount) {
		this.checkedCount = checkedCount;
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

	public String getProjectDesc() {
		return projectDesc;
	}

	public void setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
	}

	public String getPriceText() {
		return priceText;
	}

	public void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public JSONArray getParts() {
		return parts;
	}

	public void setParts(JSONArray parts) {
		this.parts = parts;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * 保养列表
	 * 
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static List<MaintainItem> parseMaintainList(String json) throws JSONException {
		// Returned empty, never null, when the text yields no array or an empty one.
		List<MaintainItem> list = new ArrayList<MaintainItem>();
		JSONArray jsonArray1 = NBSJSONArrayInstrumentation.init(json);
		if (null != jsonArray1 && 0 < jsonArray1.length()) {
			for (int i = 0; i < jsonArray1.length(); i++) {
				JSONObject jsonObject1 = jsonArray1.optJSONObject(i);
				MaintainItem group = new MaintainItem();
				group.setItemType(MaintainItem.TYPE_GROUP);
				// Only the first group is opened, so the list starts with one group's projects
				// visible.
				if (i == 0) {
					group.setExpanded(true);
				} else {
					group.setExpanded(false);
				}
				group.setMaintainType(jsonObject1.optInt("maintainType"));
				group.setMaintainTypeName(jsonObject1.optString("maintainTypeName"));
				group.setTextMessage(jsonObject1.optString("textMessage"));
				JSONArray jsonArray2 = null;
				int itemCount = 0;
				// The projects value is read as text and parsed a second time into an array; when
				// nothing is parsed, itemCount stays 0 and no project rows follow.
				if (!StringUtils.isEmpty(jsonObject1.optString("projects"))) {
					jsonArray2 = NBSJSONArrayInstrumentation.init(jsonObject1.optString("projects"));
					if (null != jsonArray2 && 0 < jsonArray2.length()) {
						itemCount = jsonArray2.length();
					}
				}
				// Keeps checkedCount consistent with the 0 in the label built next.
				group.setCheckedCount(0);
				// The label shows checked over total, starting with none checked; for example,
				// three projects give "(0/3)".
				group.setCountLabel("(" + 0 + "/" + itemCount + ")");
				// The header is added before its projects, so the rows below it belong to it.
				list.add(group);

				if ((jsonArray2 != null) && (jsonArray2.length() > 0)) {
					for (int j = 0; j < jsonArray2.length(); j++) {
						JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
						MaintainItem maintainItem = new MaintainItem();
						maintainItem.setItemType(MaintainItem.TYPE_PROJECT);
						maintainItem.setProjectId(jsonObject2.optInt("projectId"));
						// 默认都不选中
						maintainItem.setSelected(false);
						maintainItem.setProjectName(jsonObject2.optString("projectName"));
						maintainItem.setProjectImage(jsonObject2.optString("projectImage"));
						maintainItem.setProjectDesc(jsonObject2.optString("projectDesc"));
						maintainItem.setPriceText(jsonObject2.optString("priceText"));
						// Parts stay as the raw JSONArray, or null when the key is absent.
						maintainItem.setParts(jsonObject2.optJSONArray("parts"));
						// Taken from the enclosing type object, not from the project, so every row
						// in a group shares the header's id.
						maintainItem.setMaintainType(jsonObject1.optInt("maintainType"));
						list.add(maintainItem);
					}
				}
			}
		}

		return list;
	}

}
