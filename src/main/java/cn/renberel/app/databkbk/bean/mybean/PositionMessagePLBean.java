/*
 * Public-field pair of a name string and the int isSelectId, both set in the constructor.
 */
package cn.renberel.app.databkbk.bean.mybean;

public class PositionMessagePLBean {
    public int isSelectId;
    public String plName;

    public PositionMessagePLBean(int isSelectId, String plName) {
        this.isSelectId = isSelectId;
        this.plName = plName;
    }
}
