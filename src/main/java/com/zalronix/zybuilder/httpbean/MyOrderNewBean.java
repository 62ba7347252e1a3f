/*
 * Mirrors an order-list response as Serializable beans. The top level has status strings, four
 * untyped Object slots and a list of ResultDataBean orders; each order holds its own lists of
 * PayInfoBean payments and SubOrderListBean sub-orders. Every class here implements Serializable,
 * so a whole instance can be written with Java serialization, provided the values placed in Object
 * fields are serializable too. No field is checked or derived: amounts and dates stay as received
 * text, and numeric codes use Integer or Long, so an unset value stays null.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares errCode, errMsg and Result itself rather than extending a base bean, so they are read
 * only through this class's own getters.
 */
public class MyOrderNewBean implements Serializable {

    /**
     * errCode : 200
     * errMsg : 请求数据成功
     * Result : true
     * RecordData : null
     * ExpendData : null
     * Data : null
     * VideoData : null
     */

    private String errCode;
    private String errMsg;
    /**
     * Result holds text such as "true". Boolean.parseBoolean turns it into a boolean and yields
     * false for null or any other text.
     */
    private String Result;
    /**
     * RecordData, ExpendData, Data and VideoData are typed Object, and the sample carries only
     * null for them. Whatever value is stored must itself be Serializable, or writing this bean
     * with Java serialization throws NotSerializableException.
     */
    private Object RecordData;
    private Object ExpendData;
    private Object Data;
    private Object VideoData;
    /**
     * The list of orders, null until set; an empty list and a null one both need handling before
     * iterating.
     */
    private List<ResultDataBean> ResultData;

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

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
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

    /**
     * Returns Object, so callers must cast to the type actually stored; a wrong cast fails with
     * ClassCastException at the call site.
     */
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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * One order. Its fields keep the names and casing of the keys in the sample below, including
     * capitalized ones such as PayTypeStr and IsFaPiao.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * orderId : 210618225804564200
         * mobile :
         * createDate : 2021-06-18 22:58:04
         * orderState : Payment
         * orderType : 3
         * payCash : 0.00
         * shiYeBuId : 1
         * dianPuTypeId : 8
         * payType : 1
         * PayTypeStr : 微信
         * parentId :
         * tradeNo : 210618225804564200
         * IsFaPiao : 是
         * qianFeiCash : 100.00
         * orderRelevance : 1
         * isBilling : 0
         * oldOrder : 0
         * IsKeChengKa : 否
         * payDou : 0.00
         * orderStateName : 已完成
         * saleCash : 0.00
         * splitCash : 0.00
         * IsDuo : 否
         * TuiFeiName :
         * isTuanBao : 0
         * openDate : 2021-06-18 00:00:00
         */

