/*
 * A plain mutable holder for one response. It holds status text (Result, Message, errCode,
 * errMsg), paging counters and a list of DataBean records. Each DataBean nests its own list of
 * Date/Time pairs. It extends nothing, so it declares its own status fields and getters. Getters
 * and setters only read and write fields: nothing is validated, copied or computed, so callers
 * check for null lists and parse the String values themselves.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYStudyTime{


    /**
     * Held by reference: setData stores the caller's list and getData returns that same list, so a
     * change made through either side shows on the other. It is null until set.
     */
    private List<DataBean> Data;
    private String errCode;
    private String errMsg;
    /**
     * These paging flags are ints, not booleans. When never set they stay 0, so an unset flag
     * reads the same as an explicit 0.
     */
    private int haveNextPage;
    private int havePrePage;
    private String LikeClass;
    private String Message;
    /**
     * PageIndex, PageSize, totalPages and totalRecords are stored as given and nothing checks how
     * they relate; for example, totalPages is not derived from totalRecords and PageSize.
     */
    private int PageIndex;
    private int PageSize;
    private String Result;
    private int totalPages;
    private int totalRecords;
    /**
     * Kept as a String while totalRecords is an int; the two are separate fields and nothing keeps
     * them in step.
     */
    private String Total_Size;

    public List<DataBean> getData() {
        return Data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public String getMessage() {
        return Message;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getResult() {
        return Result;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * One record of the Data list. Every scalar here is a String, so numeric use needs parsing,
     * and the caller must handle a null or non-numeric value.
     */
    public static class DataBean {

        private String ZongXueXiTime;
        private String JinTianXueXi;
        private String QiTianZongXueXi;
        private String JinTianZuoTiShu;
        private String ZuoTiShu;
        /**
         * Stored and returned by reference, like the outer Data list, and null until set.
         */
        private List<QiTianXueXiListBean> QiTianXueXiList;

        public String getJinTianXueXi() {
            return JinTianXueXi;
        }

        public String getJinTianZuoTiShu() {
            return JinTianZuoTiShu;
        }

        public List<QiTianXueXiListBean> getQiTianXueXiList() {
            return QiTianXueXiList;
        }

        public String getQiTianZongXueXi() {
            return QiTianZongXueXi;
        }

        public String getZongXueXiTime() {
            return ZongXueXiTime;
        }

        public String getZuoTiShu() {
            return ZuoTiShu;
        }

        public void setJinTianXueXi(String JinTianXueXi) {
            this.JinTianXueXi = JinTianXueXi;
        }

        public void setJinTianZuoTiShu(String JinTianZuoTiShu) {
            this.JinTianZuoTiShu = JinTianZuoTiShu;
        }

        public void setQiTianXueXiList(List<QiTianXueXiListBean> QiTianXueXiList) {
            this.QiTianXueXiList = QiTianXueXiList;
        }

        public void setQiTianZongXueXi(String QiTianZongXueXi) {
            this.QiTianZongXueXi = QiTianZongXueXi;
        }

        public void setZongXueXiTime(String ZongXueXiTime) {
            this.ZongXueXiTime = ZongXueXiTime;
        }

        public void setZuoTiShu(String ZuoTiShu) {
            this.ZuoTiShu = ZuoTiShu;
        }

        /**
         * Date and Time are free-form Strings; no format is enforced here.
         */
        public static class QiTianXueXiListBean {

            private String Date;
            private String Time;

            public String getDate() {
                return Date;
            }

            public String getTime() {
                return Time;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }
        }
    }
}
