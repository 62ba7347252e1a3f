package com.zalronix.zybuilder.httpbean;

/**
 * 接口返回数据的基类
 * Result : true/false
 * Message :
 * errCode : 100 登录失效, 1004 暂无数据
 * errMsg :
 * The payload (Data or ResultData) is declared by each subclass with its own type.
 */
public class ZYBaseHttpBean {

    /**
     * All four fields are strings, so compare Result with "false" and codes like "100" with
     * equals, not as booleans or numbers.
     */
    protected String Result;
    protected String Message;
    protected String errCode;
    protected String errMsg;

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

    /**
     * 子类按各自的类型返回 Data
     */
    Object getData() {
        // Package-private and always null here; subclasses that carry a Data payload override it.
        return null;
    }
}
