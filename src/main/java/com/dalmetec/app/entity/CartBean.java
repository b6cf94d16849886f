package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing cart lines; each CartInfo names a goods item with its photo, spec, express
 * type and price.
 */
public class CartBean extends BaseBean<List<CartBean.CartInfo>> {

    public class CartInfo implements Serializable {
        private String shopcarItemId;
        private String expressType;
        private String goodsName;
        private String goodsNo;
        private String goodsPhoto;
        /**
         * The price is a double here while GoodsBean keeps prices as Strings, so code moving
         * values between the two must convert.
         */
        private double goodsPrice;
        private String goodsSpec;

        public String getShopcarItemId() {
            return shopcarItemId;
        }

        public String getExpressType() {
            return expressType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        /**
         * The only setter in the class: goodsNo can be rewritten on the client while every other
         * field keeps the value it arrived with.
         */
        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsPhoto() {
            return goodsPhoto;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }
    }
}
