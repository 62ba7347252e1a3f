/*
 * Holds one wrong-question list response: an envelope of status strings around a list of DataBean
 * records, each of which lists its subjects as SbjListBean entries. Field names mirror the keys in
 * the sample JSON, and every value, including counts and flags, is kept as a String, so nothing
 * here converts or validates data. Records and subject entries are Serializable, so a record can
 * be passed whole along with its subject list, provided the List implementation is serializable
 * too.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * 错题返回的json
 */
public class ZYErrorSubject {


    /**
     * Message : null
     * LikeClass : null
     * Result : true
     * Total_Size : 1
     * Data : [{"PaperName":"2017年执业医师模拟考","PaperId":"2820","IsRec":"1","RId":"12582","SumScore":null,"UpdateDate":null,"RecordTime":"2017-09-17 09:43:20","IsBaoCun":"1","ErrorNum":"4","SbjList":[{"SbjId":"4016","ExamRecordId":"12582"},{"SbjId":"4017","ExamRecordId":"12582"},{"SbjId":"4018","ExamRecordId":"12582"},{"SbjId":"4019","ExamRecordId":"12582"}]}]
     * errCode : 0
     * errMsg :
     */

    private String Message;
    private String LikeClass;
    /**
     * Result is the text "true" in the sample, not a boolean, so a check compares strings;
     * "true".equals(Result) stays false instead of throwing when the key is absent.
     */
    private String Result;
    /**
     * Total_Size is numeric text ("1" in the sample); a caller that needs a count must parse it,
     * and Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String Total_Size;
    private String errCode;
    private String errMsg;
    /**
     * Stays null unless the response or setData fills it, so callers that iterate it should guard
     * against null.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One exam record with its wrong subjects; it serializes whole only while SbjList is a
     * serializable List whose entries are all SbjListBean, which is itself Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * PaperName : 2017年执业医师模拟考
         * PaperId : 2820
         * IsRec : 1
         * RId : 12582
         * SumScore : null
         * UpdateDate : null
         * RecordTime : 2017-09-17 09:43:20
         * IsBaoCun : 1
         * ErrorNum : 4
         * SbjList : [{"SbjId":"4016","ExamRecordId":"12582"},{"SbjId":"4017","ExamRecordId":"12582"},{"SbjId":"4018","ExamRecordId":"12582"},{"SbjId":"4019","ExamRecordId":"12582"}]
         */

        private String PaperName;
        private String PaperId;
        private String IsRec;
        private String RId;
        /**
         * SumScore and UpdateDate are null in the sample, so readers of these two should expect
         * null rather than text.
         */
        private String SumScore;
        private String UpdateDate;
        private String RecordTime;
        private String IsBaoCun;
        /**
         * ErrorNum is a count kept apart from SbjList; in the sample it reads "4" and SbjList also
         * holds four entries, but no code here keeps the two in step.
         */
        private String ErrorNum;

        /**
         * isSelect is not among the sample keys and starts false; this getter, setSelect and the
         * public field all read or write the same boolean, so code may change it without going
         * through the setter.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isSelect;
        private List<SbjListBean> SbjList;

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getIsRec() {
            return IsRec;
        }

        public void setIsRec(String IsRec) {
            this.IsRec = IsRec;
        }

        public String getRId() {
            return RId;
        }

        public void setRId(String RId) {
            this.RId = RId;
        }

        public String getSumScore() {
            return SumScore;
        }

        public void setSumScore(String SumScore) {
            this.SumScore = SumScore;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public String getRecordTime() {
            return RecordTime;
        }

        public void setRecordTime(String RecordTime) {
            this.RecordTime = RecordTime;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public void setIsBaoCun(String IsBaoCun) {
            this.IsBaoCun = IsBaoCun;
        }

        public String getErrorNum() {
            return ErrorNum;
        }

        public void setErrorNum(String ErrorNum) {
            this.ErrorNum = ErrorNum;
        }

        public List<SbjListBean> getSbjList() {
            return SbjList;
        }

        public void setSbjList(List<SbjListBean> SbjList) {
            this.SbjList = SbjList;
        }

        /**
         * Prints only PaperName, IsRec, PaperId, RecordTime, SbjList and isSelect, leaving out
         * RId, SumScore, UpdateDate, IsBaoCun and ErrorNum; SbjList is rendered by the list's own
         * toString, which calls SbjListBean.toString for each entry.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "PaperName='" + PaperName + '\'' +
                    ", IsRec='" + IsRec + '\'' +
                    ", PaperId='" + PaperId + '\'' +
                    ", RecordTime='" + RecordTime + '\'' +
                    ", SbjList=" + SbjList +
                    ", isSelect=" + isSelect +
                    '}';
        }

        /**
         * One subject of a record; in the sample every entry's ExamRecordId equals the parent's
         * RId ("12582"), though nothing here enforces that link.
         */
        public static class SbjListBean implements Serializable {
            /**
             * SbjId : 4016
             * ExamRecordId : 12582
             */

            private String SbjId;
            private String ExamRecordId;

            public String getSbjId() {
                return SbjId;
            }

            public void setSbjId(String SbjId) {
                this.SbjId = SbjId;
            }

            public String getExamRecordId() {
                return ExamRecordId;
            }

            public void setExamRecordId(String ExamRecordId) {
                this.ExamRecordId = ExamRecordId;
            }

            /**
             * Prints ExamRecordId before SbjId, the reverse of field order, e.g.
             * SbjListBean{ExamRecordId='12582', SbjId='4016'} for the first sample entry.
             */
            @Override
            public String toString() {
                return "SbjListBean{" +
                        "ExamRecordId='" + ExamRecordId + '\'' +
                        ", SbjId='" + SbjId + '\'' +
                        '}';
            }
        }
    }
}
