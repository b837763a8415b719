/*
 * Plain serializable holder of one extended property: an integer id, a name and its list of
 * OptionEntity choices, with no parsing or checks of its own.
 */
package cn.renberel.app.modules.home.model;

import java.io.Serializable;
import java.util.List;

public class ExtendPropertyEntity implements Serializable {

	private int id;
	private String name;
	private List<OptionEntity> options;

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

	public List<OptionEntity> getOptions() {
		return options;
	}

	public void setOptions(List<OptionEntity> options) {
		this.options = options;
	}

}
