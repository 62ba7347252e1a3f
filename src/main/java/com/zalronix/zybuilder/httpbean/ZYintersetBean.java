/*
 * Standalone response holder whose Data is a single DataBean rather than a list, next to its own
 * Total_Size, Message, Result, errCode and errMsg strings. It does not extend ZYBaseHttpBean.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYintersetBean {

    private DataBean Data;
    private String Total_Size;
    private String Message;
    private String Result;
    private String errCode;
    private String errMsg;

    public DataBean getData() {
        return Data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Wraps a Result string of its own, separate from the outer Result. Reading one never reflects
     * the other, so callers must choose which level they check.
     */
    public static class DataBean {

        private String Result;

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }
    }
}
