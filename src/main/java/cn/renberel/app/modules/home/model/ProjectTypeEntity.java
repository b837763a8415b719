/*
 * Holds one maintenance project with its group type and part ids, and converts between a grouped
 * JSON response and a flat list of these objects. parseProjectTypes walks an array of groups, each
 * with a projects array, and makes one entity per project, copying the group's maintainType onto
 * each. toJsonArray goes the other way for output and keeps only projectId and the part ids, as
 * partItems objects. Everything else, including maintainType and checked, is dropped on output, so
 * parsing and writing are not inverses.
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

public class ProjectTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int maintainType;

	private int projectId;

	private String projectName;

	private String projectImage;

	private String projectRate;

	private String title;

	private String conclusion;

	/**
	 * An int read from the isChecked key rather than a boolean; it is 0 when the key is absent.
	 */
	private int checked;

	/**
	 * Null when the project JSON has no parts text; otherwise one entry per array element, with 0
	 * for any element that does not convert to an int.
	 */
	private List<Integer> partIds;

	public int getMaintainType() {
		return maintainType;
	}

	public void setMaintainType(int maintainType) {
		this.maintainType = maintainType;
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

	public String getConclusion() {
		return conclusion;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public List<Integer> getPartIds() {
		return partIds;
	}

	public void setPartIds(List<Integer> partIds) {
		this.partIds = partIds;
	}

	/**
	 * Returns an empty list for an empty response. Unlike the opt getters used elsewhere,
	 * getJSONObject and getJSONArray throw JSONException when a group is not an object or has no
	 * projects key, which aborts the whole parse and discards what was built so far.
	 */
	public static List<ProjectTypeEntity> parseProjectTypes(String response)
			throws JSONException {
		List<ProjectTypeEntity> projects;
		if (StringUtils.isEmpty(response)) {
			projects = new ArrayList<ProjectTypeEntity>();
		} else {
			JSONArray jpTyArr = NBSJSONArrayInstrumentation.init(response);
			projects = new ArrayList<ProjectTypeEntity>();
			if (jpTyArr != null) {
				for (int i = 0; i < jpTyArr.length(); i++) {
					JSONObject tyObj = jpTyArr.getJSONObject(i);
					JSONArray jpArr = tyObj.getJSONArray("projects");
					if (jpArr != null) {
						for (int j = 0; j < jpArr.length(); j++) {
							JSONObject jPobj = jpArr.getJSONObject(j);
							ProjectTypeEntity project = new ProjectTypeEntity();
							// A group-level value read from tyObj, so all projects in one group
							// share it. For [{maintainType:2,
							// projects:[{projectId:5},{projectId:6}]}] the result is two entities,
							// both with maintainType 2.
							project.setMaintainType(tyObj
									.optInt("maintainType"));
							project.setChecked(jPobj.optInt("isChecked"));
							project.setProjectId(jPobj.optInt("projectId"));
							project.setProjectImage(jPobj
									.optString("projectImage"));
							project.setProjectName(jPobj
									.optString("projectName"));
							project.setProjectRate(jPobj
									.optString("projectRate"));
							project.setTitle(jPobj.optString("title"));
							project.setConclusion(jPobj.optString("conclusion"));
							if (!StringUtils.isEmpty(jPobj.optString("parts"))) {
								JSONArray partArr = NBSJSONArrayInstrumentation
										.init(jPobj.optString("parts"));
								List<Integer> partIds = new ArrayList<Integer>();
								for (int k = 0; k < partArr.length(); k++) {
									partIds.add(partArr.optInt(k));
								}
								project.setPartIds(partIds);
							}
							projects.add(project);
						}
					}
				}
			}
		}
		return projects;
	}

	/**
	 * Returns an empty array when StringUtils.isListEmpty reports the list empty. For example,
	 * projectId 5 with partIds [3,4] becomes {projectId:5, partItems:[{partId:3},{partId:4}]}.
	 */
	public static JSONArray toJsonArray(List<ProjectTypeEntity> projectTypes) {
		JSONArray jpArr = new JSONArray();
		if (!StringUtils.isListEmpty(projectTypes)) {
			for (int i = 0; i < projectTypes.size(); i++) {
				JSONObject jpObj = new JSONObject();
				JSONArray partArr = new JSONArray();
				try {
					jpObj.put("projectId", projectTypes.get(i).getProjectId());
					// A project parsed without parts has null partIds and gets an empty partItems.
					// Any other exception here is caught below and that project is left out.
					List<Integer> partIds = projectTypes.get(i).getPartIds();
					for (int j = 0; partIds != null && j < partIds.size(); j++) {
						JSONObject partObj = new JSONObject();
						partObj.put("partId", partIds.get(j));
						partArr.put(partObj);
					}
					jpObj.put("partItems", partArr);
					jpArr.put(jpObj);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return jpArr;
	}
}
