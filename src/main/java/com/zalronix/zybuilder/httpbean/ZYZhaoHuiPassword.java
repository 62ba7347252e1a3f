/*
 * Read-only holder for Result, errCode, errMsg and a JiaoYanMa string. It has no setters or
 * constructor, so its fields stay null unless something writes private fields directly.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYZhaoHuiPassword {

    private String Result;
    private String errCode;
    private String errMsg;
    private String JiaoYanMa;

    public String getJiaoYanMa() {
        return JiaoYanMa;
    }

    public String getMessage() {
        return errMsg;
    }

    public String getResult() {
        return Result;
    }

    public String geterrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", JiaoYanMa=" + JiaoYanMa +
                '}';
    }
}
