/*
 * Holds one home-page advert: an image URL, the target it opens and its caption, each defaulting
 * to an empty string. parseList turns a JSON array of such adverts into a list of these entities,
 * one per element, in array order.
 */
package cn.renberel.app.modules.common.adapter;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广告
 *
 */
public class HomeAdImageEntity implements Serializable {

	private static final long serialVersionUID = -5109795709835970740L;

	/**
	 * 图片链接
	 */
	private String imageUrl = "";

	/**
	 * 图片打开的路径
	 */
	private String href = "";

	/**
	 * 图片文字
	 */
	private String text = "";

	/**
	 * get imageUrl
	 *
	 * @return String
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * set imageUrl
	 *
	 * @param imageUrl String
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * get imageHref
	 *
	 * @return href String
	 */
	public String getHref() {
		return href;
	}

	/**
	 * set imageHref
	 *
	 * @param href String
	 */
	public void setHref(String href) {
		this.href = href;
	}

	/**
	 * get imageText
	 *
	 * @return text String
	 */
	public String getText() {
		return text;
	}

	/**
	 * set imageText
	 *
	 * @param text String
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns null, not an empty list, when the array has no elements. Each element must have
	 * imgUrl, imgHref and imgText, since getString throws JSONException for a missing key and that
	 * aborts the whole parse.
	 */
	public static List<HomeAdImageEntity> parseList(String jsonString) throws JSONException {
		List<HomeAdImageEntity> result = null;
		JSONArray jsonArray = NBSJSONArrayInstrumentation.init(jsonString);
		int count = jsonArray == null ? 0 : jsonArray.length();
		if (count > 0) {
			result = new ArrayList<HomeAdImageEntity>();
			for (int i = 0; i < count; i++) {
				HomeAdImageEntity entity = new HomeAdImageEntity();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				entity.setImageUrl(jsonObject.getString("imgUrl"));
				entity.setHref(jsonObject.getString("imgHref"));
				entity.setText(jsonObject.getString("imgText"));
				result.add(entity);
			}
		}
		return result;
	}

}
