/*
 * Public-field record of a month string, a double amount, a description and a selection flag, all
 * set together by the constructor.
 */
package cn.renberel.app.databkbk.bean.mybean;

public class PositionDefrayBean {
    public boolean isSelect;
    public String muonth;
    public double money;
    public String proDesc;

    public PositionDefrayBean(boolean isSelect, String muonth, double money, String proDesc) {
        this.isSelect = isSelect;
        this.muonth = muonth;
        this.money = money;
        this.proDesc = proDesc;
    }
}
