/*
 * Holds the order-state response: an envelope of status strings, without LikeClass, around one
 * DataBean. Only State is typed as text. The other order fields are Object because the sample
 * shows them all as null, so their runtime type depends on what is actually received, and callers
 * must check it before casting.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 获取订单状态
 */

public class ZYGetOrderState {


    /**
     * Message : null
     * Result : true
     * Total_Size : 1
     * Data : {"State":"30","OrderId":null,"PackageName":null,"Cash":null,"PayCash":null,"CreateDate":null,"TargetList":null,"ListAddr":null,"FinanceConfirmDate":null,"PaymentTypeId":null,"ShengTime":null}
     * errCode : 0
     * errMsg :
     */

    private String Message;
    /**
     * The text "true" in the sample, so compare it as a string.
     */
    private String Result;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    /**
     * One object, not a list, and null until filled.
     */
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * State : 30
         * OrderId : null
         * PackageName : null
         * Cash : null
         * PayCash : null
         * CreateDate : null
         * TargetList : null
         * ListAddr : null
         * FinanceConfirmDate : null
         * PaymentTypeId : null
         * ShengTime : null
         */

        private String State;
        /**
         * Object fields keep whatever value is assigned; a cast such as (String) getOrderId()
         * throws ClassCastException if the value is another type, and yields null when nothing was
         * received.
         */
        private Object OrderId;
        private Object PackageName;
        private Object Cash;
        private Object PayCash;
        private Object CreateDate;
        /**
         * TargetList and ListAddr are Object as well, so even when they arrive as lists they need
         * a cast to List before they can be iterated.
         */
        private Object TargetList;
        private Object ListAddr;
        private Object FinanceConfirmDate;
        private Object PaymentTypeId;
        private Object ShengTime;

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public Object getOrderId() {
            return OrderId;
        }

        public void setOrderId(Object OrderId) {
            this.OrderId = OrderId;
        }

        public Object getPackageName() {
            return PackageName;
        }

        public void setPackageName(Object PackageName) {
            this.PackageName = PackageName;
        }

        public Object getCash() {
            return Cash;
        }

        public void setCash(Object Cash) {
            this.Cash = Cash;
        }

        public Object getPayCash() {
            return PayCash;
        }

        public void setPayCash(Object PayCash) {
            this.PayCash = PayCash;
        }

        public Object getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(Object CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getTargetList() {
            return TargetList;
        }

        public void setTargetList(Object TargetList) {
            this.TargetList = TargetList;
        }

        public Object getListAddr() {
            return ListAddr;
        }

        public void setListAddr(Object ListAddr) {
            this.ListAddr = ListAddr;
        }

        public Object getFinanceConfirmDate() {
            return FinanceConfirmDate;
        }

        public void setFinanceConfirmDate(Object FinanceConfirmDate) {
            this.FinanceConfirmDate = FinanceConfirmDate;
        }

        public Object getPaymentTypeId() {
            return PaymentTypeId;
        }

        public void setPaymentTypeId(Object PaymentTypeId) {
            this.PaymentTypeId = PaymentTypeId;
        }

        public Object getShengTime() {
            return ShengTime;
        }

        public void setShengTime(Object ShengTime) {
            this.ShengTime = ShengTime;
        }
    }
}
