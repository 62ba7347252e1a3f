/*
 * Holds the reply listing the user's live classes: Result, Message, LikeClass, Total_Size, errCode
 * and errMsg as strings plus a Data list of APIKeChengAllListBean elements. Every field has a
 * plain getter and setter, so missing keys read as null.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYMyLiveClassBean {

    /**
     * Result : True
     * Message : 获取数据 1 条。
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String LikeClass;

    /**
     * Data is returned as stored, so it is null when the reply has no list.
     */
    private List<APIKeChengAllListBean> Data;
    private String Total_Size;

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    private String errCode;
    private String errMsg;

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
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

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public List<APIKeChengAllListBean> getData() {
        return Data;
    }

    public void setData(List<APIKeChengAllListBean> Data) {
        this.Data = Data;
    }

}
