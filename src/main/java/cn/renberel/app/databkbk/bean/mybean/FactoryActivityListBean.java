/*
 * Holds the factory activity reply: a status envelope whose body wraps a list of activities, each
 * with a name, time texts, place, image, state, code and link.
 */
package cn.renberel.app.databkbk.bean.mybean;

import java.util.List;

/**
 * 厂家活动列表 (factoryActivity/factoryActivityList): body.factroyActivityList.
 */
public class FactoryActivityListBean {
    /**
     * Same status envelope as the other replies in this package.
     */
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

    /**
     * The list sits one level deeper than in QueryActivityListBean, reached through
     * getBody().getFactroyActivityList(); the body and the list can each be null.
     */
    public static class BodyBean {
        /**
         * The field name must match the reply's key as spelled; under Gson's default naming,
         * renaming it leaves the list null.
         */
        private List<FactroyActivityListBean> factroyActivityList;

        public List<FactroyActivityListBean> getFactroyActivityList() {
            return factroyActivityList;
        }

        public static class FactroyActivityListBean {
            private String activityName;
            private String startTimeStr;
            private String endTimeStr;
            private String city;
            private String address;
            private String discoveryBannerImg;
            /**
             * State and code are text here, so compare them as strings, not numbers.
             */
            private String activityState;
            private String activityCode;
            private String goUrl;

            public String getActivityName() {
                return activityName;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            public String getDiscoveryBannerImg() {
                return discoveryBannerImg;
            }

            public String getActivityState() {
                return activityState;
            }

            public String getActivityCode() {
                return activityCode;
            }

            public String getGoUrl() {
                return goUrl;
            }
        }
    }
}
