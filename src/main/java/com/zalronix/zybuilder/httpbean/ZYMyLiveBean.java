/*
 * Holds the reply listing live sessions: top-level status strings and a Data list of DataBean.
 * Each DataBean describes one session by name, start and end time, domain, service type, code and
 * ids. Getters return fields as stored, null included. Both classes override toString, so logging
 * the outer bean prints every session's fields.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 我的直播bean
 */

public class ZYMyLiveBean {

    /**
     * Total_Size : 1
     * Message : 获取数据1条.
     * LikeClass :
     */

    private String Total_Size;
    private String Message;
    private String LikeClass;
    private List<DataBean> Data;
    private String Result;
    private String errCode;
    private String errMsg;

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

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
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

    /**
     * Every top-level field is printed. Data goes through List.toString, which calls
     * DataBean.toString for each element, and a null Data prints as null.
     */
    @Override
    public String toString() {
        return "ZYMyLiveBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Total_Size='" + Total_Size + '\'' +
                ", LikeClass='" + LikeClass + '\'' +
                ", Data=" + Data +
                '}';
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One live session. ZhiBoUrl is not in the sample, so it stays null unless the reply carries
     * that key.
     */
    public static class DataBean {
        /**
         * LiveClaaName : 网课+直播
         * StartTime : 2018-03-13T15:20:00
         * EndTime : null
         * Domain : livep.bokecc.com
         * ServiceType : 网课+直播
         * Num :
         * Code : 170988
         * UserName : null
         * ZhiBoTableId : 26326
         * IsGongKaiKe : false
         */

        private String LiveClaaName;
        private String ZhiBoUrl;
        private String StartTime;
        /**
         * EndTime and UserName are declared Object, and the sample shows only null for them, so
         * whatever value arrives keeps its runtime type and must be checked before a cast.
         */
        private Object EndTime;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private Object UserName;
        /**
         * ZhiBoTableId and Code are Strings although the samples are numeric, and IsGongKaiKe is a
         * String although the sample is false, so compare them as text, e.g.
         * "false".equals(getIsGongKaiKe()).
         */
        private String ZhiBoTableId;
        private String IsGongKaiKe;

        @Override
        public String toString() {
            return "DataBean{" +
                    "LiveClaaName='" + LiveClaaName + '\'' +
                    ", ZhiBoUrl='" + ZhiBoUrl + '\'' +
                    ", StartTime='" + StartTime + '\'' +
                    ", EndTime=" + EndTime +
                    ", Domain='" + Domain + '\'' +
                    ", ServiceType='" + ServiceType + '\'' +
                    ", Num='" + Num + '\'' +
                    ", Code='" + Code + '\'' +
                    ", UserName=" + UserName +
                    ", ZhiBoTableId='" + ZhiBoTableId + '\'' +
                    ", IsGongKaiKe='" + IsGongKaiKe + '\'' +
                    '}';
        }

        public String getLiveClaaName() {
            return LiveClaaName;
        }

        public void setLiveClaaName(String LiveClaaName) {
            this.LiveClaaName = LiveClaaName;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String ZhiBoUrl) {
            this.ZhiBoUrl = ZhiBoUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public Object getEndTime() {
            return EndTime;
        }

        public void setEndTime(Object EndTime) {
            this.EndTime = EndTime;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String Domain) {
            this.Domain = Domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public String getZhiBoTableId() {
            return ZhiBoTableId;
        }

        public void setZhiBoTableId(String ZhiBoTableId) {
            this.ZhiBoTableId = ZhiBoTableId;
        }

        public String getIsGongKaiKe() {
            return IsGongKaiKe;
        }

        public void setIsGongKaiKe(String IsGongKaiKe) {
            this.IsGongKaiKe = IsGongKaiKe;
        }
    }
}
