/*
 * Turns an upgrade-check response string into an UpgradeInfo holding the version code, download
 * URL, upgrade type and upgrade log, all kept as strings. parse builds a JSONObject from the text
 * and copies the four keys with optString, so a missing key becomes an empty string rather than
 * null.
 */
package cn.renberel.app.modules.common.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeInfo {
    private String versionCode;
    private String downUrl;
    private String upgradeType;
    private String upgradeLog;
    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getUpgradeLog() {
        return upgradeLog;
    }

    public void setUpgradeLog(String upgradeLog) {
        this.upgradeLog = upgradeLog;
    }

    /**
     * Nothing here catches JSONException, so an error raised while building the object from result
     * reaches the caller. info stays null only when the built object is null.
     */
    public static UpgradeInfo parse(String result) throws JSONException {
        JSONObject json=NBSJSONObjectInstrumentation.init(result);
        UpgradeInfo info = null;
        if (json != null) {
            info = new UpgradeInfo();
            info.setDownUrl(json.optString("downUrl"));
            info.setUpgradeLog(json.optString("upgradeLog"));
            info.setUpgradeType(json.optString("upgradeType"));
            info.setVersionCode(json.optString("versionCode"));
        }
        return info;
    }
}
