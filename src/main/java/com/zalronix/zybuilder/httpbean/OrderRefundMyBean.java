/*
 * Carries the current user's refund orders as a list, with one ResultDataBean per entry holding an
 * order id and a sub-order id.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 我的退费订单接口返回的数据，每一条是一个待确认的退费订单
 */
public class OrderRefundMyBean extends ZYBaseHttpBean {

    /**
     * Stays null when Gson finds no ResultData in the response, so callers check it before
     * iterating.
     */
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        private String OrderId;
        private String SubOrderId;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getSubOrderId() {
            return SubOrderId;
        }

        public void setSubOrderId(String SubOrderId) {
            this.SubOrderId = SubOrderId;
        }
    }
}
