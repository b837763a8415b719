/*
 * Carries a reply envelope: a success flag, an error code and message, and one body describing the
 * invite page. There are only getters, so the fields are filled by reflective parsing alone.
 */
package cn.renberel.app.databkbk.bean.mybean;

/** Reply of apiUrls.shareIndex: the invite page to share. */
public class ShareContentBean {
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
     * Four strings, each null when the reply omits it: logo image address, goUrl, title and text.
     */
    public static class BodyBean {
        private String logoUrl;
        private String goUrl;
        private String title;
        private String content;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
