/*
 * Holds a list response with the usual Result, Message, errCode, errMsg, Total_Size and LikeClass
 * strings and a list of DataBean entries. Its top level has the same fields as ZYPlayLuBoBean. Its
 * DataBean has different fields and does not implement Serializable. All members are plain fields
 * whose getters and setters store and return values unchanged.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYRecommendation {

    /**
     * Result : true
     * Message : 获取数据成功
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * Total_Size : 0
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Kept as a String, not an int, so it must be parsed before any arithmetic.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Null until setData is called. The given list is stored as is, not copied.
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

    /**
     * One entry in Data, with field names matching the keys in the sample. It has no toString, so
     * printing it shows only the default Object text.
     */
    public static class DataBean {
        /**
         * IsActive : 1
         * NeiRong : 住建中级考试必刷预测卷（三），行业重视度高！
         * TableType : null
         * CreateTime : 0001-01-01 00:00:00
         * RelationId : 98
         * FenLei : 0
         * IsMark : 0
         * ViewCount : 0
         * BiaoTi : 考试必刷
         * IsShouCang : 0
         */

        private int IsActive;
        /**
         * ZhuanZaiLianJie, FengMianTu and XiangQingLianJie are not in the sample and stay null
         * unless set.
         */
        private String ZhuanZaiLianJie;
        private String FengMianTu;
        private String NeiRong;
        /**
         * Typed Object, and the sample shows null for it. Whatever is set is returned unchanged,
         * so callers must check its runtime type before casting.
         */
        private Object TableType;
        /**
         * Kept as a String exactly as set; no date parsing happens here.
         */
        private String CreateTime;
        private int RelationId;
        private String XiangQingLianJie;
        /**
         * FenLei, IsMark, ViewCount and IsShouCang are ints. The sample shows 0 for each, which is
         * also what they hold when never set, so a 0 alone does not show whether a value was set.
         */
        private int FenLei;
        private int IsMark;
        private int ViewCount;
        private String BiaoTi;
        private int IsShouCang;

        /**
         * Returns the int as stored, such as the sample's 1. It is not mapped to a boolean.
         */
        public int getIsActive() {
            return IsActive;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public String getZhuanZaiLianJie() {
            return ZhuanZaiLianJie;
        }

        public void setZhuanZaiLianJie(String ZhuanZaiLianJie) {
            this.ZhuanZaiLianJie = ZhuanZaiLianJie;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public void setFengMianTu(String FengMianTu) {
            this.FengMianTu = FengMianTu;
        }

        public String getNeiRong() {
            return NeiRong;
        }

        public void setNeiRong(String NeiRong) {
            this.NeiRong = NeiRong;
        }

        public Object getTableType() {
            return TableType;
        }

        public void setTableType(Object TableType) {
            this.TableType = TableType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public void setXiangQingLianJie(String XiangQingLianJie) {
            this.XiangQingLianJie = XiangQingLianJie;
        }

        public int getFenLei() {
            return FenLei;
        }

        public void setFenLei(int FenLei) {
            this.FenLei = FenLei;
        }

        public int getIsMark() {
            return IsMark;
        }

        public void setIsMark(int IsMark) {
            this.IsMark = IsMark;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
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
    }
}
