/*
 * Holds the subscription state as two lists of first-level categories: those already subscribed,
 * with an update time, and those not yet subscribed, with a subscriber count.
 */
package cn.renberel.app.databkbk.bean.foundbean;

import java.util.List;

/**
 * 活动订阅: the categories the user subscribes to and the ones still to subscribe.
 */
public class QueryActivitySubscibeInfoBean {
    /**
     * Same status envelope as the other replies in this package.
     */
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * Unlike the list replies, body is a single object that wraps both lists.
     */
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
        private List<YesSubscibeActivityListBean> yesSubscibeActivityList;
        private List<NoSubscibeActivityListBean> noSubscibeActivityList;

        public List<YesSubscibeActivityListBean> getYesSubscibeActivityList() {
            return yesSubscibeActivityList;
        }

        public List<NoSubscibeActivityListBean> getNoSubscibeActivityList() {
            return noSubscibeActivityList;
        }

        public static class YesSubscibeActivityListBean {
            private int firstCategoryId;
            private String firstCategoryName;
            /**
             * A long, so a value past the int range, such as 1500000000000, still fits.
             */
            private long updateTime;

            public int getFirstCategoryId() {
                return firstCategoryId;
            }

            public String getFirstCategoryName() {
                return firstCategoryName;
            }

            public long getUpdateTime() {
                return updateTime;
            }
        }

        public static class NoSubscibeActivityListBean {
            private int firstCategoryId;
            private String firstCategoryName;
            /**
             * Only the not-subscribed entries carry a count; the subscribed ones carry updateTime
             * instead.
             */
            private int subscibeCount;

            public int getFirstCategoryId() {
                return firstCategoryId;
            }

            public String getFirstCategoryName() {
                return firstCategoryName;
            }

            public int getSubscibeCount() {
                return subscibeCount;
            }
        }
    }
}
