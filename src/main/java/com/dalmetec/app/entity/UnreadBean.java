/*
 * Wraps a single UnreadInfo whose only field is an int that reads 0 when never set.
 */
package com.dalmetec.app.entity;

public class UnreadBean extends BaseBean<UnreadBean.UnreadInfo> {

    public class UnreadInfo {

        private int unreadNo;

        public int getUnreadNo() {
            return unreadNo;
        }

        public void setUnreadNo(int unreadNo) {
            this.unreadNo = unreadNo;
        }
    }
}
