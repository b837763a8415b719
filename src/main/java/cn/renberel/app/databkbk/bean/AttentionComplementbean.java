package cn.renberel.app.databkbk.bean;

/**
 * The industry categories in pinyin order (apiUrls.enterpriseCategoryPinyin): the onboarding's
 * side menu (GuideAdapter rows) and the filter screen's pinyin list; firstLetter is each one's index letter.
 */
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

    /** The first category under an index letter (SideBar), or -1 when none starts with it. */
    public static int positionOf(java.util.List<BodyBean> items, String letter) {
        for (int i = 0; i < items.size(); i++) {
            if (letter.equalsIgnoreCase(items.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

    public static class BodyBean {
        private int id;
        private String categoryName;
        private String firstLetter;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getFirstLetter() {
            return firstLetter;
        }
    }
}
