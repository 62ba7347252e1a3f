/*
 * Holds one page of the consultation list: an envelope of status strings around a single DataBean,
 * which carries paging counters and a list of ZiXunListBean items. Unlike the list-shaped
 * responses, Data here is one object, so a caller reads getData() once and then its ZiXunList. The
 * paging numbers are stored as received, and nothing in these classes computes or checks them
 * against the list.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 咨询页面bean
 *
 */
public class ZYFragmentConsultation {

    /**
     * Message : null
     * LikeClass : null
     * Result : true
     * Total_Size : 1
     * Data : {"PageSize":1,"PageIndex":1,"totalRecords":24,"totalPages":24,"havePrePage":0,"haveNextPage":1,"ZiXunList":[{"BiaoTi":"提全站速度！科频科技荣获2018首都最具影响力品牌","ZhuanZaiLianJie":"","RelationId":2156663,"IsMark":0,"CreateTime":"2019-01-29 23:57:00","FenLei":1,"IsShouCang":1,"TableType":null,"NeiRong":null,"ViewCount":2,"IsActive":0}]}
     * errCode : 0
     * errMsg :
     */

    private String Message;
    private String LikeClass;
    /**
     * Result is the text "true" in the sample, so it has to be compared as a string.
     */
    private String Result;
    /**
     * Total_Size is text ("1" here) and is separate from the int paging counters inside Data.
     */
    private String Total_Size;
    private String errCode;
    private String errMsg;
    /**
     * One paging object, as the sample shows.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The paging counters are ints, so any the response omits read as 0. In the sample PageSize is
     * 1 and totalRecords 24, which matches totalPages 24, and on PageIndex 1 havePrePage is 0
     * while haveNextPage is 1; these values are copied from the response, not derived here.
     */
    public static class DataBean {
        /**
         * PageSize : 1
         * PageIndex : 1
         * totalRecords : 24
         * totalPages : 24
         * havePrePage : 0
         * haveNextPage : 1
         * ZiXunList : [{"BiaoTi":"提全站速度！科频科技荣获2018首都最具影响力品牌","ZhuanZaiLianJie":"","RelationId":2156663,"IsMark":0,"CreateTime":"2019-01-29 23:57:00","FenLei":1,"IsShouCang":1,"TableType":null,"NeiRong":null,"ViewCount":2,"IsActive":0}]
         */

        private int PageSize;
        private int PageIndex;
        private int totalRecords;
        private int totalPages;
        /**
         * havePrePage and haveNextPage are 0/1 ints rather than booleans, so a test reads
         * haveNextPage != 0; a missing key leaves 0, which reads as no further page.
         */
        private int havePrePage;
        private int haveNextPage;
        /**
         * Null if the response carries no ZiXunList, so guard it before iterating.
         */
        private List<ZiXunListBean> ZiXunList;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getHavePrePage() {
            return havePrePage;
        }

        public void setHavePrePage(int havePrePage) {
            this.havePrePage = havePrePage;
        }

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public List<ZiXunListBean> getZiXunList() {
            return ZiXunList;
        }

        public void setZiXunList(List<ZiXunListBean> ZiXunList) {
            this.ZiXunList = ZiXunList;
        }

        /**
         * One consultation item. Text keys are Strings and numeric keys are ints that default to
         * 0, while TableType and NeiRong are Object because the sample shows them only as null.
         */
        public static class ZiXunListBean {
            /**
             * BiaoTi : 提全站速度！科频科技荣获2018首都最具影响力品牌
             * ZhuanZaiLianJie :
             * RelationId : 2156663
             * IsMark : 0
             * CreateTime : 2019-01-29 23:57:00
             * FenLei : 1
             * IsShouCang : 1
             * TableType : null
             * NeiRong : null
             * ViewCount : 2
             * IsActive : 0
             */

            private String BiaoTi;
            /**
             * FengMianTu and XiangQingLianJie do not appear in the sample, so they stay null
             * whenever a response leaves them out.
             */
            private String FengMianTu;
            private String XiangQingLianJie;
            /**
             * The sample has an empty string here rather than null, so a check for "no value" must
             * cover both "" and null.
             */
            private String ZhuanZaiLianJie;
            /**
             * An int holds values up to 2147483647; the sample's 2156663 fits well inside that
             * range.
             */
            private int RelationId;
            /**
             * IsMark, IsShouCang and IsActive come as 0 or 1 ints in the sample rather than
             * booleans, and read as 0 when absent.
             */
            private int IsMark;
            /**
             * Kept as text, not a parsed date, so any ordering or arithmetic on it needs parsing
             * first.
             */
            private String CreateTime;
            private int FenLei;
            private int IsShouCang;
            /**
             * Object-typed, so whatever a non-null value turns out to be, a reader has to check
             * its runtime type before casting it.
             */
            private Object TableType;
            private Object NeiRong;
            private int ViewCount;
            private int IsActive;

            public String getBiaoTi() {
                return BiaoTi;
            }

            public void setBiaoTi(String BiaoTi) {
                this.BiaoTi = BiaoTi;
            }

            public String getFengMianTu() {
                return FengMianTu;
            }

            public void setFengMianTu(String FengMianTu) {
                this.FengMianTu = FengMianTu;
            }

            public String getXiangQingLianJie() {
                return XiangQingLianJie;
            }

            public void setXiangQingLianJie(String XiangQingLianJie) {
                this.XiangQingLianJie = XiangQingLianJie;
            }

            public String getZhuanZaiLianJie() {
                return ZhuanZaiLianJie;
            }

            public void setZhuanZaiLianJie(String ZhuanZaiLianJie) {
                this.ZhuanZaiLianJie = ZhuanZaiLianJie;
            }

            public int getRelationId() {
                return RelationId;
            }

            public void setRelationId(int RelationId) {
                this.RelationId = RelationId;
            }

            public int getIsMark() {
                return IsMark;
            }

            public void setIsMark(int IsMark) {
                this.IsMark = IsMark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getFenLei() {
                return FenLei;
            }

            public void setFenLei(int FenLei) {
                this.FenLei = FenLei;
            }

            public int getIsShouCang() {
                return IsShouCang;
            }

            public void setIsShouCang(int IsShouCang) {
                this.IsShouCang = IsShouCang;
            }

            public Object getTableType() {
                return TableType;
            }

            public void setTableType(Object TableType) {
                this.TableType = TableType;
            }

            public Object getNeiRong() {
                return NeiRong;
            }

            public void setNeiRong(Object NeiRong) {
                this.NeiRong = NeiRong;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }
        }
    }
}
