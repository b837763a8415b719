package cn.renberel.app.databkbk.bean.shouyebean;

/**
 * <p>描述：首页标题数据</p>
 */

public class ShouYeTitle implements IShouYeData{
}
