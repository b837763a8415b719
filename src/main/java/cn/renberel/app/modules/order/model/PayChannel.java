/*
 * Holds one payment option's display and identity fields and parses a JSON object's payList into a
 * list of them. parseChannels fills only the name, id and bank code of each channel and sets type
 * to 2; the subtitle, icon, description, notice, hint, tip, remark, sort order, limit and fee
 * fields stay at their defaults for callers to fill or ignore.
 */
package cn.renberel.app.modules.order.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayChannel {
    private int type;
    private String subtitle;
    private String iconUrl;
    private String description;
    private String notice;
    private String hint;
    private String tip;
    private String remark;
    /**
     * Defaults to 0; nothing in this class assigns it or sorts by it.
     */
    private int sortOrder;
    private String limitDesc;
    private String feeDesc;
    private String payName;
    private int payId;
    private String payBankCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayBankCode() {
        return payBankCode;
    }

    public void setPayBankCode(String payBankCode) {
        this.payBankCode = payBankCode;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Returns null when the parsed object is null, an empty list when payList is missing or empty,
     * and otherwise one channel per payList entry in array order. The declared JSONException can
     * only come from the init call, since the opt accessors used afterwards do not throw it.
     */
    public static List<PayChannel> parseChannels(String content) throws JSONException {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(content);
        List<PayChannel> channels = null;
        if (jsonObject == null) {
            return channels;
        }
        // The list is created before the payList check, so a present object with no channels gives
        // an empty list rather than null.
        channels = new ArrayList<>();
        JSONArray payArray = jsonObject.optJSONArray("payList");
        int size = payArray == null ? 0 : payArray.length();
        if (size <= 0) {
            return channels;
        }
        for (int i = 0; i < size; i++) {
            // Each payList entry must be a JSON object; a missing payId becomes 0 and missing
            // strings become empty through the opt accessors.
            JSONObject object = payArray.optJSONObject(i);
            PayChannel channel = new PayChannel();
            channel.setType(2);
            channel.setPayName(object.optString("payName"));
            channel.setPayId(object.optInt("payId"));
            channel.setPayBankCode(object.optString("payBankCode"));
            channels.add(channel);
        }
        return channels;
    }
}
