/*
 * Holds a response whose Data object carries a single JiaoYanMa string, beside Result, Message,
 * Total_Size and the error fields; it has only setters and getters.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 获取手机验证码实体
 */

public class ZYPhoneCodeBean {

    /**
     * Data : {"JiaoYanMa":"1111"}
     * Result : true
     * Message : 操作成功
     * Total_Size : 0
     * errCode : 00000
     * errMsg :
     */

    private DataBean Data;
    private String Result;
    private String Message;
    private String Total_Size;
    private String errCode;
    private String errMsg;

    /**
     * Data is a single object and stays null until set, so getData().getJiaoYanMa() needs a null
     * check on Data first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public static class DataBean {
        /**
         * JiaoYanMa : 1111
         */

        private String JiaoYanMa;

        /**
         * Kept as a String so a value with leading zeros keeps its full width.
         */
        public String getJiaoYanMa() {
            return JiaoYanMa;
        }

        public void setJiaoYanMa(String JiaoYanMa) {
            this.JiaoYanMa = JiaoYanMa;
        }
    }
}
