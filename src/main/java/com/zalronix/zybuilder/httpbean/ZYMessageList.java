/*
 * Holds a paged list reply with top-level status and paging values and a Data list of DataBean.
 * Each DataBean carries its own paging values plus a ZiXunList of ZiXunListBean entries. All three
 * types implement Serializable, and each field has a plain getter and setter, so values come back
 * as stored, null or 0 included. DataBean also has single-entry fields that mirror ZiXunListBean,
 * many typed Object there but String in ZiXunListBean.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields typed Object or List hold whatever the filling code supplies, so Java serialization of
 * this bean only succeeds when those runtime values are serializable as well; otherwise
 * writeObject throws NotSerializableException.
 */
public class ZYMessageList implements Serializable {

    /**
     * Total_Size : 1
     * Message : 获取数据 2 条记录
     * LikeClass :
     * PageIndex : 1
     * PageSize : 10
     * totalPages : 1
     * totalRecords : 2
     * haveNextPage : 0
     * havePrePage : 0
     */

    private String Total_Size;
    private String Message;
    private String LikeClass;
    /**
     * The samples give PageIndex 1 both here and in DataBean, so pages count from 1. PageSize is
     * 10 here but 1000 in DataBean, so the two levels carry independent paging values.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * Total_Size is text while totalRecords is an int, and the sample gives 1 for Total_Size but 2
     * for totalRecords, so they do not report the same count and cannot stand in for each other.
     */
    private int totalPages;
    private int totalRecords;
    /**
     * haveNextPage and havePrePage are int flags, 0 or 1 in the samples, not booleans; test them
     * with == 1. A missing key also reads 0, which looks the same as "no page".
     */
    private int haveNextPage;
    private int havePrePage;
    /**
     * Data is returned as stored, so a missing key gives null, and callers must guard against both
     * null and an empty list.
     */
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

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One element of Data, repeating the paging fields with its own values and nesting ZiXunList.
     * CreateTime, FengMianTu, NeiRong, TableType, XiangQingLianJie, Xiangguanwenzhang and
     * ZhuanZaiLianJie are declared Object, so a reader must check their runtime type before
     * casting.
     */
    public static class DataBean implements Serializable {
        /**
         * totalPages : 2
         * totalRecords : 45
         * PageIndex : 1
         * PageSize : 1000
         * haveNextPage : 1
         * havePrePage : 0
         */


        private int totalPages;
        private int totalRecords;
        private int PageIndex;
        private int PageSize;
        private int havePrePage;
        private int haveNextPage;
        /**
         * ZiXunList is returned as stored and may be null.
         */
        private List<ZiXunListBean> ZiXunList;
        private String BiaoTi;
        /**
         * CreateTime, FengMianTu, XiangQingLianJie and ZhuanZaiLianJie are Object here but String
         * in ZiXunListBean, so copying between the two levels needs a conversion, not a plain
         * assignment.
         */
        private Object CreateTime;
        private int FenLei;
        private Object FengMianTu;
        private int IsActive;
        private int IsMark;
        private int IsShouCang;
        private Object NeiRong;
        private int RelationId;
        private Object TableType;
        private int ViewCount;
        private Object XiangQingLianJie;
        private Object Xiangguanwenzhang;
        private Object ZhuanZaiLianJie;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public int getHavePrePage() {
            return havePrePage;
        }

        public void setHavePrePage(int havePrePage) {
            this.havePrePage = havePrePage;
        }

        public List<ZiXunListBean> getZiXunList() {
            return ZiXunList;
        }

