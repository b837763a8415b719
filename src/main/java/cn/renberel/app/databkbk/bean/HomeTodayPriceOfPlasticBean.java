/*
 * Holds the parsed price reply: a success flag, an error message and a body with a list of
 * PricesBean cards. Each card names a category with its unit and date, and lists TypesBean rows.
 * Each row has a name, a price string and a change direction. A row is reached through body, then
 * prices, then types, and each step is null when the reply leaves it out.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 今日塑料价格 (/home/NewMaterialPrice): one card per category with its types' prices.
 */
public class HomeTodayPriceOfPlasticBean {
    private int isSuccess;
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
        private List<PricesBean> prices;

        public List<PricesBean> getPrices() {
            return prices;
        }

        public static class PricesBean {
            private String category;
            /**
             * unit and date are stored once per card, so every type row in that card shares them.
             */
            private String unit;
            private String date;
            private List<TypesBean> types;

            public String getCategory() {
                return category;
            }

            public String getUnit() {
                return unit;
            }

            public String getDate() {
                return date;
            }

            public List<TypesBean> getTypes() {
                return types;
            }

            public static class TypesBean {
                private String name;
                /**
                 * A string as sent, so it may carry formatting; convert it before doing any
                 * arithmetic.
                 */
                private String price;
                /** -1 down, 0 flat, 1 up */
                private int change;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public int getChange() {
                    return change;
                }
            }
        }
    }
}
