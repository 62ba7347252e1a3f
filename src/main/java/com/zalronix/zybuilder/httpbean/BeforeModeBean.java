/*
 * Models a response whose payload is a list of DataBeans, and each DataBeans splits nested
 * DataBean records into two lists, WeiCanYu and YiCanYu. The class extends ZYBaseHttpBean and
 * narrows getData to that list type. ZYDryCompeBeanExanListBean and its DataBean are non-static
 * inner classes, so each instance is tied to an enclosing instance and cannot be created without
 * one. Every record type here implements Serializable, so a whole tree can go through Java
 * serialization, and for the inner classes that also writes their enclosing instances.
 */
package com.zalronix.zybuilder.httpbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 模考大赛列表bean
 */

public class BeforeModeBean extends ZYBaseHttpBean implements Serializable {

    /**
     * getData returns the stored list as is, with no copy and no empty default, so it reads null
     * until setData runs.
     */
    private List<DataBeans> Data;

    public void setData(List<DataBeans> Data) {
        this.Data = Data;
    }

    /**
     * Overrides the base accessor with a covariant List<DataBeans> return, so callers holding a
     * BeforeModeBean get the typed list without a cast.
     */
    @Override
    public List<DataBeans> getData() {
        return Data;
    }

    /**
     * Wrapper holding a list of records plus LikeClass and Total_Size as strings. Because it is an
     * inner class, serializing it also writes the enclosing BeforeModeBean, so that class must
     * stay Serializable for the write to succeed.
     */
    public class ZYDryCompeBeanExanListBean implements Serializable {

        /**
         * The fully qualified name points to the DataBean of the top-level
         * ZYDryCompeBeanExanListBean class in this package. That is a different type from the
         * DataBean nested below, which is the one DataBeans stores, so lists of the two cannot be
         * assigned to each other.
         */
        private List<com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean.DataBean> Data;
        private String LikeClass;
        /**
         * Total_Size is held as text, so parsing it as a number throws on null or non-numeric
         * content.
         */
        private String Total_Size;

        public List<com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean.DataBean> getData() {
            return Data;
        }

        public String getLikeClass() {
            return LikeClass;
        }

        public String getTotal_Size() {
            return Total_Size;
        }

        public void setData(List<com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean.DataBean> Data) {
            this.Data = Data;
        }

        public void setLikeClass(String LikeClass) {
            this.LikeClass = LikeClass;
        }

        public void setTotal_Size(String Total_Size) {
            this.Total_Size = Total_Size;
        }

        /**
         * One record, an inner class of an inner class, so it needs an enclosing
         * ZYDryCompeBeanExanListBean to be constructed. Serializing it also writes that enclosing
         * object and its BeforeModeBean. String fields come back from their getters untouched,
         * null included.
         */
        public class DataBean implements Serializable {
            private String RId;
            private String PaperId;
            private String PaperName;
            private String DirectoryId;
            private String DirectoryName;
            private String StratTime;
            private String EndTime;
            /**
             * KaoShiYongShi is one of five int fields, together with ZhengQueLv,
             * QunZhanPingJunFen, IsBuKao and IsBaoMing. Unlike the string fields, these read 0
             * rather than null when never set, so an explicit 0 cannot be told apart from an
             * absent value.
             */
            private int KaoShiYongShi;
            private String HeGeFen;
            private String Time;
            private String IsTrue;
            private String Isrem;
            private String TimeLimit;
            private String KaoShiTime;
            private String KaoShiTiShu;
            private String DeFen;
            private String PaperCiShu;
            private int ZhengQueLv;
            private String PaperStar;
            private int QunZhanPingJunFen;
            private String ZuoTiMoShi;
            private String LeiXingName;
            private int IsBuKao;
            private int IsBaoMing;
            /**
             * Typed as Object, so any value may be stored and callers must check its runtime type
             * before use. Java serialization throws NotSerializableException if the stored value
             * is not Serializable. YiZuoShiTiShu below works the same way.
             */
            private Object PaperYiZuo;
            private String ManFen;
            private String PaperDec;
            private String YiZuoRenShu;
            private String IsBaoCun;
            private Object YiZuoShiTiShu;
            private String YiZuoTiMuShu;
            private String IsGuoQi;

            public String getRId() {
                return RId;
            }

            public String getPaperId() {
                return PaperId;
            }

