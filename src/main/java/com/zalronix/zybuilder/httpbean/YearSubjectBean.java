/*
 * Models a response that adds one DataBean to the fields inherited from ZYBaseHttpBean. DataBean
 * groups three lists: LanMuBean entries with an id and a name, PaperBean entries describing one
 * paper each, and a list of Integer years. Every accessor passes its field through unchanged
 * except PaperBean.getIsGuoQi, which turns null or empty text into an empty string. None of these
 * classes implements Serializable.
 */
package com.zalronix.zybuilder.httpbean;

import android.text.TextUtils;

import java.util.List;

public class YearSubjectBean extends ZYBaseHttpBean {

    /**
     * Null until setData runs; getData then returns the same object, not a copy.
     */
    private DataBean Data;

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * The annotation means ZYBaseHttpBean declares getData; this version returns the typed
     * DataBean, so code holding a YearSubjectBean reference needs no cast.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    /**
     * Static, so it can be created without an enclosing YearSubjectBean.
     */
    public static class DataBean {
        /**
         * All three lists stay null until set; their getters return them as is, and callers must
         * check for null before iterating.
         */
        private List<LanMuBean> LanMu;
        private List<PaperBean> Paper;
        /**
         * Elements are boxed Integers; unboxing a null element throws NullPointerException, e.g.
         * int y = getYears().get(0) when that element is null.
         */
        private List<Integer> Years;

        public List<LanMuBean> getLanMu() {
            return LanMu;
        }

        public void setLanMu(List<LanMuBean> LanMu) {
            this.LanMu = LanMu;
        }

        public List<PaperBean> getPaper() {
            return Paper;
        }

        public void setPaper(List<PaperBean> Paper) {
            this.Paper = Paper;
        }

        public List<Integer> getYears() {
            return Years;
        }

        public void setYears(List<Integer> Years) {
            this.Years = Years;
        }

        /**
         * SubjectID here ends in a capital D while PaperBean uses SubjectId; they are separate
         * fields, and nothing in these classes links one to the other.
         */
        public static class LanMuBean {

            private String SubjectID;
            private String Name;

