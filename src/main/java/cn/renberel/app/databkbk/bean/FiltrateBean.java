/*
 * Holds the parsed filter options reply: a success flag, an error message and a body with four
 * lists. The first list holds first-level categories, each with an id, name and image. The type,
 * business mode and sort lists all use IDAndNameBean, so one id-and-name row type serves all
 * three.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** 企业筛选条件 (/enterprise/filterInfo): the industry categories and the filter lists. */
public class FiltrateBean {
    private int isSuccess;
    private String errorCode;
    /**
     * errorCode is filled when parsed, but it has no getter here.
     */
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
         * Only this list has its own row class, because its entries carry an image besides the id
         * and name.
         */
        private List<BaseFirstCategoryListBean> baseFirstCategoryList;
        private List<IDAndNameBean> typeList;
        private List<IDAndNameBean> businessModeList;
        private List<IDAndNameBean> sortList;

        public List<BaseFirstCategoryListBean> getBaseFirstCategoryList() {
            return baseFirstCategoryList;
        }

        public List<IDAndNameBean> getTypeList() {
            return typeList;
        }

        public List<IDAndNameBean> getBusinessModeList() {
            return businessModeList;
        }

        public List<IDAndNameBean> getSortList() {
            return sortList;
        }

        public static class BaseFirstCategoryListBean {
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
}
