/*
 * Carries the order-creation response. The shared status fields come from the base class, and
 * ResultData holds the created order's id, trade number, amount and creation time, all kept as
 * strings exactly as received.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 创建订单接口返回的数据
 * errCode : 300 商品已购买
 */
public class IsCreateOrderBean extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Every field is a String, so Cash is not parsed here. A caller doing arithmetic must convert
     * it and handle a null or non-numeric value itself.
     */
    public static class ResultDataBean {
        private String OrderId;
        private String TradeNo;
        private String Cash;
        private String CreateTime;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public void setTradeNo(String TradeNo) {
            this.TradeNo = TradeNo;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
