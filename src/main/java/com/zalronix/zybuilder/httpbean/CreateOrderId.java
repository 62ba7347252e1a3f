/*
 * Holds three string results, IsYiCunZai, OrderId and Result, with plain accessors that read null
 * when unset. Unlike the response beans beside it, it does not extend ZYBaseHttpBean.
 */
package com.zalronix.zybuilder.httpbean;

public class CreateOrderId {

    private String IsYiCunZai;
    private String OrderId;
    private String Result;

    public String getIsYiCunZai() {
        return IsYiCunZai;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getResult() {
        return Result;
    }

    public void setIsYiCunZai(String IsYiCunZai) {
        this.IsYiCunZai = IsYiCunZai;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
