/*
 * Builds promotion entries from a JSON array that has already been parsed, one entry for each
 * element. Each entry's rule messages are joined into a single multi-line text.
 */
package cn.renberel.app.modules.home.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionEntity {
    private String labelName;
    private String message;
    private String promotionUrl;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    /**
     * Neither the array nor its elements are checked for null, so the caller must pass a non-null
     * array whose elements are all JSON objects.
     */
    public static List<PromotionEntity> parseList(JSONArray promotionList) {
        List<PromotionEntity> list = new ArrayList<PromotionEntity>();
        for (int i = 0; i < promotionList.length(); i++) {
            JSONObject jsonObject = promotionList.optJSONObject(i);
            PromotionEntity entity = new PromotionEntity();
            entity.setLabelName(jsonObject.optString("promotionLableName"));
            JSONArray ruleArray = jsonObject.optJSONArray("promotionRuleDetailList");
            // Messages are separated by newlines, with none after the last one, so rules X and Y
            // give X, a newline, then Y. When there is no rule list, the message stays empty.
            String message = "";
            if (ruleArray != null) {
                for (int k = 0; k < ruleArray.length(); k++) {
                    JSONObject detailObj = ruleArray.optJSONObject(k);
                    message += detailObj.optString("itemPromotionMessage");
                    if (k != ruleArray.length() - 1)
                        message += "\n";
                    // This runs once per rule and overwrites the previous value, so the entry
                    // keeps only the URL of the last rule.
                    entity.setPromotionUrl(detailObj.optString("itemPromotionUrl"));
                }
            }
            entity.setMessage(message);
            list.add(entity);
        }
        return list;
    }
}
