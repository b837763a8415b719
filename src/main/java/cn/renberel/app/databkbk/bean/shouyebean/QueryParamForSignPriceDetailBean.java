/*
 * Holds the reply listing what can be queried for a price detail: the signed products, each with a
 * local selection mark, and the price types. Both lists sit in the body, and the envelope adds the
 * success and error fields.
 */
package cn.renberel.app.databkbk.bean.shouyebean;

import java.util.List;

/**
 * 签约产品价格详情的查询参数（/home/queryParamForSignPriceDetail）
 */
public class QueryParamForSignPriceDetailBean {
    private int isSuccess;
    /**
     * errorCode has no getter, so only errorMsg reaches callers.
     */
    private String errorCode;
    private String errorMsg;
    private BodyBean body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<AppExponentSignListBean> appExponentSignList;
        private List<PriceTypeListBean> priceTypeList;

        public List<AppExponentSignListBean> getAppExponentSignList() {
            return appExponentSignList;
        }

        public List<PriceTypeListBean> getPriceTypeList() {
            return priceTypeList;
        }

        public static class AppExponentSignListBean {
            private int id;
            private String producer;
            private String commodityName;
            private String productSign;
            /**
             * selcet alone has a setter, so it is the one field the app changes after parsing, as
             * a per-item selection mark. It reads false unless the reply or a setSelcet call sets
             * it.
             */
            private boolean selcet;

            public int getId() {
                return id;
            }

            public String getProducer() {
                return producer;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getProductSign() {
                return productSign;
            }

            public boolean isSelcet() {
                return selcet;
            }

            public void setSelcet(boolean selcet) {
                this.selcet = selcet;
            }
        }

        public static class PriceTypeListBean {
            /**
             * Price type ids are strings, unlike the int product ids, so comparisons must use
             * equals. This matches the String priceType that PriceDetailFragment.newInstance
             * takes.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
