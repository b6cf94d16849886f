package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing coupons, each with a name, a usage text, a discount, an amount and a start
 * and end date. Every field is a String, dates and amounts included, so any arithmetic or date
 * comparison needs parsing first.
 */
public class CouponBean extends BaseBean<List<CouponBean.CouponInfo>> {

    public class CouponInfo implements Serializable {
        private String preferName;
        private String preferUse;
        private String preferDiscount;
        private String discountAmount;
        private String startDate;
        private String endDate;

        public String getPreferName() {
            return preferName;
        }

        public String getPreferUse() {
            return preferUse;
        }

        public String getPreferDiscount() {
            return preferDiscount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
