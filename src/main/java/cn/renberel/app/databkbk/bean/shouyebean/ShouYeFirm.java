package cn.renberel.app.databkbk.bean.shouyebean;

/**
 * <p>描述：首页主体数据</p>
 */

public class ShouYeFirm implements IShouYeData{
}
