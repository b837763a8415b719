/*
 * Parses a JSON array of article records into ExperienceArticle objects, each with an id, a title,
 * a creation time and an optional list of image URLs. listFromJson walks the array in order and
 * reads a record's image list only when its imgUrls value is non-empty.
 */
package cn.renberel.app.modules.mine.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceArticle {

    private int experArticleId;
    private String title;
    private String createTime;
    /**
     * Left null when the record has no images or an empty image array; filled only when at least
     * one URL was read.
     */
    private List<String> imgUrls;

    public int getExperArticleId() {
        return experArticleId;
    }

    public void setExperArticleId(int experArticleId) {
        this.experArticleId = experArticleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Returns null, not an empty list, when the array has no elements; a missing required key in
     * any record throws JSONException.
     */
    public static List<ExperienceArticle> listFromJson(String json) throws JSONException {
        List<ExperienceArticle> articleList= null;
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
        int count = 0;
        if (jsonArray != null) {
            count = jsonArray.length();
        }
        if (count > 0) {
            articleList = new ArrayList<>();

            for (int i = 0; i < count; ++i) {
                ExperienceArticle article = new ExperienceArticle(); //创建每一个文章对象

                JSONObject object = jsonArray.getJSONObject(i);
                // Keys are case-sensitive: ExperArticleId and Title start upper-case while
                // createTime does not, and all three are required.
                article.setExperArticleId(object.getInt("ExperArticleId"));
                article.setTitle(object.getString("Title"));
                article.setCreateTime(object.getString("createTime"));

                // The value is first read as text and tested with StringUtils.isEmpty; only if
                // that test passes is the same key read again as an array.
                if (!StringUtils.isEmpty(object.getString("imgUrls"))) {               // 若有图片
                    JSONArray jsonArray2 = object.getJSONArray("imgUrls");
                    int picCount = 0;
                    if (jsonArray2 == null) {
                        picCount = 0;
                    } else {
                        picCount = jsonArray2.length();
                    }
                    List<String> imgUrls = new ArrayList<>();

                    if (picCount > 0) {
                        for (int j = 0; j < picCount; ++j) {
                            // Each image entry is an object whose imgUrl key holds the address,
                            // e.g. [{"imgUrl":"a.jpg"}] yields the list ["a.jpg"].
                            String url = jsonArray2.getJSONObject(j).getString("imgUrl");
                            imgUrls.add(url);
                        }
                        article.setImgUrls(imgUrls);
                    }
                }
                articleList.add(article);   // 每加入一个文章
            }
        }
        return articleList;
    }
}