        public void setZiXunList(List<ZiXunListBean> ZiXunList) {
            this.ZiXunList = ZiXunList;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public void setBiaoTi(String BiaoTi) {
            this.BiaoTi = BiaoTi;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getFenLei() {
            return FenLei;
        }

        public void setFenLei(int FenLei) {
            this.FenLei = FenLei;
        }

        public Object getFengMianTu() {
            return FengMianTu;
        }

        public void setFengMianTu(Object FengMianTu) {
            this.FengMianTu = FengMianTu;
        }

        public int getIsActive() {
            return IsActive;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public int getIsMark() {
            return IsMark;
        }

        public void setIsMark(int IsMark) {
            this.IsMark = IsMark;
        }

        public int getIsShouCang() {
            return IsShouCang;
        }

        public void setIsShouCang(int IsShouCang) {
            this.IsShouCang = IsShouCang;
        }

        public Object getNeiRong() {
            return NeiRong;
        }

        public void setNeiRong(Object NeiRong) {
            this.NeiRong = NeiRong;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public Object getTableType() {
            return TableType;
        }

        public void setTableType(Object TableType) {
            this.TableType = TableType;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public Object getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public void setXiangQingLianJie(Object XiangQingLianJie) {
            this.XiangQingLianJie = XiangQingLianJie;
        }

        public Object getXiangguanwenzhang() {
            return Xiangguanwenzhang;
        }

        public void setXiangguanwenzhang(Object Xiangguanwenzhang) {
            this.Xiangguanwenzhang = Xiangguanwenzhang;
        }

        public Object getZhuanZaiLianJie() {
            return ZhuanZaiLianJie;
        }

        public void setZhuanZaiLianJie(Object ZhuanZaiLianJie) {
            this.ZhuanZaiLianJie = ZhuanZaiLianJie;
        }

        /**
         * One entry of ZiXunList. Its link, date, cover and title fields are Strings, while
         * TableType, Xiangguanwenzhang and NeiRong stay Object, and the sample shows null for
         * those three.
         */
        public static class ZiXunListBean implements Serializable {
            /**
             * TableType : null
             * Xiangguanwenzhang : null
             * BiaoTi : 学会实践-助力前行
             * IsShouCang : 0
             * Subtitle : 今天，学会小程序测试:学会X空中加速器计划，公考学员:已反馈的，今天可登陆学会X小程序体验。如果店铺申报还没有审
             * Select : false
             * XiangQingLianJie : null
             * CreateTime : 2018-10-26T10:36:00
             * IsActive : 0
             * RelationId : 479
             * NeiRong : null
             * FenLei : 1
             * ViewCount : 0
             * IsDu : 1
             * IsMark : 1
             * IsYiDu : Y
             */

            private Object TableType;
            private String ZhuanZaiLianJie;
            private Object Xiangguanwenzhang;
            private String BiaoTi;
            private int IsShouCang;
            private String Subtitle;
            /**
             * Select uses isSelect and setSelect as accessors and defaults to false, so an entry
             * filled without that key reads false.
             */
            private boolean Select;
            private String XiangQingLianJie;
            /**
             * CreateTime is raw text, in the sample an ISO 8601 local date-time with no offset;
             * nothing here parses it.
             */
            private String CreateTime;
            private int IsActive;
            private int RelationId;
            private Object NeiRong;
            private String FengMianTu;
            private int FenLei;
            private int ViewCount;
            /**
             * IsDu is an int while IsYiDu is a String (Y in the sample), so the two flags need
             * different comparisons.
             */
            private int IsDu;
            private int IsMark;
            private String IsYiDu;

            public Object getTableType() {
                return TableType;
            }

            public void setTableType(Object TableType) {
                this.TableType = TableType;
            }

            public String getZhuanZaiLianJie() {
                return ZhuanZaiLianJie;
            }

            public void setZhuanZaiLianJie(String ZhuanZaiLianJie) {
                this.ZhuanZaiLianJie = ZhuanZaiLianJie;
            }

            public Object getXiangguanwenzhang() {
                return Xiangguanwenzhang;
            }

            public void setXiangguanwenzhang(Object Xiangguanwenzhang) {
                this.Xiangguanwenzhang = Xiangguanwenzhang;
            }

            public String getBiaoTi() {
                return BiaoTi;
            }

            public void setBiaoTi(String BiaoTi) {
                this.BiaoTi = BiaoTi;
            }

            public int getIsShouCang() {
                return IsShouCang;
            }

            public void setIsShouCang(int IsShouCang) {
                this.IsShouCang = IsShouCang;
            }

            public String getSubtitle() {
                return Subtitle;
            }

            public void setSubtitle(String Subtitle) {
                this.Subtitle = Subtitle;
            }

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean Select) {
                this.Select = Select;
            }

            public String getXiangQingLianJie() {
                return XiangQingLianJie;
            }

            public void setXiangQingLianJie(String XiangQingLianJie) {
                this.XiangQingLianJie = XiangQingLianJie;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public int getRelationId() {
                return RelationId;
            }

            public void setRelationId(int RelationId) {
                this.RelationId = RelationId;
            }

            public Object getNeiRong() {
                return NeiRong;
            }

            public void setNeiRong(Object NeiRong) {
                this.NeiRong = NeiRong;
            }

            public String getFengMianTu() {
                return FengMianTu;
            }

            public void setFengMianTu(String FengMianTu) {
                this.FengMianTu = FengMianTu;
            }

            public int getFenLei() {
                return FenLei;
            }

            public void setFenLei(int FenLei) {
                this.FenLei = FenLei;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getIsDu() {
                return IsDu;
            }

            public void setIsDu(int IsDu) {
                this.IsDu = IsDu;
            }

            public int getIsMark() {
                return IsMark;
            }

            public void setIsMark(int IsMark) {
                this.IsMark = IsMark;
            }

            public String getIsYiDu() {
                return IsYiDu;
            }

            public void setIsYiDu(String IsYiDu) {
                this.IsYiDu = IsYiDu;
            }
        }
    }
}