        private String orderId;
        private String mobile;
        /**
         * createDate and openDate keep the "yyyy-MM-dd HH:mm:ss" text of the response. Plain
         * string order matches time order only while every value has exactly that fixed width;
         * otherwise, parse them with a matching pattern before comparing.
         */
        private String createDate;
        private String orderState;
        /**
         * orderType, shiYeBuId, dianPuTypeId, payType, isBilling, oldOrder and isTuanBao are
         * Integer, not int, so they stay null when not filled. Unboxing a null one, as in int t =
         * getOrderType(), throws NullPointerException.
         */
        private Integer orderType;
        /**
         * Amounts such as payCash, qianFeiCash, payDou, saleCash and splitCash are text like
         * "100.00". new BigDecimal("100.00") keeps both decimal places exactly, while parsing to
         * double can lose exactness once values are summed.
         */
        private String payCash;
        private Integer shiYeBuId;
        private Integer dianPuTypeId;
        /**
         * payType here is a numeric code, with PayTypeStr beside it holding display text.
         * SubOrderListBean has its own payType, which is a String.
         */
        private Integer payType;
        private String PayTypeStr;
        private String parentId;
        private String tradeNo;
        /**
         * IsFaPiao, IsKeChengKa and IsDuo are held as text rather than booleans, so test them by
         * string equality with the exact values the response uses.
         */
        private String IsFaPiao;
        private String qianFeiCash;
        /**
         * orderRelevance is a String even though the sample shows the number 1, so compare it as
         * text, for example "1".equals(getOrderRelevance()).
         */
        private String orderRelevance;
        private Integer isBilling;
        private Integer oldOrder;
        private String IsKeChengKa;
        private String payDou;
        private String orderStateName;
        private String saleCash;
        private String splitCash;
        private String IsDuo;
        private String TuiFeiName;
        private Integer isTuanBao;
        private String openDate;
        /**
         * TGOrderId is Object and absent from the sample, so its runtime type depends on what is
         * stored. Like the top-level Object fields, it must be Serializable for this bean to
         * serialize.
         */
        private Object TGOrderId;
        /**
         * payInfo and subOrderList are null until set, and each entry in them belongs to this
         * order alone.
         */
        private List<PayInfoBean> payInfo;
        private List<SubOrderListBean> subOrderList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        /**
         * Returns the boxed value, which may be null; check it before unboxing.
         */
        public Integer getOrderType() {
            return orderType;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public String getPayCash() {
            return payCash;
        }

        public void setPayCash(String payCash) {
            this.payCash = payCash;
        }

        public Integer getShiYeBuId() {
            return shiYeBuId;
        }

        public void setShiYeBuId(Integer shiYeBuId) {
            this.shiYeBuId = shiYeBuId;
        }

        public Integer getDianPuTypeId() {
            return dianPuTypeId;
        }

        public void setDianPuTypeId(Integer dianPuTypeId) {
            this.dianPuTypeId = dianPuTypeId;
        }

        public Integer getPayType() {
            return payType;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        public String getPayTypeStr() {
            return PayTypeStr;
        }

        public void setPayTypeStr(String PayTypeStr) {
            this.PayTypeStr = PayTypeStr;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getIsFaPiao() {
            return IsFaPiao;
        }

        public void setIsFaPiao(String IsFaPiao) {
            this.IsFaPiao = IsFaPiao;
        }

        public String getQianFeiCash() {
            return qianFeiCash;
        }

        public void setQianFeiCash(String qianFeiCash) {
            this.qianFeiCash = qianFeiCash;
        }

        public String getOrderRelevance() {
            return orderRelevance;
        }

        public void setOrderRelevance(String orderRelevance) {
            this.orderRelevance = orderRelevance;
        }

        public Integer getIsBilling() {
            return isBilling;
        }

        public void setIsBilling(Integer isBilling) {
            this.isBilling = isBilling;
        }

        public Integer getOldOrder() {
            return oldOrder;
        }

        public void setOldOrder(Integer oldOrder) {
            this.oldOrder = oldOrder;
        }

        public String getIsKeChengKa() {
            return IsKeChengKa;
        }

        public void setIsKeChengKa(String IsKeChengKa) {
            this.IsKeChengKa = IsKeChengKa;
        }

        public String getPayDou() {
            return payDou;
        }

        public void setPayDou(String payDou) {
            this.payDou = payDou;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public String getSaleCash() {
            return saleCash;
        }

        public void setSaleCash(String saleCash) {
            this.saleCash = saleCash;
        }

        public String getSplitCash() {
            return splitCash;
        }

        public void setSplitCash(String splitCash) {
            this.splitCash = splitCash;
        }

        public String getIsDuo() {
            return IsDuo;
        }

        public void setIsDuo(String IsDuo) {
            this.IsDuo = IsDuo;
        }

        public String getTuiFeiName() {
            return TuiFeiName;
        }

        public void setTuiFeiName(String TuiFeiName) {
            this.TuiFeiName = TuiFeiName;
        }

        public Integer getIsTuanBao() {
            return isTuanBao;
        }

        public void setIsTuanBao(Integer isTuanBao) {
            this.isTuanBao = isTuanBao;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public Object getTGOrderId() {
            return TGOrderId;
        }

        public void setTGOrderId(Object TGOrderId) {
            this.TGOrderId = TGOrderId;
        }

        /**
         * Returns the same list object that setPayInfo stored, not a copy, so changes made through
         * it are visible on this order.
         */
        public List<PayInfoBean> getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(List<PayInfoBean> payInfo) {
            this.payInfo = payInfo;
        }

        public List<SubOrderListBean> getSubOrderList() {
            return subOrderList;
        }

        public void setSubOrderList(List<SubOrderListBean> subOrderList) {
            this.subOrderList = subOrderList;
        }

        /**
         * One payment record of an order. It keeps its own mobile, orderId and payCash fields,
         * separate from the enclosing order's fields of the same names.
         */
        public static class PayInfoBean implements Serializable {
            /**
             * tableId : 4216646
             * caiWuAccountId : 200036
             * caiWuAccountName :
             * payStatus : 1
             * payStatusName : 已收款
             * payTime : 2021-06-18 22:58:17
             * mobile :
             * orderId : 210618225804564200
             * createTime : 2021-06-18 22:58:04
             * updateTime : 2021-06-22 12:21:15
             * payCash : 0.0
             */

            private Integer tableId;
            private Integer caiWuAccountId;
            private String caiWuAccountName;
            private Integer payStatus;
            private String payStatusName;
            /**
             * payTime, createTime and updateTime are text in the same "yyyy-MM-dd HH:mm:ss" form
             * as the order's dates.
             */
            private String payTime;
            private String mobile;
            /**
             * orderId is Long here but String on the enclosing order, so matching a payment to its
             * order needs a conversion. For example, compare String.valueOf(getOrderId()) with the
             * order's orderId.
             */
            private Long orderId;
            private String createTime;
            private String updateTime;
            /**
             * payCash uses one decimal place in the sample ("0.0"), while the order amounts use
             * two, so compare amounts numerically. new BigDecimal("0.0").compareTo(new
             * BigDecimal("0.00")) is 0, but equals on those two values is false because their
             * scales differ.
             */
            private String payCash;
            /**
             * paymentTypeName does not appear in the sample and stays null unless filled.
             */
            private String paymentTypeName;

            public Integer getTableId() {
                return tableId;
            }

            public void setTableId(Integer tableId) {
                this.tableId = tableId;
            }

            public Integer getCaiWuAccountId() {
                return caiWuAccountId;
            }

            public void setCaiWuAccountId(Integer caiWuAccountId) {
                this.caiWuAccountId = caiWuAccountId;
            }

            public String getCaiWuAccountName() {
                return caiWuAccountName;
            }

            public void setCaiWuAccountName(String caiWuAccountName) {
                this.caiWuAccountName = caiWuAccountName;
            }

            public Integer getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(Integer payStatus) {
                this.payStatus = payStatus;
            }

            public String getPayStatusName() {
                return payStatusName;
            }

            public void setPayStatusName(String payStatusName) {
                this.payStatusName = payStatusName;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public Long getOrderId() {
                return orderId;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getPayCash() {
                return payCash;
            }

            public void setPayCash(String payCash) {
                this.payCash = payCash;
            }

            public String getPaymentTypeName() {
                return paymentTypeName;
            }

            public void setPaymentTypeName(String paymentTypeName) {
                this.paymentTypeName = paymentTypeName;
            }

        }

        /**
         * One sub-order under an order. Most fields are text, including amounts, counts and
         * states; only otherFee, packageId, subOrderStateInt and orderRelationId are Integer.
         */
        public static class SubOrderListBean implements Serializable {
            /**
             * orderId : 210618225804564201
             * preSubOrderId : 210618225811106200
             * productName : 45
             * otherFee : 0
             * saleCash : 10.00
             * courseTypeName : 系列课程
             * packageId : 57349
             * process : 正常进度 100%
             * subOrderStateInt : 8
             * payDou : 0.00
             * canRefundCash : 2000.00
             * createDate : 2021-06-18 00:00:00
             * payCash : 0.00
             * directoryName : 45
             * orderRelationId : 1
             * payType : 其他优惠
             * tuiFeiJinE : 2000.00
             * longServiceLimitDate : 2022-06-17
             * paymentOrderSplitCash : 2000.00
             * resourceName :
             * resourceTypeName : 系列课程
             * createUserGroupName : 管理员
             * packageCount : 1
             * subOrderState : 完成学习
             * orderType : 正常订单
             */

            private String orderId;
            private String preSubOrderId;
            private String productName;
            /**
             * otherFee is Integer, although the amounts beside it are strings like "10.00"; a null
             * otherFee must be checked before unboxing.
             */
            private Integer otherFee;
            private String saleCash;
            private String courseTypeName;
            private Integer packageId;
            /**
             * process is display text that mixes a label with a percentage such as 100%, so
             * getting the number out means parsing the text.
             */
            private String process;
            /**
             * subOrderStateInt and subOrderState are separate fields set independently, so nothing
             * here keeps the number and the text in agreement.
             */
            private Integer subOrderStateInt;
            private String payDou;
            /**
             * canRefundCash, tuiFeiJinE and paymentOrderSplitCash are amount strings. In the
             * sample all three read "2000.00" while saleCash reads "10.00". No field here is
             * derived from another, so each must be read as sent.
             */
            private String canRefundCash;
            private String createDate;
            private String payCash;
            private String directoryName;
            private Integer orderRelationId;
            /**
             * payType here is a String, unlike the Integer payType of the enclosing order, so the
             * two cannot be compared directly.
             */
            private String payType;
            private String tuiFeiJinE;
            /**
             * longServiceLimitDate holds a date only, in "yyyy-MM-dd" form, unlike the date-time
             * text in createDate.
             */
            private String longServiceLimitDate;
            private String paymentOrderSplitCash;
            private String resourceName;
            private String resourceTypeName;
            private String createUserGroupName;
            /**
             * packageCount is a String although the sample value is 1. Integer.parseInt turns "1"
             * into 1 and throws NumberFormatException on empty text or null.
             */
            private String packageCount;
            private String subOrderState;
            /**
             * orderType here is text, while the enclosing order's orderType is an Integer code.
             */
            private String orderType;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPreSubOrderId() {
                return preSubOrderId;
            }

            public void setPreSubOrderId(String preSubOrderId) {
                this.preSubOrderId = preSubOrderId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Integer getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(Integer otherFee) {
                this.otherFee = otherFee;
            }

            public String getSaleCash() {
                return saleCash;
            }

            public void setSaleCash(String saleCash) {
                this.saleCash = saleCash;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
            }

            public Integer getPackageId() {
                return packageId;
            }

            public void setPackageId(Integer packageId) {
                this.packageId = packageId;
            }

            public String getProcess() {
                return process;
            }

            public void setProcess(String process) {
                this.process = process;
            }

            /**
             * Returns the boxed value, which may be null; check it before unboxing.
             */
            public Integer getSubOrderStateInt() {
                return subOrderStateInt;
            }

            public void setSubOrderStateInt(Integer subOrderStateInt) {
                this.subOrderStateInt = subOrderStateInt;
            }

            public String getPayDou() {
                return payDou;
            }

            public void setPayDou(String payDou) {
                this.payDou = payDou;
            }

            public String getCanRefundCash() {
                return canRefundCash;
            }

            public void setCanRefundCash(String canRefundCash) {
                this.canRefundCash = canRefundCash;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPayCash() {
                return payCash;
            }

            public void setPayCash(String payCash) {
                this.payCash = payCash;
            }

            public String getDirectoryName() {
                return directoryName;
            }

            public void setDirectoryName(String directoryName) {
                this.directoryName = directoryName;
            }

            public Integer getOrderRelationId() {
                return orderRelationId;
            }

            public void setOrderRelationId(Integer orderRelationId) {
                this.orderRelationId = orderRelationId;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getTuiFeiJinE() {
                return tuiFeiJinE;
            }

            public void setTuiFeiJinE(String tuiFeiJinE) {
                this.tuiFeiJinE = tuiFeiJinE;
            }

            public String getLongServiceLimitDate() {
                return longServiceLimitDate;
            }

            public void setLongServiceLimitDate(String longServiceLimitDate) {
                this.longServiceLimitDate = longServiceLimitDate;
            }

            public String getPaymentOrderSplitCash() {
                return paymentOrderSplitCash;
            }

            public void setPaymentOrderSplitCash(String paymentOrderSplitCash) {
                this.paymentOrderSplitCash = paymentOrderSplitCash;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getResourceTypeName() {
                return resourceTypeName;
            }

            public void setResourceTypeName(String resourceTypeName) {
                this.resourceTypeName = resourceTypeName;
            }

            public String getCreateUserGroupName() {
                return createUserGroupName;
            }

            public void setCreateUserGroupName(String createUserGroupName) {
                this.createUserGroupName = createUserGroupName;
            }

            public String getPackageCount() {
                return packageCount;
            }

            public void setPackageCount(String packageCount) {
                this.packageCount = packageCount;
            }

            public String getSubOrderState() {
                return subOrderState;
            }

            public void setSubOrderState(String subOrderState) {
                this.subOrderState = subOrderState;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }
        }
    }
}
