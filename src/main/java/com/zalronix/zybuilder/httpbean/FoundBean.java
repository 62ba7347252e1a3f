/*
 * Models a paged response: Data holds a DataBean with page counters and a list of DateBean records
 * stored in the field named Date. Every accessor returns the stored value with no defaults, so
 * unset strings and lists read null and unset ints read 0. Neither DataBean nor DateBean
 * implements Serializable.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class FoundBean extends ZYBaseHttpBean {

    private DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Narrows the inherited getData to DataBean; it is null until setData runs.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * CurrentPage, HaveNextPage and TotalPage are independent ints. Nothing here checks that
         * CurrentPage stays within TotalPage or derives HaveNextPage from them. HaveNextPage is an
         * int rather than a boolean, so callers compare it with a number.
         */
        private int CurrentPage;
        private int HaveNextPage;
        private int TotalPage;
        /**
         * The field is named Date but is a List<DateBean>, not java.util.Date; only java.util.List
         * is imported, so the name causes no clash.
         */
        private List<DateBean> Date;

        public int getCurrentPage() {
            return CurrentPage;
        }

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public List<DateBean> getDate() {
            return Date;
        }

        public void setCurrentPage(int CurrentPage) {
            this.CurrentPage = CurrentPage;
        }

        public void setHaveNextPage(int HaveNextPage) {
            this.HaveNextPage = HaveNextPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        public void setDate(List<DateBean> Date) {
            this.Date = Date;
        }

        /**
         * One listed item with string text fields and int counters and flags. RelationId, FenLei,
         * ViewCount, IsShouCang, IsDu, IsActive and IsMark are ints and read 0 when never set; the
         * strings read null.
         */
        public static class DateBean {

            private int RelationId;
            private String BiaoTi;
            private int FenLei;
            private String XiangQingLianJie;
            private String CreateTime;
            private int ViewCount;
            private String FengMianTu;
            private String NeiRong;
            private String ZhuanZaiLianJie;
            private int IsShouCang;
            private int IsDu;
            private int IsActive;
            private int IsMark;

            public int getRelationId() {
                return RelationId;
            }

            public String getBiaoTi() {
                return BiaoTi;
            }

            public int getFenLei() {
                return FenLei;
            }

            public String getXiangQingLianJie() {
                return XiangQingLianJie;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public String getFengMianTu() {
                return FengMianTu;
            }

            public String getNeiRong() {
                return NeiRong;
            }

            public String getZhuanZaiLianJie() {
                return ZhuanZaiLianJie;
            }

            /**
             * IsShouCang is an int, like IsDu, IsActive and IsMark, so it is compared with ==.
             * setIsShouCang replaces the value outright rather than toggling it.
             */
            public int getIsShouCang() {
                return IsShouCang;
            }

            public int getIsDu() {
                return IsDu;
            }

            public int getIsActive() {
                return IsActive;
            }

            public int getIsMark() {
                return IsMark;
            }

            public void setRelationId(int RelationId) {
                this.RelationId = RelationId;
            }

            public void setBiaoTi(String BiaoTi) {
                this.BiaoTi = BiaoTi;
            }

            public void setFenLei(int FenLei) {
                this.FenLei = FenLei;
            }

            public void setXiangQingLianJie(String XiangQingLianJie) {
                this.XiangQingLianJie = XiangQingLianJie;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public void setFengMianTu(String FengMianTu) {
                this.FengMianTu = FengMianTu;
            }

            public void setNeiRong(String NeiRong) {
                this.NeiRong = NeiRong;
            }

            public void setZhuanZaiLianJie(String ZhuanZaiLianJie) {
                this.ZhuanZaiLianJie = ZhuanZaiLianJie;
            }

            public void setIsShouCang(int IsShouCang) {
                this.IsShouCang = IsShouCang;
            }

            public void setIsDu(int IsDu) {
                this.IsDu = IsDu;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public void setIsMark(int IsMark) {
                this.IsMark = IsMark;
            }
        }
    }
}
