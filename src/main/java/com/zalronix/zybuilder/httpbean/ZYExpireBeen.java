/*
 * Response whose payload is a bare list of id strings. Gson leaves the list null when ResultData
 * is absent.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 已过期课程接口返回的数据，ResultData 为过期课程的 id
 */
public class ZYExpireBeen extends ZYBaseHttpBean {

    private List<String> ResultData;

    public List<String> getResultData() {
        return ResultData;
    }

    public void setResultData(List<String> ResultData) {
        this.ResultData = ResultData;
    }
}
