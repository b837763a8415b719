/*
 * Holds the activity page's banner reply: a status envelope and a list of banners, each with an
 * id, title, image, target link, pixel size and a nested share block. The classes have only
 * getters, so nothing in them sets a field.
 */
package cn.renberel.app.databkbk.bean.foundbean;

import java.util.List;

/**
 * 活动页 banners: body is the list of banner pictures with their event.
 */
public class QueryActivityBannerListBean {
    /**
     * When parsed with Gson, a missing key leaves an int at 0 and a reference at null, so a reply
     * without isSuccess reads as 0.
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
        private int entityId;
        private String title;
        private String image;
        private String goUrl;
        /**
         * A ratio taken from these, for example width 750 over height 300, gives 2.5; an absent
         * height reads 0.
         */
        private int width;
        private int height;
        private ShareDtoBean shareDto;

        public int getEntityId() {
            return entityId;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public ShareDtoBean getShareDto() {
            return shareDto;
        }

        /**
         * Share details are a separate nested object, null when the reply omits it, so check
         * getShareDto() for null before calling its getters.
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
    }
}
