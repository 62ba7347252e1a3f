/*
 * Holds an address-list response: an envelope of status strings around a list of DataBean
 * addresses. Every address value, including ids and the default flag, is a String, so callers
 * parse or compare text. Address, Mobile and XingMing are not in the sample and stay null whenever
 * a response leaves them out.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYGetAddressList {

    /**
     * Message : null
     * LikeClass : null
     * Result : true
     * Total_Size : 1
     * Data : [{"TableId":"665","UserGroupId":"0","IsDefault":"1","Province":"北京","City":"北京市","CityId":"0","ProvinceId":"0"}]
     * errCode : 0
     * errMsg :
     */

    private String Message;
    private String LikeClass;
    /**
     * The text "true" in the sample, so compare it as a string.
     */
    private String Result;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    /**
     * Null until filled; each element is one stored address.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * TableId : 665
         * UserGroupId : 0
         * IsDefault : 1
         * Province : 北京
         * City : 北京市
         * CityId : 0
         * ProvinceId : 0
         */

        private String TableId;
        private String UserGroupId;
        /**
         * IsDefault is "1" in the sample; test it as text, e.g. "1".equals(IsDefault), which stays
         * false rather than throwing on null.
         */
        private String IsDefault;
        private String Province;
        private String City;
        private String Address;
        private String Mobile;
        private String XingMing;
        /**
         * CityId and ProvinceId read "0" in the sample while Province and City hold names, and
         * nothing here ties the ids to the names.
         */
        private String CityId;
        private String ProvinceId;

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }

        public String getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(String UserGroupId) {
            this.UserGroupId = UserGroupId;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(String IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getXingMing() {
            return XingMing;
        }

        public void setXingMing(String XingMing) {
            this.XingMing = XingMing;
        }

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String CityId) {
            this.CityId = CityId;
        }

        public String getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(String ProvinceId) {
            this.ProvinceId = ProvinceId;
        }
    }
}
