/*
 * Public-field pair of a city string and its selection flag.
 */
package cn.renberel.app.databkbk.bean.mybean;

public class PositionBean {
    public boolean isSelect;
    public String city;

    public PositionBean(boolean isSelect, String city) {
        this.isSelect = isSelect;
        this.city = city;
    }
}
