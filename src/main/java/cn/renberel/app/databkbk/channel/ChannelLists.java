/*
 * Holds four fixed lists of ChannelExpert entries, filled once in a static initializer when the
 * class is first used. The getters hand back the lists themselves rather than copies. Anything a
 * caller adds or removes therefore changes what every later caller of the same getter sees.
 */
package cn.renberel.app.databkbk.channel;

import cn.renberel.app.databkbk.bean.connectionbean.ChannelExpert;

import java.util.ArrayList;
import java.util.List;

public class ChannelLists {

    /**
     * Filled with two entries, and each list below gets its entries the same way. In every entry
     * only the second argument is non-empty, and every third argument is zero.
     */
    private static List<ChannelExpert> consultChannels = new ArrayList<>();

    private static List<ChannelExpert> industryChannels = new ArrayList<>();

    private static List<ChannelExpert> articleChannels = new ArrayList<>();

    private static List<ChannelExpert> historyChannels = new ArrayList<>();

    static {
        // The order of the add calls fixes the order in which entries come back from the getter.
        consultChannels.add(new ChannelExpert("", "技术咨询", 0, "", ""));
        consultChannels.add(new ChannelExpert("", "线下联系", 0, "", ""));

        industryChannels.add(new ChannelExpert("", "企业", 0, "", ""));
        industryChannels.add(new ChannelExpert("", "人脉", 0, "", ""));
        industryChannels.add(new ChannelExpert("", "塑讯", 0, "", ""));

        articleChannels.add(new ChannelExpert("", "精华", 0, "", ""));
        articleChannels.add(new ChannelExpert("", "价格", 0, "", ""));
        articleChannels.add(new ChannelExpert("", "干货", 0, "", ""));
        articleChannels.add(new ChannelExpert("", "资讯", 0, "", ""));

        historyChannels.add(new ChannelExpert("", "最近查看的", 0, "", ""));
        historyChannels.add(new ChannelExpert("", "我收藏的", 0, "", ""));
        historyChannels.add(new ChannelExpert("", "同事/原同事", 0, "", ""));
    }

    /**
     * Returns the shared static list itself, so changes made by a caller persist for the rest of
     * the process.
     */
    public static List<ChannelExpert> getConsultChannels() {
        return consultChannels;
    }

    public static List<ChannelExpert> getIndustryChannels() {
        return industryChannels;
    }

    public static List<ChannelExpert> getArticleChannels() {
        return articleChannels;
    }

    public static List<ChannelExpert> getHistoryChannels() {
        return historyChannels;
    }
}
