/*
 * Holds a response with status and error text, a size string and a list of DataBean entries, each
 * naming a directory by id, name and parent id. Unlike its sibling beans it does not extend
 * ZYBaseHttpBean, so it declares its own status fields and a getData with no override. Every
 * accessor passes its field through unchanged.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYCollection {

    private String Result;
    /**
     * Kept as text; using it as a count needs a parse, which fails on null.
     */
    private String Total_Size;
    private String errCode;
    private String errMsg;
    private String Message;
    private String LikeClass;
    /**
     * Null until setData runs; the getter returns the live list, not a copy.
     */
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * All three values are Strings, so comparing one id with another needs equals, not ==.
         */
        private String ParentId;
        private String DirectoryId;
        private String DirectoryName;

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }
    }
}
