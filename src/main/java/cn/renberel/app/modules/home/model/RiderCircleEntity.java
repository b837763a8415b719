/*
 * Serializable bean for one vehicle entry: brand and model ids, model text, brand picture,
 * made-country type and two boolean flags, mark and hidden. It only stores what its setters are
 * given. toString lists every field except hidden and labels mark as ismark.
 */
package cn.renberel.app.modules.home.model;

import java.io.Serializable;

public class RiderCircleEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to false like any boolean field, and toString prints it under the label ismark.
	 */
	private boolean mark;
	private int autoBrandId;
	private int autoModelId;
	private int autoModelSubId;
	private String autoModelText;
	private String autoBrandPic;
	private String madeCountryType;
	/**
	 * Starts false and changes only through setHidden. toString leaves it out, so two entries that
	 * differ only here print the same.
	 */
	private boolean hidden = false;

	public boolean getMark() {
		return mark;
	}

	public void setMark(boolean mark) {
		this.mark = mark;
	}

	public int getAutoModelId() {
		return autoModelId;
	}

	public void setAutoModelId(int autoModelId) {
		this.autoModelId = autoModelId;
	}

	public int getAutoModelSubId() {
		return autoModelSubId;
	}

	public void setAutoModelSubId(int autoModelSubId) {
		this.autoModelSubId = autoModelSubId;
	}

	public String getAutoModelText() {
		return autoModelText;
	}

	public void setAutoModelText(String autoModelText) {
		this.autoModelText = autoModelText;
	}

	public String getMadeCountryType() {
		return madeCountryType;
	}

	public void setMadeCountryType(String madeCountryType) {
		this.madeCountryType = madeCountryType;
	}

	public int getAutoBrandId() {
		return autoBrandId;
	}

	public void setAutoBrandId(int autoBrandId) {
		this.autoBrandId = autoBrandId;
	}

	public String getAutoBrandPic() {
		return autoBrandPic;
	}

	public void setAutoBrandPic(String autoBrandPic) {
		this.autoBrandPic = autoBrandPic;
	}

	@Override
	public String toString() {
		return "RiderCircleEntity [ismark=" + mark + ", autoBrandId=" + autoBrandId + ", autoModelId=" + autoModelId
				+ ", autoModelSubId=" + autoModelSubId + ", autoModelText=" + autoModelText + ", autoBrandPic="
				+ autoBrandPic + ", madeCountryType=" + madeCountryType + "]";
	}

	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

}
