/*
 * Parses a JSON array of review records into ReviewEntity objects, each carrying the reviewer's
 * avatar and name, the review text, and the id, type and title of the reviewed article.
 * listFromJson reads every key with the throwing getters, so all eight keys must be present in
 * every record.
 */
package cn.renberel.app.modules.mine.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewEntity {
    /**
     * Static, so these sort settings are shared by all code in the process rather than held per
     * review.
     */
    public static int sortType = 0;
    public static int sortOrder = 0;

    private String photoImg;    // 头像
    private String userName;    // 用户名
    private String reviewContent;   // 评论内容
    private int articleId;      // 文章id
    private int articleType;   // 文章类型
    private String articleTitle;    // 文章标题
    private String createTimeText;      // 发布时间
    /**
     * Filled from the isNew key; its accessor pair is isNew and setNew rather than a get and set
     * pair.
     */
    private boolean isNew;      // 是否是新的回复

    public String getPhotoImg() {
        return photoImg;
    }

    public void setPhotoImg(String photoImg) {
        this.photoImg = photoImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    /**
     * Unlike ExperienceArticle.listFromJson, this returns an empty list rather than null when the
     * array has no elements.
     */
    public static List<ReviewEntity> listFromJson(String json) throws JSONException {
        List<ReviewEntity> result = new ArrayList<>();
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
        int count = 0;
        if (jsonArray != null) {
            count = jsonArray.length();
        }
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
               // One record with a missing or mistyped key throws JSONException and discards all
               // the records parsed so far.
               JSONObject object = jsonArray.getJSONObject(i);
                ReviewEntity model = new ReviewEntity();

                model.setPhotoImg(object.getString("photoImg"));
                model.setUserName(object.getString("userName"));
                model.setReviewContent(object.getString("reviewContent"));
                // articleId and articleType are read as ints with getInt, and no range check is
                // applied.
                model.setArticleId(object.getInt("articleId"));
                model.setArticleType(object.getInt("articleType"));
                model.setArticleTitle(object.getString("articleTitle"));
                model.setCreateTimeText(object.getString("createTimeText"));
                model.setNew(object.getBoolean("isNew"));
                result.add(model);
           }
        }

        return result;
    }
}
