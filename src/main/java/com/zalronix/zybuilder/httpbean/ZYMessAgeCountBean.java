/*
 * Response whose ResultData is a primitive int, so an absent value reads as 0 rather than null.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 未读消息数接口返回的数据，ResultData 为未读条数
 */
public class ZYMessAgeCountBean extends ZYBaseHttpBean {

    private int ResultData;

    public int getResultData() {
        return ResultData;
    }

    public void setResultData(int ResultData) {
        this.ResultData = ResultData;
    }
}
