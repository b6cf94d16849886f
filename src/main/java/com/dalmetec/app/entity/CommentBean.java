/*
 * Binds BaseBean's type parameter to the nested CommentInfo, a plain holder of comment and
 * evaluation fields. Every accessor only returns or assigns its one field. Nothing is computed,
 * checked or ordered, so each getter gives back exactly what the matching setter last stored, or
 * the field's default.
 */
package com.dalmetec.app.entity;

public class CommentBean extends BaseBean<CommentBean.CommentInfo> {

    /**
     * A non-static inner class, so code outside CommentBean can only create one through an
     * enclosing instance, as in outer.new CommentInfo(). Each instance keeps a hidden reference to
     * that outer bean.
     */
    public class CommentInfo {

        /**
         * Fields typed Object, such as remark and the update and emp fields, have no fixed type.
         * Their getters return whatever object was stored, so a caller must check its runtime type
         * before casting.
         */
        private Object remark;
        private String createName;
        private String createBy;
        /**
         * A primitive long, so it reads 0 rather than null when never set. getCreateDate cannot
         * tell an unset date from an explicit zero.
         */
        private long createDate;
        private Object updateName;
        private Object updateBy;
        private Object updateDate;
        private Object evaluateType;
        private String userEvaLabel;
        private String userOpinion;
        /**
         * Held as a String, so numeric use needs parsing first. For example, "4" must go through
         * Integer.parseInt before it can be added to a total, and a null or "4.5" value makes that
         * call throw NumberFormatException.
         */
        private String star;
        private Object evaluatePhoto;
        private String evaluatePepoleId;
        private String evaluatePepole;
        private String evaluateAccount;
        private Object empId;
        private Object empAccount;
        private Object empName;
        private Object empStar;
        private Object empEvaLabel;
        private Object empOpinion;
        private String isnm;
        private String id;
        private String orderNo;

        /**
         * Getters return the stored reference itself, not a copy. If an Object field holds a
         * mutable value, a change made through the returned object is seen by this instance too.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        /**
         * Returns the raw long with no conversion; any formatting or time-zone handling is left to
         * the caller.
         */
        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateName() {
            return updateName;
        }

        public void setUpdateName(Object updateName) {
            this.updateName = updateName;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(Object evaluateType) {
            this.evaluateType = evaluateType;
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

        public Object getEvaluatePhoto() {
            return evaluatePhoto;
        }

        public void setEvaluatePhoto(Object evaluatePhoto) {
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

        public Object getEmpId() {
            return empId;
        }

        public void setEmpId(Object empId) {
            this.empId = empId;
        }

        public Object getEmpAccount() {
            return empAccount;
        }

        public void setEmpAccount(Object empAccount) {
            this.empAccount = empAccount;
        }

        public Object getEmpName() {
            return empName;
        }

        public void setEmpName(Object empName) {
            this.empName = empName;
        }

        public Object getEmpStar() {
            return empStar;
        }

        public void setEmpStar(Object empStar) {
            this.empStar = empStar;
        }

        public Object getEmpEvaLabel() {
            return empEvaLabel;
        }

        public void setEmpEvaLabel(Object empEvaLabel) {
            this.empEvaLabel = empEvaLabel;
        }

        public Object getEmpOpinion() {
            return empOpinion;
        }

        public void setEmpOpinion(Object empOpinion) {
            this.empOpinion = empOpinion;
        }

        public String getIsnm() {
            return isnm;
        }

        public void setIsnm(String isnm) {
            this.isnm = isnm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