            public String getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(String SubjectID) {
                this.SubjectID = SubjectID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Mixes String, int and Object fields: ints read 0 when never set, Strings read null, and
         * the Object fields hold null or whatever runtime type was assigned.
         */
        public static class PaperBean {

            private String PaperId;
            private String PaperName;
            private String PaperDec;
            private String SubjectId;
            private String UpdateDate;
            /**
             * A String here, unlike DataBean's List<Integer> of the same name; the two are
             * unrelated in code.
             */
            private String Years;
            private String Time;
            private String LeiXingName;
            private String KaoShiTime;
            private String ZuoTiMoShi;
            private String ShengYuShiJian;
            private String Isrem;
            private String PaperStar;
            /**
             * One of the int fields; a PaperBean that was never given a value reports 0.
             */
            private int RId;
            private String IsGuoQi;
            private String IsTrue;
            private String SubjectName;
            private String IsBaoCun;
            private String HeGeFen;
            private String ManFen;
            /**
             * An int, while HeGeFen and ManFen above are Strings, so comparing this with them
             * needs a parse, e.g. Integer.parseInt(getManFen()), which throws
             * NumberFormatException on null or non-numeric text.
             */
            private int QunZhanPingJunFen;
            private String YiZuoTiMuShu;
            private int IsBaoMing;
            private int KaoShiYongShi;
            private int IsBuKao;
            private String KaoShiTiShu;
            private int GongYouTiShuCont;
            /**
             * Held as an int, so any fractional part is not stored here.
             */
            private int ZhengQueLv;
            private String PaperCiShu;
            private String TimeLimit;
            private String PaperYiZuo;
            /**
             * These five fields are typed as Object, so callers must test the runtime type before
             * use; a cast such as (String) getStratTime() throws ClassCastException if another
             * type was stored.
             */
            private Object StratTime;
            private Object EndTime;
            private Object DeFen;
            private Object YiZuoShiTiShu;
            private Object YiZuoRenShu;

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }

            public String getPaperDec() {
                return PaperDec;
            }

            public void setPaperDec(String PaperDec) {
                this.PaperDec = PaperDec;
            }

            public String getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(String SubjectId) {
                this.SubjectId = SubjectId;
            }

            public String getUpdateDate() {
                return UpdateDate;
            }

            public void setUpdateDate(String UpdateDate) {
                this.UpdateDate = UpdateDate;
            }

            public String getYears() {
                return Years;
            }

            public void setYears(String Years) {
                this.Years = Years;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getLeiXingName() {
                return LeiXingName;
            }

            public void setLeiXingName(String LeiXingName) {
                this.LeiXingName = LeiXingName;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public void setKaoShiTime(String KaoShiTime) {
                this.KaoShiTime = KaoShiTime;
            }

            public String getZuoTiMoShi() {
                return ZuoTiMoShi;
            }

            public void setZuoTiMoShi(String ZuoTiMoShi) {
                this.ZuoTiMoShi = ZuoTiMoShi;
            }

            public String getShengYuShiJian() {
                return ShengYuShiJian;
            }

            public void setShengYuShiJian(String ShengYuShiJian) {
                this.ShengYuShiJian = ShengYuShiJian;
            }

            public String getIsrem() {
                return Isrem;
            }

            public void setIsrem(String Isrem) {
                this.Isrem = Isrem;
            }

            public String getPaperStar() {
                return PaperStar;
            }

            public void setPaperStar(String PaperStar) {
                this.PaperStar = PaperStar;
            }

            public int getRId() {
                return RId;
            }

            public void setRId(int RId) {
                this.RId = RId;
            }

            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so both come back
             * as an empty string; any other text, even a single space, is returned unchanged. For
             * example, null gives "", " " gives " ", "1" gives "1". The result is therefore never
             * null, and callers can call equals on it directly.
             */
            public String getIsGuoQi() {
                if (TextUtils.isEmpty(IsGuoQi)) {
                    return "";
                }
                return IsGuoQi;
            }

            public String getIsTrue() {
                return IsTrue;
            }

            public void setIsTrue(String IsTrue) {
                this.IsTrue = IsTrue;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }

            public String getIsBaoCun() {
                return IsBaoCun;
            }

            public void setIsBaoCun(String IsBaoCun) {
                this.IsBaoCun = IsBaoCun;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public void setHeGeFen(String HeGeFen) {
                this.HeGeFen = HeGeFen;
            }

            public String getManFen() {
                return ManFen;
            }

            public void setManFen(String ManFen) {
                this.ManFen = ManFen;
            }

            public int getQunZhanPingJunFen() {
                return QunZhanPingJunFen;
            }

            public void setQunZhanPingJunFen(int QunZhanPingJunFen) {
                this.QunZhanPingJunFen = QunZhanPingJunFen;
            }

            public String getYiZuoTiMuShu() {
                return YiZuoTiMuShu;
            }

            public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
                this.YiZuoTiMuShu = YiZuoTiMuShu;
            }

            public int getIsBaoMing() {
                return IsBaoMing;
            }

            public void setIsBaoMing(int IsBaoMing) {
                this.IsBaoMing = IsBaoMing;
            }

            public int getKaoShiYongShi() {
                return KaoShiYongShi;
            }

            public void setKaoShiYongShi(int KaoShiYongShi) {
                this.KaoShiYongShi = KaoShiYongShi;
            }

            public int getIsBuKao() {
                return IsBuKao;
            }

            public void setIsBuKao(int IsBuKao) {
                this.IsBuKao = IsBuKao;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public void setKaoShiTiShu(String KaoShiTiShu) {
                this.KaoShiTiShu = KaoShiTiShu;
            }

            public int getGongYouTiShuCont() {
                return GongYouTiShuCont;
            }

            public void setGongYouTiShuCont(int GongYouTiShuCont) {
                this.GongYouTiShuCont = GongYouTiShuCont;
            }

            public int getZhengQueLv() {
                return ZhengQueLv;
            }

            public void setZhengQueLv(int ZhengQueLv) {
                this.ZhengQueLv = ZhengQueLv;
            }

            public String getPaperCiShu() {
                return PaperCiShu;
            }

            public void setPaperCiShu(String PaperCiShu) {
                this.PaperCiShu = PaperCiShu;
            }

            public String getTimeLimit() {
                return TimeLimit;
            }

            public void setTimeLimit(String TimeLimit) {
                this.TimeLimit = TimeLimit;
            }

            public String getPaperYiZuo() {
                return PaperYiZuo;
            }

            public void setPaperYiZuo(String PaperYiZuo) {
                this.PaperYiZuo = PaperYiZuo;
            }

            /**
             * Returns the stored Object with no conversion; the caller decides how to interpret
             * its runtime type.
             */
            public Object getStratTime() {
                return StratTime;
            }

            public void setStratTime(Object StratTime) {
                this.StratTime = StratTime;
            }

            public Object getEndTime() {
                return EndTime;
            }

            public void setEndTime(Object EndTime) {
                this.EndTime = EndTime;
            }

            public Object getDeFen() {
                return DeFen;
            }

            public void setDeFen(Object DeFen) {
                this.DeFen = DeFen;
            }

            public Object getYiZuoShiTiShu() {
                return YiZuoShiTiShu;
            }

            public void setYiZuoShiTiShu(Object YiZuoShiTiShu) {
                this.YiZuoShiTiShu = YiZuoShiTiShu;
            }

            public Object getYiZuoRenShu() {
                return YiZuoRenShu;
            }

            public void setYiZuoRenShu(Object YiZuoRenShu) {
                this.YiZuoRenShu = YiZuoRenShu;
            }
        }
    }
}
