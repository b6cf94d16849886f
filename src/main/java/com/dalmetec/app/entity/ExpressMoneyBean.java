package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer whose data holds one cost, kept as a String that the caller parses if it needs a
 * number.
 */
public class ExpressMoneyBean extends BaseBean<ExpressMoneyBean.ExpressMoneyInfo> {

    public class ExpressMoneyInfo implements Serializable {
        private String cost;

        public String getCost() {
            return cost;
        }
    }
}
