/*
 * Server answer with one order in full. OrderDetailInfo holds the amounts, the assigned employee,
 * the goods lines and three nested parts: a send record, a pickup record and a receiving address.
 * Money is a double throughout, and every nested class is a non-static inner class, so each
 * instance carries a hidden reference to its enclosing OrderDetailBean, which Java serialization
 * writes along with it.
 */
package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean<OrderDetailBean.OrderDetailInfo> {

    public class OrderDetailInfo implements Serializable {
        private String orderNo;
        private String orderTime;
        /**
         * Three amounts sent separately; nothing here ties them together, so totalAmount 20.0 with
         * discount 5.0 comes with payAmount 15.0 only if the server sends it so.
         */
        private double totalAmount;
        private double discount;
        private double payAmount;
        private String employeeName;
        private String employeeMobile;
        /**
         * These lines use the nested ShangPing below, not the top-level class of the same name;
         * the two differ in types (goodsNo exists only here, and goodsPrice is a double here but a
         * String there), so picking the wrong one breaks compilation or parsing.
         */
        private List<ShangPing> goodsList;
        /**
         * These three fields keep the server's yc-prefixed names; if the parser matches by field
         * name, renaming one changes the key it is read from.
         */
        private OrderSendInfo ycOrderSendEntity;
        private OrderPickupInfo ycOrderPickupEntity;
        private ReceAddressInfo ycReceAddressEntity;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getDiscount() {
            return discount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeMobile() {
            return employeeMobile;
        }

        public List<ShangPing> getGoodsList() {
            return goodsList;
        }

        public OrderSendInfo getYcOrderSendEntity() {
            return ycOrderSendEntity;
        }

        public OrderPickupInfo getYcOrderPickupEntity() {
            return ycOrderPickupEntity;
        }

        public ReceAddressInfo getYcReceAddressEntity() {
            return ycReceAddressEntity;
        }
    }

    /**
     * A send record: the express company, both parties with mobile and address, the weight as
     * text, a cost and an extra charge as doubles, and a remark.
     */
    public class OrderSendInfo implements Serializable {
        private String express;
        private String sendPerson;
        private String sendMobile;
        private String sendAddress;
        private String receivePerson;
        private String receiveMobile;
        private String receiveAddress;
        private String weight;
        /**
         * Two separate amounts; cost 12.0 and extra 3.0 make 15.0 only where a caller adds them,
         * as nothing in this class does.
         */
        private double cost;
        private double extra;
        private String remark;

        public String getExpress() {
            return express;
        }

        public String getSendPerson() {
            return sendPerson;
        }

        public String getSendMobile() {
            return sendMobile;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public String getReceivePerson() {
            return receivePerson;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getWeight() {
            return weight;
        }

        public double getCost() {
            return cost;
        }

        public double getExtra() {
            return extra;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * A pickup record: the address to collect from and the receiving party, with the same weight,
     * cost, extra and remark fields as OrderSendInfo but no sender or express company.
     */
    public class OrderPickupInfo implements Serializable {
        private String pickupAddress;
        private String receivePerson;
        private String receiveMobile;
        private String receiveAddress;
        private String weight;
        private double cost;
        private double extra;
        private String remark;

        public String getPickupAddress() {
            return pickupAddress;
        }

        public String getReceivePerson() {
            return receivePerson;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getWeight() {
            return weight;
        }

        public double getCost() {
            return cost;
        }

        public double getExtra() {
            return extra;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * The order's receiving address: the fields of AddressInfo without its id, zip code and
     * default flag.
     */
    public class ReceAddressInfo implements Serializable {
        private String receName;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getReceName() {
            return receName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One goods line of the order: name, image, an int goodsNo, a double price, spec type and spec
     * name.
     */
    public class ShangPing implements Serializable {
        private String goodsName;
        private String goodsImg;
        private int goodsNo;
        private double goodsPrice;
        private String specType;
        private String specName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getGoodsNo() {
            return goodsNo;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getSpecType() {
            return specType;
        }

        public String getSpecName() {
            return specName;
        }
    }
}
