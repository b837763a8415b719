/*
 * Holds three name strings in public fields with matching getters and setters, so callers may use
 * either route. No value is checked, so nulls pass through unchanged.
 */
package cn.renberel.app.databkbk.bean.connectionbean;

public class ConnectionPositionBean {

    public String FName;
    public String TwoName;
    public String ThreeName;

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getTwoName() {
        return TwoName;
    }

    public void setTwoName(String twoName) {
        TwoName = twoName;
    }

    public String getThreeName() {
        return ThreeName;
    }

    public void setThreeName(String threeName) {
        ThreeName = threeName;
    }
}
