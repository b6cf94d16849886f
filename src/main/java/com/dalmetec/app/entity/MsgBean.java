package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing messages by id, title and push time, with isRead kept as a String rather
 * than a boolean.
 */
public class MsgBean extends BaseBean<List<MsgBean.MsgInfo>> {

    public class MsgInfo implements Serializable {
        private String messageId;
        private String messageTitle;
        /**
         * A String here but a long in MsgDetailBean, so the list and the detail need different
         * formatting.
         */
        private String pushTime;
        private String isRead;

        public String getMessageId() {
            return messageId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
