/*
 * Holds the reply listing enterprises near a place: a success flag, error fields and a body
 * wrapping one list. Each entry implements IShouYeData, so these objects can go to any code that
 * takes that interface, alongside TuiqyBean.BodyBean, whose fields match them one for one. There
 * are getters only, and the parser fills the fields.
 */
package cn.renberel.app.databkbk.bean.shouyebean;

import java.util.List;

/** 周边企业 (/enterprise/peripheryEnterpriseListInfo): the enterprises around a place. */
public class CCMDetailBean {
    private int isSuccess;
    /**
     * errorCode is parsed but has no getter here, so callers can read only errorMsg.
     */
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
         * This is null when the reply has no list, so a missing list and an empty one are
         * different cases for callers.
         */
        private List<EnterpriseInfoDtoListBean> enterpriseInfoDtoList;

        public List<EnterpriseInfoDtoListBean> getEnterpriseInfoDtoList() {
            return enterpriseInfoDtoList;
        }

        public static class EnterpriseInfoDtoListBean implements IShouYeData {
            private int id;
            private int companyId;
            private String name;
            private String type;
            private String baseSecondCategory;
            private String mainLines;
            private String cityName;
            private String districtName;
            private String address;
            /**
             * distance is kept as a string exactly as sent, so sorting or comparing by it needs
             * parsing first.
             */
            private String distance;
            /**
             * Two coordinate pairs are carried, longitude/latitude and gdlongitude/gdlatitude.
             * Absent values read as 0.0, which is a real position rather than an empty marker.
             */
            private double longitude;
            private double latitude;
            private double gdlongitude;
            private double gdlatitude;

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

            public String getDistance() {
                return distance;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getGdlongitude() {
                return gdlongitude;
            }

            public double getGdlatitude() {
                return gdlatitude;
            }
        }
    }
}
