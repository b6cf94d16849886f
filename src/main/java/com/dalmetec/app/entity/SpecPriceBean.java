/*
 * Binds BaseBean's type parameter to a List of SpecPriceInfo, each holding a stock count and two
 * prices. Unlike GoodsSpecInfo, these are numeric: stock is an int and both prices are doubles.
 * All three default to 0 when unset, so a price of 0.0 cannot be told apart from a missing one.
 */
package com.dalmetec.app.entity;

import java.util.List;

public class SpecPriceBean extends BaseBean<List<SpecPriceBean.SpecPriceInfo>> {

    public class SpecPriceInfo {

        private int goodsStock;

        private double originalPrice;
        private double favorablePrice;

        public int getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getFavorablePrice() {
            return favorablePrice;
        }

        public void setFavorablePrice(double favorablePrice) {
            this.favorablePrice = favorablePrice;
        }
    }
}
