package cn.renberel.app.databkbk.bean.shouyebean;

/**
 * <p>描述：占位数据</p>
 */

public class ShouYePlaceholder implements IShouYeData{
}
