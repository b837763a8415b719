package cn.renberel.app.databkbk.bean.shouyebean;

/**
 * <p>描述：首页banner数据</p>
 */

public class ShouYeBanner implements IShouYeData{
}
