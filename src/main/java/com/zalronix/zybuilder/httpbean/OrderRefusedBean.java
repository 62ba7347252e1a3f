/*
 * Holds one result as plain mutable state: an outer object with four untyped Object slots, three
 * String status fields and one nested ResultDataBean whose twenty-five fields are all Strings. No
 * method computes anything. Each getter returns the field exactly as last stored, and each setter
 * overwrites it with no check, so null, empty or malformed values pass straight through. Callers
 * fill the object through the setters, then read ResultData for the record and errCode, errMsg and
 * Result for status. Nothing here is synchronized, so writing an instance on one thread and
 * reading it on another needs outside locking.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * The capitalised field names (ResultData, Data, Result and so on) differ from the property names
 * their accessors imply (resultData, data, result). Code that binds by field name and code that
 * binds by getter or setter therefore see different spellings, and renaming one side without the
 * other can leave a value unfilled.
 */
public class OrderRefusedBean {

    private ResultDataBean ResultData;
    /**
     * Data, VideoData, RecordData and ExpendData are typed Object, so a stored value comes back
     * unchanged and every reader must check and cast it itself. A wrong cast fails at runtime with
     * ClassCastException, not at compile time.
     */
    private Object Data;
    private Object VideoData;
    private Object RecordData;
    private Object ExpendData;
    /**
     * errMsg, errCode and Result are Strings, so any code comparison must be a string comparison,
     * and each stays null until its setter is called.
     */
    private String errMsg;
    private String errCode;
    private String Result;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    /**
     * Stores the reference as given, so later changes to the passed ResultDataBean show through
     * this bean, and passing null clears the record.
     */
    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getVideoData() {
        return VideoData;
    }

    public void setVideoData(Object VideoData) {
        this.VideoData = VideoData;
    }

    public Object getRecordData() {
        return RecordData;
    }

    public void setRecordData(Object RecordData) {
        this.RecordData = RecordData;
    }

    public Object getExpendData() {
        return ExpendData;
    }

    public void setExpendData(Object ExpendData) {
        this.ExpendData = ExpendData;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Every field in this nested record is a String, including the amounts and dates. Nothing is
     * parsed here, so a reader that needs numbers or times must parse them and handle null, empty
     * or malformed text itself.
     */
    public static class ResultDataBean {

        private String tableId;
        private String studentIDNo;
        private String subOrderId;
        private String oldSubOrderId;
        private String refundWay;
        private String refundWayName;
        private String refundAccount;
        private String refundAccountName;
        private String bankProvince;
        private String bankName;
        private String bankBranch;
        private String cnapsCode;
        private String courseTypeName;
        private String productName;
        /**
         * purchaseAmount, shouldRefundAmount, deductionTaxCash, handlingCash and
         * actualRefundAmount are independent Strings that no method checks against each other. For
         * example, purchaseAmount "100" and actualRefundAmount "120" are stored without complaint.
         */
        private String purchaseAmount;
        private String shouldRefundAmount;
        private String deductionTaxCash;
        private String handlingCash;
        private String actualRefundAmount;
        /**
         * applyTime, longServiceLimitDate and createDate keep whatever text they are given, with
         * no format enforced here.
         */
        private String applyTime;
        private String longServiceLimitDate;
        private String orderId;
        /**
         * packageCount is a String rather than an int, so "" and null are both possible, and
         * neither is turned into zero.
         */
        private String packageCount;
        private String studentAccountId;
        private String createDate;

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }

        public String getStudentIDNo() {
            return studentIDNo;
        }

        public void setStudentIDNo(String studentIDNo) {
            this.studentIDNo = studentIDNo;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getOldSubOrderId() {
            return oldSubOrderId;
        }

        public void setOldSubOrderId(String oldSubOrderId) {
            this.oldSubOrderId = oldSubOrderId;
        }

        public String getRefundWay() {
            return refundWay;
        }

        public void setRefundWay(String refundWay) {
            this.refundWay = refundWay;
        }

        public String getRefundWayName() {
            return refundWayName;
        }

        public void setRefundWayName(String refundWayName) {
            this.refundWayName = refundWayName;
        }

        public String getRefundAccount() {
            return refundAccount;
        }

        public void setRefundAccount(String refundAccount) {
            this.refundAccount = refundAccount;
        }

        public String getRefundAccountName() {
            return refundAccountName;
        }

        public void setRefundAccountName(String refundAccountName) {
            this.refundAccountName = refundAccountName;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public void setBankProvince(String bankProvince) {
            this.bankProvince = bankProvince;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getCnapsCode() {
            return cnapsCode;
        }

        public void setCnapsCode(String cnapsCode) {
            this.cnapsCode = cnapsCode;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPurchaseAmount() {
            return purchaseAmount;
        }

        public void setPurchaseAmount(String purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }

        public String getShouldRefundAmount() {
            return shouldRefundAmount;
        }

        public void setShouldRefundAmount(String shouldRefundAmount) {
            this.shouldRefundAmount = shouldRefundAmount;
        }

        public String getDeductionTaxCash() {
            return deductionTaxCash;
        }

        public void setDeductionTaxCash(String deductionTaxCash) {
            this.deductionTaxCash = deductionTaxCash;
        }

        public String getHandlingCash() {
            return handlingCash;
        }

        public void setHandlingCash(String handlingCash) {
            this.handlingCash = handlingCash;
        }

        public String getActualRefundAmount() {
            return actualRefundAmount;
        }

        public void setActualRefundAmount(String actualRefundAmount) {
            this.actualRefundAmount = actualRefundAmount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getLongServiceLimitDate() {
            return longServiceLimitDate;
        }

        public void setLongServiceLimitDate(String longServiceLimitDate) {
            this.longServiceLimitDate = longServiceLimitDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPackageCount() {
            return packageCount;
        }

        public void setPackageCount(String packageCount) {
            this.packageCount = packageCount;
        }

        public String getStudentAccountId() {
            return studentAccountId;
        }

        public void setStudentAccountId(String studentAccountId) {
            this.studentAccountId = studentAccountId;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * Like every setter in this record, accepts null and replaces the previous value without
         * returning it.
         */
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
