package cn.renberel.app.databkbk.bean.shouyebean;

import java.io.Serializable;

/**
 * <p>描述：首页数据接口</p>
 */

public interface IShouYeData extends Serializable {
}
