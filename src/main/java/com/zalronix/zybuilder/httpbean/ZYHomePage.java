/*
 * Holds a reply whose Data is a list of DataBean entries, each with four String fields, next to
 * the Result, Message, errCode and errMsg strings. Values pass through the getters and setters
 * unchanged, so unset fields read as null. The list returned by getData is the same object that
 * setData stored.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 首页
 */

public class ZYHomePage {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String NewImage;
        private String NewSrc;
        private String NewTitle;
        /**
         * OrderId is a String, so sorting by it as text puts "10" ahead of "2". A caller that
         * wants numeric order must parse it first.
         */
        private String OrderId;

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }
    }
}
