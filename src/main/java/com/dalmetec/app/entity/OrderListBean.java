/*
 * Binds BaseBean's type parameter to a List of OrderListInfo, one entry per order. Each order
 * holds its goods as a List of ShangPing and may carry one EvaluateEntity. Both nested types are
 * Serializable inner classes whose accessors only read or assign a field. EvaluateEntity uses the
 * evaluation field names of CommentBean.CommentInfo, without the create and update fields, and
 * types each of them as String. It is the only type here with logic beyond accessors: a toString
 * that prints every field.
 */
package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends BaseBean<List<OrderListBean.OrderListInfo>> {

    /**
     * A Serializable inner class, so serializing an order also writes the enclosing OrderListBean
     * through the hidden outer reference. It also follows evaluateEntity and goodsList.
     */
    public class OrderListInfo implements Serializable {

        private String orderNo;
        /**
         * 商品订单号
         */
        private String goodsNo;
        /**
         * Time, status and type are plain Strings with no fixed set of values enforced here.
         * Comparisons against expected codes must use equals rather than ==.
         */
        private String orderTime;
        private String orderStatus;
        private String orderType;
        /**
         * 订单总金额
         */
        private String totalAmount;
        /**
         * 实际支付金额
         */
        private float payAmount;
        /**
         * Stays null until setEvaluateEntity is called, so readers must null-check it before
         * reaching its fields.
         */
        private EvaluateEntity evaluateEntity;
        /**
         * The getter hands back this stored list itself, and the setter keeps the caller's list,
         * so both share later edits.
         */
        private List<ShangPing> goodsList;

        public EvaluateEntity getEvaluateEntity() {
            return evaluateEntity;
        }

        public void setEvaluateEntity(EvaluateEntity evaluateEntity) {
            this.evaluateEntity = evaluateEntity;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Returns a float, so the amount is approximate: 0.1f is stored as about 0.100000001, and
         * sums of such values can drift by a cent. totalAmount, by contrast, stays the exact text
         * it was given.
         */
        public float getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(float payAmount) {
            this.payAmount = payAmount;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public List<ShangPing> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<ShangPing> goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * A Serializable inner class in which all fields are Strings. star and empStar need parsing
     * before any numeric use, and an unset field is null rather than a default.
     */
    public class EvaluateEntity implements Serializable {

        private String id;
        private String evaluateType;
        private String orderNo;
        private String userEvaLabel;
        private String userOpinion;
        private String star;
        private String evaluatePhoto;
        private String evaluatePepoleId;
        private String evaluatePepole;
        private String evaluateAccount;
        private String empId;
        private String empAccount;
        private String empName;
        private String empStar;
        private String empEvaLabel;
        private String empOpinion;
        private String remark;
        private String isnm;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUserEvaLabel() {
            return userEvaLabel;
        }

        public void setUserEvaLabel(String userEvaLabel) {
            this.userEvaLabel = userEvaLabel;
        }

        public String getUserOpinion() {
            return userOpinion;
        }

        public void setUserOpinion(String userOpinion) {
            this.userOpinion = userOpinion;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getEvaluatePhoto() {
            return evaluatePhoto;
        }

        public void setEvaluatePhoto(String evaluatePhoto) {
            this.evaluatePhoto = evaluatePhoto;
        }

        public String getEvaluatePepoleId() {
            return evaluatePepoleId;
        }

        public void setEvaluatePepoleId(String evaluatePepoleId) {
            this.evaluatePepoleId = evaluatePepoleId;
        }

        public String getEvaluatePepole() {
            return evaluatePepole;
        }

        public void setEvaluatePepole(String evaluatePepole) {
            this.evaluatePepole = evaluatePepole;
        }

        public String getEvaluateAccount() {
            return evaluateAccount;
        }

        public void setEvaluateAccount(String evaluateAccount) {
            this.evaluateAccount = evaluateAccount;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getEmpAccount() {
            return empAccount;
        }

        public void setEmpAccount(String empAccount) {
            this.empAccount = empAccount;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getEmpStar() {
            return empStar;
        }

        public void setEmpStar(String empStar) {
            this.empStar = empStar;
        }

        public String getEmpEvaLabel() {
            return empEvaLabel;
        }

        public void setEmpEvaLabel(String empEvaLabel) {
            this.empEvaLabel = empEvaLabel;
        }

        public String getEmpOpinion() {
            return empOpinion;
        }

        public void setEmpOpinion(String empOpinion) {
            this.empOpinion = empOpinion;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsnm() {
            return isnm;
        }

        public void setIsnm(String isnm) {
            this.isnm = isnm;
        }

        /**
         * Builds one line that names every field in declaration order, each wrapped in single
         * quotes. A null field prints as 'null', so id=null gives id='null', the same text as an
         * id that holds the string "null".
         */
        @Override
        public String toString() {
            return "EvaluateEntity{" +
                    "id='" + id + '\'' +
                    ", evaluateType='" + evaluateType + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", userEvaLabel='" + userEvaLabel + '\'' +
                    ", userOpinion='" + userOpinion + '\'' +
                    ", star='" + star + '\'' +
                    ", evaluatePhoto='" + evaluatePhoto + '\'' +
                    ", evaluatePepoleId='" + evaluatePepoleId + '\'' +
                    ", evaluatePepole='" + evaluatePepole + '\'' +
                    ", evaluateAccount='" + evaluateAccount + '\'' +
                    ", empId='" + empId + '\'' +
                    ", empAccount='" + empAccount + '\'' +
                    ", empName='" + empName + '\'' +
                    ", empStar='" + empStar + '\'' +
                    ", empEvaLabel='" + empEvaLabel + '\'' +
                    ", empOpinion='" + empOpinion + '\'' +
                    ", remark='" + remark + '\'' +
                    ", isnm='" + isnm + '\'' +
                    '}';
        }
    }

}
