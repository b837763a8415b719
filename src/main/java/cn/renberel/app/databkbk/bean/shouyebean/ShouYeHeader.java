package cn.renberel.app.databkbk.bean.shouyebean;

/**
 * <p>描述：首页标题栏位数据</p>
 */

public class ShouYeHeader implements IShouYeData{
}
