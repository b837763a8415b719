package cn.renberel.app.databkbk.fragment;

import cn.renberel.app.common.AppUrls;

/**
 * 选题 "资讯": the price page's list and filters on channel 3.
 */
public class TopicPriceOrNewsFragmentzixun extends TopicPriceOrNewsFragment {

    @Override
    int channel() {
        return 3;
    }

    @Override
    String conditionUrl() {
        return AppUrls.apiUrls.topicConditionThree;
    }
}
