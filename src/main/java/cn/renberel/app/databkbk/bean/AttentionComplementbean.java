package cn.renberel.app.databkbk.bean;

/** The onboarding's industry categories (GuideAdapter rows): apiUrls.firstCategory. */
public class AttentionComplementbean {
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
        private String categoryName;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
