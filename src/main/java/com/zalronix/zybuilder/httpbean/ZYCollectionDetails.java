/*
 * Holds one response as plain fields: status strings at the top level, and a Data list of DataBean
 * records. Each record carries its own strings and a nested list of SbjIdListBean entries. Every
 * value, counts and times included, is a String, so callers parse what they need themselves.
 * Setters store the passed reference as is and getters hand the same reference back, with no null
 * checks or copying anywhere. The two nested classes are Serializable, while the outer class is
 * not.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYCollectionDetails {

    private String Message;
    /**
     * Kept as a String, so a caller needing a number must parse it; Integer.parseInt throws
     * NumberFormatException on null or an empty value.
     */
    private String Total_Size;
    private String LikeClass;
    private String Result;

    /**
     * Null until setData is called; getData returns this same list, so edits made through it are
     * seen by every holder of this object.
     */
    private List<DataBean> Data;
    private String errMsg;
    private String errCode;

    public String getMessage() {
        return Message;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public String getResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * Serializable, so a record can go through Java serialization on its own; that succeeds only
     * if the list held in SbjIdList is itself a serializable implementation.
     */
    public static class DataBean implements Serializable {
        private String PaperName;
        private String PaperId;
        private String PaperType;
        private String EdirId;
        private String IsRec;
        private String ShouCangTime;

        private List<SbjIdListBean> SbjIdList;
        private String ShouCangCount;
        private String UpdateDate;

        public String getPaperName() {
            return PaperName;
        }

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperType() {
            return PaperType;
        }

        public String getEdirId() {
            return EdirId;
        }

        public String getIsRec() {
            return IsRec;
        }

        public String getShouCangTime() {
            return ShouCangTime;
        }

        public List<SbjIdListBean> getSbjIdList() {
            return SbjIdList;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public void setPaperType(String paperType) {
            PaperType = paperType;
        }

        public void setEdirId(String edirId) {
            EdirId = edirId;
        }

        public void setIsRec(String isRec) {
            IsRec = isRec;
        }

        public void setShouCangTime(String shouCangTime) {
            ShouCangTime = shouCangTime;
        }

        public void setSbjIdList(List<SbjIdListBean> sbjIdList) {
            SbjIdList = sbjIdList;
        }

        public String getShouCangCount() {
            return ShouCangCount;
        }

        public void setShouCangCount(String shouCangCount) {
            ShouCangCount = shouCangCount;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }

        /**
         * Prints PaperName through ShouCangTime and SbjIdList, whose entries print through
         * SbjIdListBean.toString. ShouCangCount and UpdateDate do not appear, and null fields show
         * as the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "PaperName='" + PaperName + '\'' +
                    ", PaperId='" + PaperId + '\'' +
                    ", PaperType='" + PaperType + '\'' +
                    ", EdirId='" + EdirId + '\'' +
                    ", IsRec='" + IsRec + '\'' +
                    ", ShouCangTime='" + ShouCangTime + '\'' +
                    ", SbjIdList=" + SbjIdList +
                    '}';
        }

        public static class SbjIdListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }

            public void setSbjId(String SbjId) {
                this.SbjId = SbjId;
            }

            @Override
            public String toString() {
                // For SbjId 7 this gives SbjIdListBean{SbjId='7'}.
                return "SbjIdListBean{" +
                        "SbjId='" + SbjId + '\'' +
                        '}';
            }
        }
    }
}
