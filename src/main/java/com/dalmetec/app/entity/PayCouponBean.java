package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer holding a single coupon, its id plus a discount and an amount as Strings; unlike
 * CouponBean it carries one entry, not a list.
 */
public class PayCouponBean extends BaseBean<PayCouponBean.PayCouponInfo> {

    public class PayCouponInfo implements Serializable {
        private String id;
        private String preferDiscount;
        private String discountAmount;

        public String getId() {
            return id;
        }

        public String getPreferDiscount() {
            return preferDiscount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }
    }
}
