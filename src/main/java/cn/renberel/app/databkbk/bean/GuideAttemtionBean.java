/*
 * Holds a parsed onboarding list: a success flag, an error code and message, and entries that each
 * have only an id, a name and an image.
 */
package cn.renberel.app.databkbk.bean;

/** The onboarding's people or companies to follow (GuideAttentionMultipleSelectAdapter rows): apiUrls.mayKnowMembers. */
public class GuideAttemtionBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private java.util.List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public java.util.List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
