/*
 * Models a list reply in which each row has a type code, a creation time text, a remark and six
 * optional nested objects: member, enterprise, subject, topic, expert and factory activity. The
 * classes have only getters, so nothing here sets a field. Nested classes are separate types even
 * where their fields copy other beans in this document; FactoryActivityBean, for example, has the
 * same fields as QueryActivityListBean.BodyBean. Code that shows a row reads type and then the
 * matching nested object.
 */
package cn.renberel.app.databkbk.bean.mybean;

import java.util.List;

/** Reply of apiUrls.collectionList, fotoplaceList and recentVisitors: one row per kept item, its type telling which part it carries. */
public class MyCollectionBean {
    /**
     * Same status envelope as the other replies here; only the body list differs from reply to
     * reply.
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
        /**
         * A nested object whose key is absent from the row stays null, so read the object that
         * type points to and check it for null; an absent type reads 0.
         */
        private int type;
        /**
         * Creation time is text, shown as it arrives.
         */
        private String createTimeStr;
        private String remark;
        private MemberBean member;
        private EnterpriseBean enterprise;
        private SubjectBean subject;
        private TopicBean topic;
        private ExpertBean expert;
        /**
         * The last of the six nested objects; any of them may be null in a given row.
         */
        private FactoryActivityBean factoryActivity;

        public int getType() {
            return type;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getRemark() {
            return remark;
        }

        public MemberBean getMember() {
            return member;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public FactoryActivityBean getFactoryActivity() {
            return factoryActivity;
        }

        /**
         * Member data: ids, names, title, enterprise name and phone, plus four int fields.
         */
        public static class MemberBean {
            private int id;
            private int enterpriseId;
            private String memberName;
            private String title;
            private String enterpriseName;
            /**
             * phoneNo sits beside isUnlocked, isPublicTel and needScore; this class only holds
             * them and applies no rule linking them.
             */
            private String phoneNo;
            private int isUnlocked;
            private int isPublicTel;
            private int needScore;
            private int bestFlag;

            public int getId() {
                return id;
            }

            public int getEnterpriseId() {
                // enterpriseId refers to a company, separate from the member's own id.
                return enterpriseId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getTitle() {
                return title;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public int getIsUnlocked() {
                return isUnlocked;
            }

            public int getIsPublicTel() {
                return isPublicTel;
            }

            public int getNeedScore() {
                return needScore;
            }

            public int getBestFlag() {
                return bestFlag;
            }
        }

        /**
         * The address comes in three parts; FoundMapActivity joins a similar set without
         * separators, for example cityName "A", districtName "B" and address "C" give "ABC".
         */
        public static class EnterpriseBean {
            private int id;
            private String name;
            private String type;
            private String mainLines;
            private String businessMode;
            private String cityName;
            private String districtName;
            private String address;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getMainLines() {
                return mainLines;
            }

            public String getBusinessMode() {
                return businessMode;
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

        /**
         * Subject and topic use entityId where member, enterprise and expert use id, so generic
         * handling must pick the right getter for each type.
         */
        public static class SubjectBean {
            private int entityId;
            private String name;
            private String coverImage;

            public int getEntityId() {
                return entityId;
            }

            public String getName() {
                return name;
            }

            public String getCoverImage() {
                return coverImage;
            }
        }

        /**
         * Topic data: a name, image, category, tags as one string, a page address and three
         * counts.
         */
        public static class TopicBean {
            private int entityId;
            private String name;
            private String image;
            private String category;
            private String tags;
            private String h5Url;
            /**
             * Three separate int counts, each 0 when the reply omits it.
             */
            private int talkUsers;
            private int talkCount;
            private int viewCount;

            public int getEntityId() {
                return entityId;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCategory() {
                return category;
            }

            public String getTags() {
                return tags;
            }

            public String getH5Url() {
                return h5Url;
            }

            public int getTalkUsers() {
                return talkUsers;
            }

            public int getTalkCount() {
                return talkCount;
            }

            public int getViewCount() {
                return viewCount;
            }
        }

        /**
         * Expert data mirrors MemberBean's ids and bestFlag but adds a head image, city and first
         * category.
         */
        public static class ExpertBean {
            private int id;
            private int enterpriseId;
            private String name;
            private String headImg;
            private String city;
            private String firstCategory;
            /**
             * The field name must match the reply's key as spelled; under Gson's default naming,
             * renaming it leaves the value null.
             */
            private String nameCardPositon;
            private String enterpriseName;
            private int bestFlag;

            public int getId() {
                return id;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getCity() {
                return city;
            }

            public String getFirstCategory() {
                return firstCategory;
            }

            public String getNameCardPositon() {
                return nameCardPositon;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public int getBestFlag() {
                return bestFlag;
            }
        }

        /**
         * Same fields as QueryActivityListBean.BodyBean, but a separate type, so instances cannot
         * be exchanged between the two.
         */
        public static class FactoryActivityBean {
            private int id;
            private String activityName;
            private String startTimeStr;
            private String endTimeStr;
            private String city;
            private String priceStr;
            private int browseQty;
            private String bannerImg;
            private String activityBackgroudUrl;
            private ShareDtoBean shareDto;
            /**
             * Null when absent and empty for an empty array.
             */
            private List<LabelListBean> labelList;

            public int getId() {
                return id;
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

            public String getPriceStr() {
                return priceStr;
            }

            public int getBrowseQty() {
                return browseQty;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public String getActivityBackgroudUrl() {
                return activityBackgroudUrl;
            }

            public ShareDtoBean getShareDto() {
                return shareDto;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            /**
             * Its own label type, not interchangeable with
             * QueryActivityListBean.BodyBean.LabelListBean despite having the same two fields.
             */
            public static class LabelListBean {
                private int labelId;
                private String labelName;

                public int getLabelId() {
                    return labelId;
                }

                public String getLabelName() {
                    return labelName;
                }
            }

            /**
             * Its own share type; it copies the four fields of the share blocks in the activity
             * beans but is not assignable to them.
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
}
