package cn.renberel.app.databkbk.bean.foundbean;

import java.util.List;

/**
 * 热门企业 (/enterprise/topHotList): the home's hot enterprises.
 */
public class TopHotListBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int id;
        private int companyId;
        private String name;
        private String type;
        private String baseSecondCategory;
        private String mainLines;
        private String cityName;
        private String districtName;
        private String address;

        public int getId() {
            return id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getBaseSecondCategory() {
            return baseSecondCategory;
        }

        public String getMainLines() {
            return mainLines;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddress() {
            return address;
        }
    }
}
