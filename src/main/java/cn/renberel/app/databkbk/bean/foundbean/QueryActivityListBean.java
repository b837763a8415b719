/*
 * Holds a page of events: a status envelope and a list of entries, each with an id, name, time
 * texts, city, price text, view count, images, share block and labels. All values are read-only
 * through getters.
 */
package cn.renberel.app.databkbk.bean.foundbean;

import java.util.List;

/**
 * 活动列表: body is the page of events.
 */
public class QueryActivityListBean {
    /**
     * The same status envelope as the other replies here; FoundMapActivity treats only isSuccess
     * == 1 as success for its beans.
     */
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int id;
        private String activityName;
        /**
         * Times and price arrive as ready-made text; nothing here parses or formats them.
         */
        private String startTimeStr;
        private String endTimeStr;
        private String city;
        private String priceStr;
        private int browseQty;
        private String bannerImg;
        /**
         * Field names must match the reply's keys exactly, misspellings included, under Gson's
         * default naming; renaming one leaves it null.
         */
        private String activityBackgroudUrl;
        private ShareDtoBean shareDto;
        /**
         * Null when the key is absent and empty when the reply sends an empty array, so code that
         * iterates must handle both.
         */
        private List<LabelListBean> labelList;

        public int getId() {
            return id;
        }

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

        public String getPriceStr() {
            return priceStr;
        }

        public int getBrowseQty() {
            return browseQty;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public String getActivityBackgroudUrl() {
            return activityBackgroudUrl;
        }

        public ShareDtoBean getShareDto() {
            return shareDto;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        /**
         * Has the same four fields as QueryActivityBannerListBean.BodyBean.ShareDtoBean, but it is
         * a separate type, so one cannot be passed where the other is expected.
         */
        public static class ShareDtoBean {
            private String title;
            private String logoUrl;
            private String goUrl;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getGoUrl() {
                return goUrl;
            }

            public String getContent() {
                return content;
            }
        }

        public static class LabelListBean {
            private int labelId;
            private String labelName;

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
