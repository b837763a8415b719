/*
 * Holds the home advertisement reply: a status envelope and a body with two independent lists, the
 * banner or theme entries and the heading entries.
 */
package cn.renberel.app.databkbk.bean.mybean;

import java.util.List;

/**
 * 首页广告 (advertisementList): the banner/theme entries and the category titles.
 */
public class BeannerBean {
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
        /**
         * Either list can be null on its own when its key is absent, so check each one separately.
         */
        private List<AppBasicArrayListBean> appBasicArrayList;
        private List<HeadListBean> headList;

        public List<AppBasicArrayListBean> getAppBasicArrayList() {
            return appBasicArrayList;
        }

        public List<HeadListBean> getHeadList() {
            return headList;
        }

        /**
         * Each entry has an id and two separate image addresses, imgUrl and innerBannerUrl, plus a
         * title and subtitle.
         */
        public static class AppBasicArrayListBean {
            private int advertisementId;
            private String imgUrl;
            private String innerBannerUrl;
            private String title;
            private String subTitle;

            public int getAdvertisementId() {
                return advertisementId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getInnerBannerUrl() {
                return innerBannerUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }

        /**
         * Shares title, subTitle and imgUrl with AppBasicArrayListBean but has no id and no inner
         * banner address, and it is a separate type.
         */
        public static class HeadListBean {
            private String title;
            private String subTitle;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
