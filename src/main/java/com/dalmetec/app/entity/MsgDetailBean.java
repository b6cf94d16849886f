package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer with one message in full: id, title, body text and a numeric push time.
 */
public class MsgDetailBean extends BaseBean<MsgDetailBean.MsgDeatilInfo> {

    public class MsgDeatilInfo implements Serializable {
        private String id;
        private String messageTitle;
        private String messageContent;
        /**
         * A long, unlike the String in MsgBean; its unit is not stated here, so check what the
         * server sends before formatting it as milliseconds.
         */
        private long pushTime;

        public String getId() {
            return id;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public long getPushTime() {
            return pushTime;
        }
    }
}
