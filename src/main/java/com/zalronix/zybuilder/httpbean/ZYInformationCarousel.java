/*
 * Holds a reply with a list of DataBean entries in Data, plus status, error, Total_Size and
 * LikeClass strings at the top level. All fields are set and read one by one through plain
 * accessors that store and return values unchanged. Each entry mixes text fields with one int
 * field, OrderId, so an entry built without setting it reports 0 rather than null.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 资讯-资讯轮播图
 */

public class ZYInformationCarousel {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * The stored list is the caller's own object, and getData hands back that same reference, not
     * a copy.
     */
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

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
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
         * Apart from OrderId, every field in an entry is a String and stays null until its setter
         * runs.
         */
        private String TargetId;
        private String NewSrc;
        private String NewTitle;
        private String NewImage;
        /**
         * This OrderId is an int, while ZYHomePage.DataBean's OrderId is a String. Values can't
         * move between the two setters without conversion, for example
         * setOrderId(Integer.parseInt("3")).
         */
        private int OrderId;
        private String HuoDongTypeId;
        private String AppletsId;
        /**
         * AdType, TableId, PageUrl and PageParameters are independent strings. Nothing here checks
         * that they agree with one another or what format they take.
         */
        private String AdType;
        private String TableId;
        private String PageUrl;
        private String PageParameters;

        public String getTargetId() {
            return TargetId;
        }

        public void setTargetId(String TargetId) {
            this.TargetId = TargetId;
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

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getHuoDongTypeId() {
            return HuoDongTypeId;
        }

        public void setHuoDongTypeId(String HuoDongTypeId) {
            this.HuoDongTypeId = HuoDongTypeId;
        }

        public String getAppletsId() {
            return AppletsId;
        }

        public void setAppletsId(String AppletsId) {
            this.AppletsId = AppletsId;
        }

        public String getAdType() {
            return AdType;
        }

        public void setAdType(String AdType) {
            this.AdType = AdType;
        }

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }

        public String getPageUrl() {
            return PageUrl;
        }

        public void setPageUrl(String PageUrl) {
            this.PageUrl = PageUrl;
        }

        public String getPageParameters() {
            return PageParameters;
        }

        public void setPageParameters(String PageParameters) {
            this.PageParameters = PageParameters;
        }
    }
}
