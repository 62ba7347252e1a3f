/*
 * Holds a reply with one DataBean in Data, next to status, error and Total_Size strings. Four of
 * the DataBean's five fields are typed Object, and only TableId is a String. Callers must check
 * the runtime type of Title, Content, CreateTime and IsChaKan before casting. The accessors store
 * and return values unchanged.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 资讯---内容
 */

public class ZYIsTranslate {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private DataBean Data;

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

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Because these fields are Object, a cast such as (String) getTitle() throws
         * ClassCastException when the stored value has another type. The same cast yields null
         * without error when the field is unset.
         */
        private Object Title;
        private Object Content;
        private Object CreateTime;
        /**
         * TableId is the only field with a fixed type in this class.
         */
        private String TableId;
        private Object IsChaKan;

        public Object getTitle() {
            return Title;
        }

        public void setTitle(Object Title) {
            this.Title = Title;
        }

        public Object getContent() {
            return Content;
        }

        public void setContent(Object Content) {
            this.Content = Content;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }

        public Object getIsChaKan() {
            return IsChaKan;
        }

        public void setIsChaKan(Object IsChaKan) {
            this.IsChaKan = IsChaKan;
        }
    }
}
