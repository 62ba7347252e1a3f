/*
 * Holds one user-info reply: five top-level String fields for status, error text and Total_Size,
 * plus a single nested DataBean with the user's details. Every field is private and is reached
 * only through the plain getters and setters below. These store and return values as given, with
 * no checks or conversion, so any field never set stays null.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 获取个人用户信息
 */

public class ZYGetUserInfo {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Total_Size is kept as a String, not a number, so a caller that needs a count must parse it
     * and handle null itself.
     */
    private String Total_Size;
    /**
     * Data is a single object, not a list, and getData returns null until setData has been called.
     */
    private DataBean Data;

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

    public static class DataBean {

        /**
         * Code and UserName are typed Object, so they can hold a value of any type, and a caller
         * must check the runtime type before casting. The other fields here are all String.
         */
        private Object Code;
        private String HeadImageUrl;
        private String NickName;
        private String Sex;
        private Object UserName;
        private String WorkNianXian;
        /**
         * Each ...Id field sits beside a field of the same base name, such as WorkNianXian with
         * WorkNianXianId. The two are stored independently, and nothing here keeps them
         * consistent.
         */
        private String WorkNianXianId;
        private String XueLi;
        private String XueLiId;

        public Object getCode() {
            return Code;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getSex() {
            return Sex;
        }

        public Object getUserName() {
            return UserName;
        }

        public String getWorkNianXian() {
            return WorkNianXian;
        }

        public String getWorkNianXianId() {
            return WorkNianXianId;
        }

        public String getXueLi() {
            return XueLi;
        }

        public String getXueLiId() {
            return XueLiId;
        }

        public void setCode(Object Code) {
            this.Code = Code;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public void setWorkNianXian(String WorkNianXian) {
            this.WorkNianXian = WorkNianXian;
        }

        public void setWorkNianXianId(String WorkNianXianId) {
            this.WorkNianXianId = WorkNianXianId;
        }

        public void setXueLi(String XueLi) {
            this.XueLi = XueLi;
        }

        public void setXueLiId(String XueLiId) {
            this.XueLiId = XueLiId;
        }
    }
}
