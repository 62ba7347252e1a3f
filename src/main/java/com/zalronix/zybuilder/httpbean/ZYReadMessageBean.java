/*
 * Holds a response with the usual Result, Message, errCode and errMsg strings and a single nested
 * ResultDataBean, not a list. The outer class is not Serializable while ResultDataBean is, so only
 * the nested object can go through Java serialization on its own.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;

public class ZYReadMessageBean {

    /**
     * Result : true
     * Message :
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * ResultData : {"status":""}
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Null until setResultData is called, so check it before reading status.
     */
    private ResultDataBean ResultData;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Serializable holder for the status values; its two fields are a String and an int.
     */
    public static class ResultDataBean implements Serializable {
        /**
         * status :
         */

        private String status;
        /**
         * Not in the sample response. It stays 0 unless setStatusint is called, and it is set
         * independently of status, so the two are not kept in step.
         */
        private int statusint;

        public int getStatusint() {
            return statusint;
        }

        public void setStatusint(int statusint) {
            this.statusint = statusint;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
