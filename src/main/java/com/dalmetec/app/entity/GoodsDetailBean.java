/*
 * Binds BaseBean's type parameter to GoodsDetailInfo, a goods record that owns a list of
 * GoodsSpecInfo entries. Both nested types are plain Serializable holders whose accessors only
 * read or assign one field, so nothing is computed or validated here. Prices, sales and per-spec
 * stock are kept as text, while goods-level stock, points and reputation are ints. Callers reach
 * the specs through getGoodsSpecList and get null when no list was set.
 */
package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean extends BaseBean<GoodsDetailBean.GoodsDetailInfo> {

    /**
     * A Serializable inner class, so it holds a hidden reference to its enclosing GoodsDetailBean.
     * Java serialization writes that outer object along with these fields, which means the outer
     * object must be serializable as well for writeObject to succeed.
     */
    public class GoodsDetailInfo implements Serializable {

        private String id;
        private String specType;
        private String goodsName;
        private String goodsClass;
        private String goodsSpec;
        /**
         * Goods-level stock is an int that defaults to 0, whereas each GoodsSpecInfo keeps its
         * stock as a String. Comparing the two needs a parse first, e.g. Integer.parseInt("12")
         * before checking it against 12.
         */
        private int specStock;
        /**
         * Both prices are text, so arithmetic must parse them first. For example, new
         * BigDecimal("19.90").subtract(new BigDecimal("15.00")) gives exactly 4.90, whereas float
         * parsing could round.
         */
        private String originalPrice;
        /**
         * Shelf times are primitive longs, so an unset time reads 0 and cannot be told apart from
         * an explicit zero.
         */
        private long shelvesTimeOnline;
        private long shelvesTimeOffline;
        /**
         * Sales are text like the prices, so sorting or summing them needs a numeric parse first.
         */
        private String goodsSales;
        private String favorablePrice;
        /**
         * Six separate image fields, goodsImg and goodsImg1 through goodsImg5, each with its own
         * accessor pair. Nothing gathers them into a list, so code that shows every image must
         * read all six getters, and any of them may be null.
         */
        private String goodsImg;
        private String goodsImg1;
        private String goodsImg2;
        private String goodsImg3;
        private String goodsImg4;
        private String goodsImg5;
        private String goodsKeyword;
        private String goodsDetail;
        /**
         * Points and reputation are primitive ints, defaulting to 0 when never set.
         */
        private int goodsPoint;
        private int goodsReputation;
        private String isPromotion;//是否促销
        private String specTempId;
        private String goodsOrigin;
        private String goodsBrand;
        private String goodsStatus;
        private String goodsLife;
        private String goodsPacking;
        /**
         * Held by reference: getGoodsSpecList returns this same list and setGoodsSpecList stores
         * the caller's list. An edit made through either side is therefore seen by both.
         */
        private List<GoodsSpecInfo> goodsSpecList;

        public List<GoodsSpecInfo> getGoodsSpecList() {
            return goodsSpecList;
        }

        public void setGoodsSpecList(List<GoodsSpecInfo> goodsSpecList) {
            this.goodsSpecList = goodsSpecList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsClass() {
            return goodsClass;
        }

        public void setGoodsClass(String goodsClass) {
            this.goodsClass = goodsClass;
        }

        public int getSpecStock() {
            return specStock;
        }

        public void setSpecStock(int specStock) {
            this.specStock = specStock;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getFavorablePrice() {
            return favorablePrice;
        }

        public void setFavorablePrice(String favorablePrice) {
            this.favorablePrice = favorablePrice;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsSales() {
            return goodsSales;
        }

        public void setGoodsSales(String goodsSales) {
            this.goodsSales = goodsSales;
        }

        public String getGoodsKeyword() {
            return goodsKeyword;
        }

        public void setGoodsKeyword(String goodsKeyword) {
            this.goodsKeyword = goodsKeyword;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        public int getGoodsPoint() {
            return goodsPoint;
        }

        public void setGoodsPoint(int goodsPoint) {
            this.goodsPoint = goodsPoint;
        }

        public int getGoodsReputation() {
            return goodsReputation;
        }

        public void setGoodsReputation(int goodsReputation) {
            this.goodsReputation = goodsReputation;
        }

        public String getSpecTempId() {
            return specTempId;
        }

        public void setSpecTempId(String specTempId) {
            this.specTempId = specTempId;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public long getShelvesTimeOnline() {
            return shelvesTimeOnline;
        }

        public void setShelvesTimeOnline(long shelvesTimeOnline) {
            this.shelvesTimeOnline = shelvesTimeOnline;
        }

        public long getShelvesTimeOffline() {
            return shelvesTimeOffline;
        }

        public void setShelvesTimeOffline(long shelvesTimeOffline) {
            this.shelvesTimeOffline = shelvesTimeOffline;
        }

        public String getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(String isPromotion) {
            this.isPromotion = isPromotion;
        }

        public String getGoodsImg1() {
            return goodsImg1;
        }

        public void setGoodsImg1(String goodsImg1) {
            this.goodsImg1 = goodsImg1;
        }

        public String getGoodsImg2() {
            return goodsImg2;
        }

        public void setGoodsImg2(String goodsImg2) {
            this.goodsImg2 = goodsImg2;
        }

        public String getGoodsImg3() {
            return goodsImg3;
        }

        public void setGoodsImg3(String goodsImg3) {
            this.goodsImg3 = goodsImg3;
        }

        public String getGoodsImg4() {
            return goodsImg4;
        }

        public void setGoodsImg4(String goodsImg4) {
            this.goodsImg4 = goodsImg4;
        }

        public String getGoodsImg5() {
            return goodsImg5;
        }

        public void setGoodsImg5(String goodsImg5) {
            this.goodsImg5 = goodsImg5;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getSpecType() {
            return specType;
        }

        public void setSpecType(String specType) {
            this.specType = specType;
        }

        public String getGoodsOrigin() {
            return goodsOrigin;
        }

        public void setGoodsOrigin(String goodsOrigin) {
            this.goodsOrigin = goodsOrigin;
        }

        public String getGoodsBrand() {
            return goodsBrand;
        }

        public void setGoodsBrand(String goodsBrand) {
            this.goodsBrand = goodsBrand;
        }

        public String getGoodsLife() {
            return goodsLife;
        }

        public void setGoodsLife(String goodsLife) {
            this.goodsLife = goodsLife;
        }

        public String getGoodsPacking() {
            return goodsPacking;
        }

        public void setGoodsPacking(String goodsPacking) {
            this.goodsPacking = goodsPacking;
        }
    }

    /**
     * One spec entry in which every field, including stock and both prices, is a String, so any
     * count or sum starts with a parse. Like GoodsDetailInfo, it is a Serializable inner class
     * that carries a hidden reference to the enclosing bean.
     */
    public class GoodsSpecInfo implements Serializable {

        private String id;
        private String specName;
        /**
         * Held as text, so sorting specs by String order puts "10" before "9". Comparing parsed
         * numbers gives 9 before 10.
         */
        private String specOrder;
        private String goodsStock;
        /**
         * Regular and favourable prices are both text here, unlike the doubles in
         * SpecPriceBean.SpecPriceInfo.
         */
        private String goodsPrice;
        private String goodsFavPrice;
        private String goodsId;
        private String specVal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getSpecOrder() {
            return specOrder;
        }

        public void setSpecOrder(String specOrder) {
            this.specOrder = specOrder;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsFavPrice() {
            return goodsFavPrice;
        }

        public void setGoodsFavPrice(String goodsFavPrice) {
            this.goodsFavPrice = goodsFavPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSpecVal() {
            return specVal;
        }

        public void setSpecVal(String specVal) {
            this.specVal = specVal;
        }
    }
}
