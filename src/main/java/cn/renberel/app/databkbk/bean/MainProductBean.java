package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 主营产品: the products of one enterprise.
 */
public class MainProductBean {
    private int isSuccess;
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
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            private String commodityName;
            private String producer;
            private String productSign;
            private String bigType;
            private String source;
            private String appPrice;
            private int price;
            private String priceUnit;

            public String getCommodityName() {
                return commodityName;
            }

            public String getProducer() {
                return producer;
            }

            public String getProductSign() {
                return productSign;
            }

            public String getBigType() {
                return bigType;
            }

            public String getSource() {
                return source;
            }

            public String getAppPrice() {
                return appPrice;
            }

            public int getPrice() {
                return price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }
        }
    }
}
