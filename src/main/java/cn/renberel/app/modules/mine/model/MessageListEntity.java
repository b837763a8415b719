/*
 * Builds a message list from a JSON array of message objects. fromJson creates one inner
 * MessageEntity per element, requiring id, typeName, typePic, msgContent and sendTime while
 * treating link, title, appPath and sysMessageStatus as optional. Messages keep the array order,
 * and messageCount is never set by parsing, so it stays 0.
 */
package cn.renberel.app.modules.mine.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListEntity {
    private int messageCount;
    /**
     * Null until the first message is parsed, so an empty input array leaves it null.
     */
    private List<MessageEntity> messages;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public List<MessageEntity> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageEntity> messages) {
        this.messages = messages;
    }

    /**
     * Each pass builds a new list from the earlier messages plus the new one and then replaces the
     * field, so the copying work grows with the square of the message count.
     */
    public static MessageListEntity fromJson(String json) throws JSONException {
        MessageListEntity messgeListEntity = new MessageListEntity();
        JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
        int count = 0;
        if (jsonArray != null) {
            count = jsonArray.length();
        }
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                List<MessageEntity> listEntity = new ArrayList<>();
                JSONObject object = jsonArray.getJSONObject(i);

                // MessageEntity is an inner class, so it is created through the enclosing entity
                // that is being filled.
                MessageEntity messageEntity = messgeListEntity.new MessageEntity();
                messageEntity.setId(object.getString("id"));
                messageEntity.setTypeName(object.getString("typeName"));
                messageEntity.setTypePic(object.getString("typePic"));
                messageEntity.setMsgContent(object.getString("msgContent"));
                messageEntity.setSendTime(object.getString("sendTime"));

                // These optional getters do not throw: a missing string becomes an empty string
                // and a missing status becomes 0.
                messageEntity.setLink(object.optString("link"));
                messageEntity.setTitle(object.optString("title"));
                messageEntity.setAppPath(object.optString("appPath"));
                messageEntity.setSysMessageStatus(object.optInt("sysMessageStatus"));

                // 添加消息
                if (messgeListEntity.getMessages() != null) {
                    // Earlier messages are copied before the old list is cleared below; reversing
                    // these steps would drop them. For three elements the field goes from [m0] to
                    // [m0, m1] to [m0, m1, m2].
                    listEntity.addAll(messgeListEntity.getMessages());
                }
                listEntity.add(messageEntity);
                if (messgeListEntity.getMessages() != null) {
                    // Clearing the previous list leaves the result intact, because its contents
                    // were already copied into listEntity.
                    messgeListEntity.getMessages().clear();
                }
                messgeListEntity.setMessages(listEntity);
            }
        }
        return messgeListEntity;
    }

    public class MessageEntity {
        private String id;
        private String typeName;
        private String typePic;
        private String msgContent;
        private String sendTime;

        private String link;
        private String title;
        private String appPath;

        public int getSysMessageStatus() {
            return sysMessageStatus;
        }

        public void setSysMessageStatus(int sysMessageStatus) {
            this.sysMessageStatus = sysMessageStatus;
        }

        /**
         * Read with optInt, so it is 0 when the key is absent.
         */
        private int sysMessageStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypePic() {
            return typePic;
        }

        public void setTypePic(String typePic) {
            this.typePic = typePic;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppPath() {
            return appPath;
        }

        public void setAppPath(String appPath) {
            this.appPath = appPath;
        }
    }
}
