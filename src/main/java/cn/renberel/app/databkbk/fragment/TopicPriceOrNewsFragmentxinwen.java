package cn.renberel.app.databkbk.fragment;

import cn.renberel.app.common.AppUrls;

/**
 * 选题 "干货": the price page's list and filters on channel 2.
 */
public class TopicPriceOrNewsFragmentxinwen extends TopicPriceOrNewsFragment {

    @Override
    int channel() {
        return 2;
    }

    @Override
    String conditionUrl() {
        return AppUrls.apiUrls.topicConditionTwo;
    }
}
