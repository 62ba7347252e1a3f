/*
 * Holds a list response built on ZYBaseHttpBean, adding Total_Size, LikeClass and a Data list of
 * DataBean records. It overrides getData to return that list with a List type and public access.
 * Each DataBean is a flat record of String, int and Object fields with plain accessors. getIsGuoQi
 * alone normalizes its value, turning null or empty into an empty string so callers can compare it
 * without a null check.
 */
package com.zalronix.zybuilder.httpbean;

import android.text.TextUtils;

import java.util.List;

/**
 * Whatever status fields ZYBaseHttpBean provides are inherited; only the count, LikeClass and the
 * record list are declared here.
 */
public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {

    /**
     * A String, so callers parse it for arithmetic; Integer.parseInt throws NumberFormatException
     * when it is null or empty.
     */
    private String Total_Size;
    private String LikeClass;

    private List<DataBean> Data;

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

    /**
     * Narrows the return type to List<DataBean> and widens access to public, so callers in other
     * packages get the typed list without a cast.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Numbers here come in two forms: scores such as ManFen, HeGeFen and DeFen are Strings, while
     * QunZhanPingJunFen, ZhengQueLv and KaoShiYongShi are ints that read 0 when unset.
     */
    public static class DataBean {
        /**
         * StratTime, Time, EndTime, KaoShiTime and UpdateDate are raw Strings; any ordering or
         * formatting needs parsing by the caller.
         */
        private String StratTime;
        private String Time;
        private String PaperId;
        private String EndTime;
        /**
         * To compare ManFen with HeGeFen numerically both must be parsed first; a string
         * comparison would rank 9 above 60.
         */
        private String ManFen;
        private String YiZuoRenShu;
        private String LeiXingName;
        private String HeGeFen;
        private String KaoShiTiShu;
        /**
         * An int, so an absent value and an explicit 0 look the same.
         */
        private int QunZhanPingJunFen;
        private String IsTrue;
        private String DirectoryId;
        private String DirectoryName;
        private String PaperName;
        private String IsGuoQi;
        private String PaperCiShu;
        private String RId;
        private String Isrem;
        /**
         * ZhengQueLv is an int, so a fractional value cannot be held; whatever scale it uses is
         * decided outside this class.
         */
        private int ZhengQueLv;
        private String YiZuoTiMuShu;
        private String DeFen;
        private String IsBaoCun;
        private String PaperDec;
        private int KaoShiYongShi;
        private String KaoShiTime;
        private String PaperStar;
        /**
         * YiZuoShiTiShu and PaperYiZuo are typed Object, so callers check the runtime type before
         * use; both are null until set.
         */
        private Object YiZuoShiTiShu;
        private Object PaperYiZuo;
        private String ZuoTiMoShi;
        private String TimeLimit;
        private String UpdateDate;
        /**
         * EnlistNumber, IsBaoMing and IsBuKao are ints defaulting to 0 and returned as stored,
         * with no range check.
         */
        private int EnlistNumber;
        private int IsBaoMing;
        private int IsBuKao;

        public String getStratTime() {
            return StratTime;
        }

        public void setStratTime(String StratTime) {
            this.StratTime = StratTime;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getManFen() {
            return ManFen;
        }

        public void setManFen(String ManFen) {
            this.ManFen = ManFen;
        }

        public String getYiZuoRenShu() {
            return YiZuoRenShu;
        }

        public void setYiZuoRenShu(String YiZuoRenShu) {
            this.YiZuoRenShu = YiZuoRenShu;
        }

        public String getLeiXingName() {
            return LeiXingName;
        }

        public void setLeiXingName(String LeiXingName) {
            this.LeiXingName = LeiXingName;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public void setHeGeFen(String HeGeFen) {
            this.HeGeFen = HeGeFen;
        }

        public String getKaoShiTiShu() {
            return KaoShiTiShu;
        }

        public void setKaoShiTiShu(String KaoShiTiShu) {
            this.KaoShiTiShu = KaoShiTiShu;
        }

        public int getQunZhanPingJunFen() {
            return QunZhanPingJunFen;
        }

        public void setQunZhanPingJunFen(int QunZhanPingJunFen) {
            this.QunZhanPingJunFen = QunZhanPingJunFen;
        }

        public String getIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(String IsTrue) {
            this.IsTrue = IsTrue;
        }

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        /**
         * TextUtils.isEmpty is true for null and for length 0, so both come back as an empty
         * string, while any other value, such as 1, is returned unchanged. Callers can therefore
         * call equals on the result without a null check.
         */
        public String getIsGuoQi() {
            return TextUtils.isEmpty(IsGuoQi) ? "" : IsGuoQi;
        }

        public String getPaperCiShu() {
            return PaperCiShu;
        }

        public void setPaperCiShu(String PaperCiShu) {
            this.PaperCiShu = PaperCiShu;
        }

        public String getRId() {
            return RId;
        }

        public void setRId(String RId) {
            this.RId = RId;
        }

        public String getIsrem() {
            return Isrem;
        }

        public void setIsrem(String Isrem) {
            this.Isrem = Isrem;
        }

        public int getZhengQueLv() {
            return ZhengQueLv;
        }

        public void setZhengQueLv(int ZhengQueLv) {
            this.ZhengQueLv = ZhengQueLv;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
            this.YiZuoTiMuShu = YiZuoTiMuShu;
        }

        public String getDeFen() {
            return DeFen;
        }

        public void setDeFen(String DeFen) {
            this.DeFen = DeFen;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public void setIsBaoCun(String IsBaoCun) {
            this.IsBaoCun = IsBaoCun;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String PaperDec) {
            this.PaperDec = PaperDec;
        }

        /**
         * KaoShiYongShi is an int while KaoShiTime above is a String, so the two need conversion
         * before being compared.
         */
        public int getKaoShiYongShi() {
            return KaoShiYongShi;
        }

        public void setKaoShiYongShi(int KaoShiYongShi) {
            this.KaoShiYongShi = KaoShiYongShi;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String KaoShiTime) {
            this.KaoShiTime = KaoShiTime;
        }

        public String getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(String PaperStar) {
            this.PaperStar = PaperStar;
        }

        /**
         * Returns the stored object as is; its type depends on what was passed to
         * setYiZuoShiTiShu.
         */
        public Object getYiZuoShiTiShu() {
            return YiZuoShiTiShu;
        }

        public void setYiZuoShiTiShu(Object YiZuoShiTiShu) {
            this.YiZuoShiTiShu = YiZuoShiTiShu;
        }

        public Object getPaperYiZuo() {
            return PaperYiZuo;
        }

        public void setPaperYiZuo(Object PaperYiZuo) {
            this.PaperYiZuo = PaperYiZuo;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public void setZuoTiMoShi(String ZuoTiMoShi) {
            this.ZuoTiMoShi = ZuoTiMoShi;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(String TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getEnlistNumber() {
            return EnlistNumber;
        }

        public void setEnlistNumber(int EnlistNumber) {
            this.EnlistNumber = EnlistNumber;
        }

        public int getIsBaoMing() {
            return IsBaoMing;
        }

        public void setIsBaoMing(int IsBaoMing) {
            this.IsBaoMing = IsBaoMing;
        }

        /**
         * Returns the stored int as is, which is 0 both when unset and when set to 0.
         */
        public int getIsBuKao() {
            return IsBuKao;
        }

        public void setIsBuKao(int IsBuKao) {
            this.IsBuKao = IsBuKao;
        }
    }
}
