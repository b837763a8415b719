/*
 * Serializable bean with a name, photo URL, remark and integer level. The three strings start as
 * empty strings, so their getters return non-null until a setter is passed null, and level starts
 * at 0.
 */
package cn.renberel.app.modules.home.model;

import java.io.Serializable;

public class RiderCircleOtherEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name = "";
	private String photoUrl = "";
	private String remark = "";
	private int level;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
