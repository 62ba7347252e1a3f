/*
 * Response bean whose Data list groups paper entries by directory. Each DataBean holds a
 * DirectoryId, a DirectoryName and a PaperList of PaperListBean entries. Status fields are
 * inherited from ZYBaseHttpBean, and getData returns the stored list through a covariant override.
 * Every paper field is a String, even counts, scores and flags, so callers parse them and must
 * allow for null. Two getters widen their result to Object.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYZhenTiExamListBean extends ZYBaseHttpBean {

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

    /**
     * Returns the same list setData stored, typed as List<DataBean> rather than the base return
     * type.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String DirectoryName;
        private String DirectoryId;
        /**
         * Nested list of paper entries for this directory. Like Data, it is kept by reference and
         * may be null.
         */
        private List<PaperListBean> PaperList;

        public String getDirectoryId() {
            return DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public void setPaperList(List<PaperListBean> PaperList) {
            this.PaperList = PaperList;
        }

        /**
         * One paper entry with twenty-two String fields. No field is derived from another; for
         * example, YiZuoTiMuShu and KaoShiTiShu are stored separately and nothing here compares
         * them.
         */
        public static class PaperListBean {

            private String PaperStar;
            private String PaperId;
            private String PaperName;
            private String PaperDec;
            /**
             * IsTrue, Isrem and IsBaoCun are Strings, not booleans, so callers compare their text.
             * The values they may take are not fixed anywhere here.
             */
            private String IsTrue;
            private String TimeLimit;
            private String UpdateDate;
            private String EndTime;
            /**
             * The field, its getter and its setter are all spelled StratTime, so keep that
             * spelling when matching it to other names.
             */
            private String StratTime;
            private String Time;
            private String ZuoTiMoShi;
            private String KaoShiTime;
            private String Isrem;
            private String PaperCiShu;
            private String LeiXingName;
            /**
             * ManFen and HeGeFen are both Strings, and nothing here compares one with the other.
             */
            private String ManFen;
            private String IsBaoCun;
            private String YiZuoTiMuShu;
            private String HeGeFen;
            private String YiZuoShiTiShu;
            private String KaoShiTiShu;
            private String PaperYiZuo;

            /**
             * Returns the String field under the wider Object type. Callers that need a String
             * must cast it or call toString, and a null field returns null.
             */
            public Object getEndTime() {
                return EndTime;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public String getIsBaoCun() {
                return IsBaoCun;
            }

            public String getIsTrue() {
                return IsTrue;
            }

            public String getIsrem() {
                return Isrem;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public String getLeiXingName() {
                return LeiXingName;
            }

            public String getManFen() {
                return ManFen;
            }


            public String getPaperCiShu() {
                return PaperCiShu;
            }

            public String getPaperDec() {
                return PaperDec;
            }

            public String getPaperId() {
                return PaperId;
            }

            public String getPaperName() {
                return PaperName;
            }

            public String getPaperStar() {
                return PaperStar;
            }

            /**
             * Same Object return as getEndTime, over a String field.
             */
            public Object getStratTime() {
                return StratTime;
            }

            public String getTime() {
                return Time;
            }

            public String getTimeLimit() {
                return TimeLimit;
            }

            public String getUpdateDate() {
                return UpdateDate;
            }

            public String getYiZuoShiTiShu() {
                return YiZuoShiTiShu;
            }

            public String getYiZuoTiMuShu() {
                return YiZuoTiMuShu;
            }

            public String getZuoTiMoShi() {
                return ZuoTiMoShi;
            }

            public String getPaperYiZuo() {
                return PaperYiZuo;
            }

            /**
             * From here on, setters assign without this.; that is equivalent because each
             * parameter name starts lower-case and does not hide the capitalised field.
             */
            public void setPaperYiZuo(String paperYiZuo) {
                PaperYiZuo = paperYiZuo;
            }

            /**
             * Takes a String while getEndTime returns Object; the stored value is the same String
             * either way.
             */
            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public void setHeGeFen(String heGeFen) {
                HeGeFen = heGeFen;
            }

            public void setIsBaoCun(String isBaoCun) {
                IsBaoCun = isBaoCun;
            }

            public void setIsTrue(String isTrue) {
                IsTrue = isTrue;
            }

            public void setIsrem(String isrem) {
                Isrem = isrem;
            }

            public void setKaoShiTiShu(String kaoShiTiShu) {
                KaoShiTiShu = kaoShiTiShu;
            }

            public void setKaoShiTime(String kaoShiTime) {
                KaoShiTime = kaoShiTime;
            }

            public void setLeiXingName(String leiXingName) {
                LeiXingName = leiXingName;
            }

            public void setManFen(String manFen) {
                ManFen = manFen;
            }

            public void setPaperCiShu(String paperCiShu) {
                PaperCiShu = paperCiShu;
            }

            public void setPaperDec(String paperDec) {
                PaperDec = paperDec;
            }

            public void setPaperId(String paperId) {
                PaperId = paperId;
            }

            public void setPaperName(String paperName) {
                PaperName = paperName;
            }

            public void setPaperStar(String paperStar) {
                PaperStar = paperStar;
            }

            public void setStratTime(String stratTime) {
                StratTime = stratTime;
            }

            public void setTime(String time) {
                Time = time;
            }

            public void setTimeLimit(String timeLimit) {
                TimeLimit = timeLimit;
            }

            public void setUpdateDate(String updateDate) {
                UpdateDate = updateDate;
            }

            public void setYiZuoShiTiShu(String yiZuoShiTiShu) {
                YiZuoShiTiShu = yiZuoShiTiShu;
            }

            public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
                YiZuoTiMuShu = yiZuoTiMuShu;
            }

            public void setZuoTiMoShi(String zuoTiMoShi) {
                ZuoTiMoShi = zuoTiMoShi;
            }
        }
    }
}
