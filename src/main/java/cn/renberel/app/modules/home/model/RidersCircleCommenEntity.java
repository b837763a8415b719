/*
 * Parses a JSON array of rider-circle article summaries into serializable entities, one for each
 * element, in input order. Each article's images arrive as a nested array of objects. That array
 * is read by taking the imgUrls value as text and parsing it a second time.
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
 * 详情：骑手圈评论的实体
 */


public class RidersCircleCommenEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Read from isMarrow as an integer flag, not a boolean.
     */
    private int marrow;//是否精华
    private int articleId;
    private String title;//标题
    private String autoInfos;//有关车型信息
    private String articleContent;//文章内容
    /**
     * parseList leaves this null, not an empty list, when an article has no images.
     */
    private List<String> imgUrls;//文章图片集合。若没有图片则为空
    private String userName;//用户名
    private String createTimeText;//发表时间
    private int commentNum;//评论数

    public int getMarrow() {
        return marrow;
    }

    public void setMarrow(int marrow) {
        this.marrow = marrow;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAutoInfos() {
        return autoInfos;
    }

    public void setAutoInfos(String autoInfos) {
        this.autoInfos = autoInfos;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * 骑手圈评论列表的json解析
     */
    public static List<RidersCircleCommenEntity> parseList(String jsonStr) throws JSONException {
        // Returns an empty list, not null, when the parsed array is null or empty.
        List<RidersCircleCommenEntity> list = new ArrayList<RidersCircleCommenEntity>();
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(jsonStr);
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                RidersCircleCommenEntity riderCommonEntity = new RidersCircleCommenEntity();
                // The result is used without a null check, so every element must be a JSON object.
                JSONObject js = jsonArray.optJSONObject(i);
                riderCommonEntity.setArticleId(js.optInt("articleId"));
                riderCommonEntity.setMarrow(js.optInt("isMarrow"));
                riderCommonEntity.setTitle(js.optString("title"));
                riderCommonEntity.setAutoInfos(js.optString("autoInfos"));
                riderCommonEntity.setArticleContent(js.optString("articleContent"));
                // optString returns the nested imgUrls array as its JSON text, which is then
                // parsed again. An absent key gives an empty string, and the whole block is
                // skipped.
                if (!StringUtils.isEmpty(js.optString("imgUrls"))) {
                    JSONArray imgJsonArray = NBSJSONArrayInstrumentation.init(js.optString("imgUrls"));
                    if (imgJsonArray != null && imgJsonArray.length() > 0) {
                        List<String> listPic = new ArrayList<String>();
                        for (int imgI = 0; imgI < imgJsonArray.length(); imgI++) {
                            // Each image entry must be an object; an entry without imgUrl adds an
                            // empty string to the list.
                            listPic.add(imgJsonArray.optJSONObject(imgI).optString("imgUrl"));
                        }
                        // The list is set only when it has at least one entry, so imgUrls stays
                        // null for an article with no images.
                        riderCommonEntity.setImgUrls(listPic);
                    }
                }
                // Missing fields fall back to an empty string or 0, as the opt getters do.
                riderCommonEntity.setUserName(js.optString("userName"));
                riderCommonEntity.setCreateTimeText(js.optString("createTimeText"));
                riderCommonEntity.setCommentNum(js.optInt("commentNum"));
                list.add(riderCommonEntity);
            }
        }
        return list;
    }
}
