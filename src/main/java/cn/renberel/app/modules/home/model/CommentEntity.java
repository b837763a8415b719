/*
 * Holds one product review and turns a JSON array of reviews into a list of these objects.
 * parseComments reads each array element's scalar fields with the org.json opt getters, so a
 * missing key gives an empty string or 0. It then builds two image lists from a nested images
 * array, one of imgUrl values and one of originalImgUrl values. Both lists are filled in the same
 * loop, so index i in one matches index i in the other.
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

public class CommentEntity implements Serializable {

	private String userPhoto;

	private String userName;

	private String reviewTime;

	private int itemMark;

	private String content;

	/**
	 * Both lists stay null when a review has no images text; otherwise they have the same length
	 * and line up entry for entry.
	 */
	private ArrayList<String> imageUrls;
	private ArrayList<String> originalImageUrls;
	
	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getReviewTime() {
		return reviewTime;
	}

	public void setReviewTime(String reviewTime) {
		this.reviewTime = reviewTime;
	}

	public int getItemMark() {
		return itemMark;
	}

	public void setItemMark(int itemMark) {
		this.itemMark = itemMark;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}
	
	

	public ArrayList<String> getOriginalImageUrls() {
		return originalImageUrls;
	}

	public void setOriginalImageUrls(ArrayList<String> originalImageUrls) {
		this.originalImageUrls = originalImageUrls;
	}

	/**
	 * Returns an empty list, not null, when the parsed array is null or has no elements.
	 */
	public static List<CommentEntity> parseComments(String json)
			throws JSONException {
		List<CommentEntity> comments = new ArrayList<CommentEntity>();
		JSONArray array = NBSJSONArrayInstrumentation.init(json);
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				CommentEntity comment = new CommentEntity();
				JSONObject obj = array.optJSONObject(i);
				comment.setUserPhoto(obj.optString("userPhoto"));
				comment.setUserName(obj.optString("userName"));
				// The key is read exactly as spelled here, reviewdTime, and must match the
				// server's key.
				comment.setReviewTime(obj.optString("reviewdTime"));
				comment.setItemMark(obj.optInt("itemMark"));
				comment.setContent(obj.optString("content"));
				// optString hands back the nested images array as its JSON text, which is parsed
				// again on the next lines; an absent key gives an empty string, which skips this
				// block.
				if (!StringUtils.isEmpty(obj.optString("images"))) {
					ArrayList<String> urlList = new ArrayList<String>();
					ArrayList<String> originalList = new ArrayList<String>();
					JSONArray imgsarray = NBSJSONArrayInstrumentation.init(obj.optString("images"));
					for (int j = 0; j < imgsarray.length(); j++) {
						JSONObject imgobj = imgsarray.optJSONObject(j);
						urlList.add(imgobj.optString("imgUrl"));
						originalList.add(imgobj.optString("originalImgUrl"));
					}
					comment.setImageUrls(urlList);
					comment.setOriginalImageUrls(originalList);
				}
				comments.add(comment);
			}
		}
		return comments;
	}
}
