package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing goods, each with an id, a name, an image, a sales figure, a spec, a spec
 * type and two prices.
 */
public class GoodsBean extends BaseBean<List<GoodsBean.GoodsInfo>> {

    public class GoodsInfo implements Serializable {
        private String id;
        private String goodsName;
        private String goodsImg;
        private String goodsSales;
        private String goodsSpec;
        private String specType;
        /**
         * Both prices and the sales figure are Strings, so comparing or summing them needs a parse
         * that can fail on empty or malformed text; CartBean keeps its price as a double instead.
         */
        private String originalPrice;
        private String favorablePrice;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsSales() {
            return goodsSales;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getSpecType() {
            return specType;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getFavorablePrice() {
            return favorablePrice;
        }
    }
}
