/*
 * Response bean whose Data list holds DataBean records, each with ids, counters and text values,
 * alongside the status fields inherited from ZYBaseHttpBean. The outer class only stores and
 * returns the list and two String extras. DataBean mixes int and String fields, so a missing int
 * reads as 0 while a missing String reads as null. Both toString methods print only the fields
 * named in them.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 未完成的卷子bean
 */

public class ZYWeiWanChengBean extends ZYBaseHttpBean{

    private String Total_Size;
    private String LikeClass;
    /**
     * Stored and returned by reference; it is null until setData runs.
     */
    private List<DataBean> Data;

    public String getLikeClass() {
        return LikeClass;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    @Override
    public String toString() {
        return "ZYWeiWanChengBean{" +
                "Total_Size='" + Total_Size + '\'' +
                ", LikeClass='" + LikeClass + '\'' +
                ", Data=" + Data +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    /**
     * Covariant override of the inherited getData that returns the same list instance setData
     * stored, with no copy.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One record of Data. PaperId, ZuoTiMoShi, YiZuoTiMuShu, LanMuId and TExamType are ints and
     * default to 0; the rest are Strings and default to null.
     */
    public static class DataBean {

        private int PaperId;
        private String ExamName;
        private String RId;
        private int ZuoTiMoShi;
        private int YiZuoTiMuShu;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first; nothing here checks its
         * format.
         */
        private String ShengYuShiJian;
        private String ManFen;
        private int LanMuId;
        private int TExamType;
        private String TimeLimit;
        private String UpdateDate;

        public String getExamName() {
            return ExamName;
        }

        public int getLanMuId() {
            return LanMuId;
        }

        public String getManFen() {
            return ManFen;
        }

        public int getPaperId() {
            return PaperId;
        }

        public String getRId() {
            return RId;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public int getTExamType() {
            return TExamType;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public int getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public int getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public void setLanMuId(int LanMuId) {
            this.LanMuId = LanMuId;
        }

        public void setManFen(String ManFen) {
            this.ManFen = ManFen;
        }

        public void setPaperId(int PaperId) {
            this.PaperId = PaperId;
        }

        public void setRId(String RId) {
            this.RId = RId;
        }

        public void setShengYuShiJian(String ShengYuShiJian) {
            this.ShengYuShiJian = ShengYuShiJian;
        }

        public void setTExamType(int TExamType) {
            this.TExamType = TExamType;
        }

        public void setTimeLimit(String TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        /**
         * Unlike its neighbours, this setter assigns without this.; that is equivalent because the
         * parameter name starts lower-case.
         */
        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }

        public void setYiZuoTiMuShu(int YiZuoTiMuShu) {
            this.YiZuoTiMuShu = YiZuoTiMuShu;
        }

        public void setZuoTiMoShi(int ZuoTiMoShi) {
            this.ZuoTiMoShi = ZuoTiMoShi;
        }

        /**
         * UpdateDate is not printed. ShengYuShiJian is printed without quotes, unlike the other
         * String fields: an unset value shows as ShengYuShiJian=null, against ExamName='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "PaperId=" + PaperId +
                    ", ExamName='" + ExamName + '\'' +
                    ", RId='" + RId + '\'' +
                    ", ZuoTiMoShi=" + ZuoTiMoShi +
                    ", YiZuoTiMuShu=" + YiZuoTiMuShu +
                    ", ShengYuShiJian=" + ShengYuShiJian +
                    ", ManFen='" + ManFen + '\'' +
                    ", LanMuId=" + LanMuId +
                    ", TExamType=" + TExamType +
                    ", TimeLimit='" + TimeLimit + '\'' +
                    '}';
        }
    }
}
