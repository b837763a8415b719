/*
 * Holds one expert-detail reply: a status int, an error code and message, and a body that mixes
 * the expert's profile, the company fields and a list of events. The body's counts and flags are
 * ints and its score is a float, so absent values read as 0 rather than null, while text fields
 * read as null. ActivitiesBean describes one event with its id, banner, name, start and end as
 * ready-made strings, place and state. No field has a setter, so nothing can be changed through
 * this class once it is filled.
 */
package cn.renberel.app.databkbk.bean;

/** Reply of apiUrls.expertDetail: one expert, his company, the events he joins and his counts. */
public class SpecialistDetailsBean {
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

    public static class BodyBean {
        private int id;
        private String headImg;
        private String name;
        private String title;
        private String tag1;
        private String tag2;
        /**
         * browseNum, favoriteNum, talkNum and commentNum are separate int counters. Each reads as
         * 0 when it is absent.
         */
        private int browseNum;
        private int favoriteNum;
        /**
         * isFavorite is an int, not a boolean. This class gives no meaning to its values, so
         * callers compare it against the values the reply uses.
         */
        private int isFavorite;
        private int talkNum;
        private int commentNum;
        private String position;
        private String researchField;
        /**
         * researchField2 is kept apart from researchField; the two are not combined here.
         */
        private String researchField2;
        /**
         * enterpriseId goes with the company fields that follow in the same body, and it reads as
         * 0 when absent.
         */
        private int enterpriseId;
        private String enterpriseName;
        private String industry;
        private String mainTrade;
        private String products;
        private String businessMode;
        private String serviceArea;
        private String address;
        /**
         * domainName and introduce are plain strings with no format check.
         */
        private String domainName;
        private String introduce;
        private String phone;
        /**
         * replyRate is an int and score is a float. No scale or range is enforced, so formatting
         * them is up to the caller.
         */
        private int replyRate;
        private float score;
        /**
         * activities uses the fully qualified java.util.List because List is not imported. It is
         * null when absent, not empty.
         */
        private java.util.List<ActivitiesBean> activities;

        public int getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getTag1() {
            return tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getFavoriteNum() {
            return favoriteNum;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public int getTalkNum() {
            return talkNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getPosition() {
            return position;
        }

        public String getResearchField() {
            return researchField;
        }

        public String getResearchField2() {
            return researchField2;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getMainTrade() {
            return mainTrade;
        }

        public String getProducts() {
            return products;
        }

        public String getBusinessMode() {
            return businessMode;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public String getAddress() {
            return address;
        }

        public String getDomainName() {
            return domainName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPhone() {
            return phone;
        }

        public int getReplyRate() {
            return replyRate;
        }

        public float getScore() {
            return score;
        }

        public java.util.List<ActivitiesBean> getActivities() {
            return activities;
        }

        public static class ActivitiesBean {
            private int id;
            private String bannerImg;
            private String activityName;
            /**
             * Start and end times arrive as ready-made strings; this class does no date parsing or
             * comparison.
             */
            private String startTimeStr;
            private String endTimeStr;
            private String city;
            private String address;
            /**
             * activityState is a string; no set of states is defined here.
             */
            private String activityState;

            public int getId() {
                return id;
            }

            public String getBannerImg() {
                return bannerImg;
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

            public String getAddress() {
                return address;
            }

            public String getActivityState() {
                return activityState;
            }
        }
    }
}
