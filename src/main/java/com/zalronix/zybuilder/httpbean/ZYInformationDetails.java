/*
 * Holds a reply with a single DataBean in Data, next to status, error and Total_Size strings. The
 * DataBean mixes int fields, which default to 0, with String fields, which default to null. Every
 * accessor simply stores or returns its field, so a caller reading an int field cannot tell an
 * unset value from a real 0.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 资讯-详情
 */

public class ZYInformationDetails {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    /**
     * Data is one object rather than a list, and it is null until setData is called.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * IsMark, IsActive and IsShouCang are ints, not booleans, so callers test them against
         * numbers. This class does not limit them to 0 or 1 and keeps any int it is given.
         */
        private int IsMark;
        private int IsActive;
        private String BiaoTi;
        private String NeiRong;
        private int FenLei;
        /**
         * CreateTime is raw text. No date parsing or format check happens here, so a malformed
         * value is stored as is.
         */
        private String CreateTime;
        private String FengMianTu;
        /**
         * ViewCount and RelationId are plain ints, so they cannot hold values above 2147483647,
         * and their setters accept negative numbers.
         */
        private int ViewCount;
        private int RelationId;
        private String TableType;
        private int IsShouCang;
        /**
         * Both ...LianJie fields are Strings stored as given and null when unset, so check them
         * before use.
         */
        private String XiangQingLianJie;
        private String ZhuanZaiLianJie;

        public int getIsMark() {
            return IsMark;
        }

        public void setIsMark(int IsMark) {
            this.IsMark = IsMark;
        }

        public int getIsActive() {
            return IsActive;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public void setBiaoTi(String BiaoTi) {
            this.BiaoTi = BiaoTi;
        }

        public String getNeiRong() {
            return NeiRong;
        }

        public void setNeiRong(String NeiRong) {
            this.NeiRong = NeiRong;
        }

        public int getFenLei() {
            return FenLei;
        }

        public void setFenLei(int FenLei) {
            this.FenLei = FenLei;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public void setFengMianTu(String FengMianTu) {
            this.FengMianTu = FengMianTu;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public String getTableType() {
            return TableType;
        }

        public void setTableType(String TableType) {
            this.TableType = TableType;
        }

        public int getIsShouCang() {
            return IsShouCang;
        }

        public void setIsShouCang(int IsShouCang) {
            this.IsShouCang = IsShouCang;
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
    }
}