            public String getPaperName() {
                return PaperName;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public String getDirectoryName() {
                return DirectoryName;
            }

            public String getStratTime() {
                return StratTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public int getKaoShiYongShi() {
                return KaoShiYongShi;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public String getTime() {
                return Time;
            }

            public String getIsTrue() {
                return IsTrue;
            }

            public String getIsrem() {
                return Isrem;
            }

            public String getTimeLimit() {
                return TimeLimit;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public String getDeFen() {
                return DeFen;
            }

            public String getPaperCiShu() {
                return PaperCiShu;
            }

            public int getZhengQueLv() {
                return ZhengQueLv;
            }

            public String getPaperStar() {
                return PaperStar;
            }

            public int getQunZhanPingJunFen() {
                return QunZhanPingJunFen;
            }

            public String getZuoTiMoShi() {
                return ZuoTiMoShi;
            }

            public String getLeiXingName() {
                return LeiXingName;
            }

            public int getIsBuKao() {
                return IsBuKao;
            }

            public int getIsBaoMing() {
                return IsBaoMing;
            }

            public Object getPaperYiZuo() {
                return PaperYiZuo;
            }

            public String getManFen() {
                return ManFen;
            }

            public String getPaperDec() {
                return PaperDec;
            }

            public String getYiZuoRenShu() {
                return YiZuoRenShu;
            }

            public String getIsBaoCun() {
                return IsBaoCun;
            }

            public Object getYiZuoShiTiShu() {
                return YiZuoShiTiShu;
            }

            public String getYiZuoTiMuShu() {
                return YiZuoTiMuShu;
            }

            /**
             * The only getter in this record that normalizes its value. TextUtils.isEmpty is true
             * for both null and an empty string, so either comes back as "": null gives "" and "x"
             * gives "x". Callers can therefore call equals on the result without a null check.
             */
            public String getIsGuoQi() {
                return TextUtils.isEmpty(IsGuoQi) ? "" : IsGuoQi;
            }

            public void setRId(String RId) {
                this.RId = RId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }

            public void setDirectoryId(String DirectoryId) {
                this.DirectoryId = DirectoryId;
            }

            public void setDirectoryName(String DirectoryName) {
                this.DirectoryName = DirectoryName;
            }

            public void setStratTime(String StratTime) {
                this.StratTime = StratTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setKaoShiYongShi(int KaoShiYongShi) {
                this.KaoShiYongShi = KaoShiYongShi;
            }

            public void setHeGeFen(String HeGeFen) {
                this.HeGeFen = HeGeFen;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public void setIsTrue(String IsTrue) {
                this.IsTrue = IsTrue;
            }

            public void setIsrem(String Isrem) {
                this.Isrem = Isrem;
            }

            public void setTimeLimit(String TimeLimit) {
                this.TimeLimit = TimeLimit;
            }

            public void setKaoShiTime(String KaoShiTime) {
                this.KaoShiTime = KaoShiTime;
            }

            public void setKaoShiTiShu(String KaoShiTiShu) {
                this.KaoShiTiShu = KaoShiTiShu;
            }

            public void setDeFen(String DeFen) {
                this.DeFen = DeFen;
            }

            public void setPaperCiShu(String PaperCiShu) {
                this.PaperCiShu = PaperCiShu;
            }

            public void setZhengQueLv(int ZhengQueLv) {
                this.ZhengQueLv = ZhengQueLv;
            }

            public void setPaperStar(String PaperStar) {
                this.PaperStar = PaperStar;
            }

            public void setQunZhanPingJunFen(int QunZhanPingJunFen) {
                this.QunZhanPingJunFen = QunZhanPingJunFen;
            }

            public void setZuoTiMoShi(String ZuoTiMoShi) {
                this.ZuoTiMoShi = ZuoTiMoShi;
            }

            public void setLeiXingName(String LeiXingName) {
                this.LeiXingName = LeiXingName;
            }

            public void setIsBuKao(int IsBuKao) {
                this.IsBuKao = IsBuKao;
            }

            public void setIsBaoMing(int IsBaoMing) {
                this.IsBaoMing = IsBaoMing;
            }

            /**
             * Stores the reference as given, with no copy and no type check.
             */
            public void setPaperYiZuo(Object PaperYiZuo) {
                this.PaperYiZuo = PaperYiZuo;
            }

            public void setManFen(String ManFen) {
                this.ManFen = ManFen;
            }

            public void setPaperDec(String PaperDec) {
                this.PaperDec = PaperDec;
            }

            public void setYiZuoRenShu(String YiZuoRenShu) {
                this.YiZuoRenShu = YiZuoRenShu;
            }

            public void setIsBaoCun(String IsBaoCun) {
                this.IsBaoCun = IsBaoCun;
            }

            public void setYiZuoShiTiShu(Object YiZuoShiTiShu) {
                this.YiZuoShiTiShu = YiZuoShiTiShu;
            }

            public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
                this.YiZuoTiMuShu = YiZuoTiMuShu;
            }
        }
    }
    /**
     * Static, so unlike the classes above it can be created without a BeforeModeBean. Both lists
     * hold the nested ZYDryCompeBeanExanListBean.DataBean. They are public fields as well as
     * having accessors, so code can bypass the setters, and either list is null when never set.
     */
    public static class DataBeans implements Serializable{
        public List<ZYDryCompeBeanExanListBean.DataBean> WeiCanYu;
        public List<ZYDryCompeBeanExanListBean.DataBean> YiCanYu;

        public List<ZYDryCompeBeanExanListBean.DataBean> getWeiCanYu() {
            return WeiCanYu;
        }

        public List<ZYDryCompeBeanExanListBean.DataBean> getYiCanYu() {
            return YiCanYu;
        }

        /**
         * Setters keep the passed list by reference, so later changes to that list show through
         * the getters.
         */
        public void setWeiCanYu(List<ZYDryCompeBeanExanListBean.DataBean> weiCanYu) {
            WeiCanYu = weiCanYu;
        }

        public void setYiCanYu(List<ZYDryCompeBeanExanListBean.DataBean> yiCanYu) {
            YiCanYu = yiCanYu;
        }
    }
}
