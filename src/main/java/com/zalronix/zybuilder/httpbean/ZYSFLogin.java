/*
 * Holds a response with the usual status strings, a Total_Size string and one DataBean object
 * rather than a list. DataBean carries AuthKey, PassWord and Mobile strings plus three int values.
 * All of them are set and read through plain accessors that return values unchanged.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYSFLogin {


    /**
     * Result : true
     * Message :
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * Total_Size : 0
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * A single object, unlike the list-typed Data fields in the other beans here. It is null until
     * setData is called.
     */
    private DataBean Data;
    private String Total_Size;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Defines no toString, so printing an instance shows only the default Object form and none of
     * these values.
     */
    public static class DataBean {
        /**
         * UserGroupId : 4
         * LoginCount : 10
         * YuanXiaoId : -1
         */

        private String AuthKey;
        /**
         * PassWord and Mobile are plain Strings stored and returned exactly as given.
         */
        private String PassWord;
        private String Mobile;
        /**
         * UserGroupId, LoginCount and YuanXiaoId are ints, so an unset value reads as 0. A
         * negative value such as the sample's -1 for YuanXiaoId is kept unchanged.
         */
        private int UserGroupId;
        private int LoginCount;
        private int YuanXiaoId;

        public String getAuthKey() {
            return AuthKey;
        }

        public void setAuthKey(String AuthKey) {
            this.AuthKey = AuthKey;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(int UserGroupId) {
            this.UserGroupId = UserGroupId;
        }

        public int getLoginCount() {
            return LoginCount;
        }

        public void setLoginCount(int LoginCount) {
            this.LoginCount = LoginCount;
        }

        public int getYuanXiaoId() {
            return YuanXiaoId;
        }

        public void setYuanXiaoId(int YuanXiaoId) {
            this.YuanXiaoId = YuanXiaoId;
        }
    }
}
