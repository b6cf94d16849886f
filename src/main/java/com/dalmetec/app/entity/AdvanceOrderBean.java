package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer whose data holds a single order number as a String.
 */
public class AdvanceOrderBean extends BaseBean<AdvanceOrderBean.AdvanceOrderInfo> {

    public class AdvanceOrderInfo implements Serializable {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
