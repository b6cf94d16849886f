/*
 * One goods line with name, image, price, spec type and spec name, all Strings; OrderDetailBean
 * nests a class of the same name whose price is a double and which adds an int goodsNo.
 */
package com.dalmetec.app.entity;

import java.io.Serializable;

public class ShangPing implements Serializable {
    private String goodsName;
    private String goodsImg;
    private String goodsPrice;
    private String specType;
    private String specName;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getSpecType() {
        return specType;
    }

    public String getSpecName() {
        return specName;
    }
}
