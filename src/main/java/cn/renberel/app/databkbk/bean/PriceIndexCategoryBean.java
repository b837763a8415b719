/*
 * Holds the price-index reply: a status int, an error code and message, and a body. The body has
 * the chosen name and period, the type and period options, the price series with its labels,
 * factory and trade prices with a unit, two warning flags, and the read-access fields. TypesBean
 * carries one type's price and change plus a seaclde flag. That flag is the only field in the file
 * with a setter, so UI code can mark a type without touching anything else. PricesBean pairs one
 * price with its date, both as strings.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 价格指数页：品类下的类型、周期与所选类型的价格走势（/home/allExponentList）
 */
public class PriceIndexCategoryBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private BodyBean body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String name;
        private String period;
        private List<TypesBean> types;
        private List<String> periods;
        /**
         * prices and labels are separate lists; nothing here ties them together by index or
         * length.
         */
        private List<PricesBean> prices;
        /**
         * labels is a List<Integer>, so its elements are boxed Integer values rather than int.
         */
        private List<Integer> labels;
        /**
         * factoryPrice and tradePrice are strings, not numbers, so any arithmetic on them needs
         * parsing first.
         */
        private String factoryPrice;
        private String tradePrice;
        private String unit;
        /** 出厂价、市场价是否有预警 */
        private boolean priceEarlyWarning;
        private boolean manchangEarlyWarning;
        /** 0：无权查看；1：可查看（会员，invalidTime大于0时至invalidTime）；2：试读（至invalidTime） */
        private int readState;
        /**
         * invalidTime and sysTime are longs that go with readState. A missing value reads as 0.
         */
        private long invalidTime;
        private long sysTime;

        public String getName() {
            return name;
        }

        public String getPeriod() {
            return period;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public List<String> getPeriods() {
            return periods;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public List<Integer> getLabels() {
            return labels;
        }

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isPriceEarlyWarning() {
            return priceEarlyWarning;
        }

        public boolean isManchangEarlyWarning() {
            return manchangEarlyWarning;
        }

        public int getReadState() {
            return readState;
        }

        public long getInvalidTime() {
            return invalidTime;
        }

        public long getSysTime() {
            return sysTime;
        }

        public static class TypesBean {
            private String name;
            private String price;
            /**
             * change is an int kept apart from the string price. An absent change reads as 0.
             */
            private int change;
            private boolean seaclde;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getChange() {
                return change;
            }

            public boolean isSeaclde() {
                return seaclde;
            }

            /**
             * This setter changes only this one TypesBean. Marking another type leaves the rest as
             * they were unless the caller resets them.
             */
            public void setSeaclde(boolean seaclde) {
                this.seaclde = seaclde;
            }
        }

        public static class PricesBean {
            private String price;
            /**
             * date is a string paired with the price in the same row; no date parsing happens
             * here.
             */
            private String date;

            public String getPrice() {
                return price;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
