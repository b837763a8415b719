package cn.renberel.app.databkbk.bean;

import cn.renberel.app.databkbk.bean.mybean.BeannerBean;

import java.util.List;

/**
 * The home's theme entries, handed by sticky EventBus post to the themed enterprise lists.
 */
public class FirmLisitSendBean {
    private final List<BeannerBean.BodyBean.AppBasicArrayListBean> items;

    public FirmLisitSendBean(List<BeannerBean.BodyBean.AppBasicArrayListBean> items) {
        this.items = items;
    }

    public List<BeannerBean.BodyBean.AppBasicArrayListBean> getItems() {
        return items;
    }
}
