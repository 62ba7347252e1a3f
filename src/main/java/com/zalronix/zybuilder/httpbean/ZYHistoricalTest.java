/*
 * Holds a reply that carries a list of records in Data, next to status, error, Total_Size and
 * LikeClass strings. Each DataBean record keeps String fields and one boolean, isSelect. Both
 * classes override toString, so a whole reply, list included, prints as one string. Getters and
 * setters pass values through unchanged: an unset String is null, isSelect starts false, and
 * getData returns the same list object that was stored, not a copy.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYHistoricalTest {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Total_Size is text, so turning it into a number is left to the caller, who must also handle
     * null.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * setData stores the caller's list itself, so later changes made through either reference show
     * up in both places.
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

    public static class DataBean {

        private String UserGroupId;
        private String PaperName;
        private String PaperId;
        private String PaperTypeName;
        private String RId;
        private String LastId;
        /**
         * Num, AllNum and ReallyNum are held as text, so comparing or adding them needs parsing
         * first. A plain String comparison orders "10" before "9".
         */
        private String Num;
        private String AllNum;
        private String ReallyNum;
        /**
         * State and the Is... fields are plain strings, and this class enforces no set of allowed
         * values for them.
         */
        private String State;
        private String ExamTime;
        private String IsRec;
        private String IsBaoCun;
        private String ZuoTiMoShi;
        private String ShengYuShiJian;
        private String KaoShiTime;
        private String YiZuoTiMuShu;
        /**
         * isSelect is public and also has isSelect() and setSelect(), so code may change it
         * directly or through the setter; both reach the same field. It starts false, because a
         * boolean field defaults to false.
         */
        public boolean isSelect;

        public String getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(String UserGroupId) {
            this.UserGroupId = UserGroupId;
        }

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

        public String getPaperTypeName() {
            return PaperTypeName;
        }

        public void setPaperTypeName(String PaperTypeName) {
            this.PaperTypeName = PaperTypeName;
        }

        public String getRId() {
            return RId;
        }

        public void setRId(String RId) {
            this.RId = RId;
        }

        public String getLastId() {
            return LastId;
        }

        public void setLastId(String LastId) {
            this.LastId = LastId;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getAllNum() {
            return AllNum;
        }

        public void setAllNum(String AllNum) {
            this.AllNum = AllNum;
        }

        public String getReallyNum() {
            return ReallyNum;
        }

        public void setReallyNum(String ReallyNum) {
            this.ReallyNum = ReallyNum;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getExamTime() {
            return ExamTime;
        }

        public void setExamTime(String ExamTime) {
            this.ExamTime = ExamTime;
        }

        public String getIsRec() {
            return IsRec;
        }

        public void setIsRec(String IsRec) {
            this.IsRec = IsRec;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public void setIsBaoCun(String IsBaoCun) {
            this.IsBaoCun = IsBaoCun;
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

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String KaoShiTime) {
            this.KaoShiTime = KaoShiTime;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
            this.YiZuoTiMuShu = YiZuoTiMuShu;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The parameter is named select, not isSelect, so the assignment reaches the field without
         * a this. prefix.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String toString() {
            // Each String is wrapped in single quotes, so a null field prints as 'null'. isSelect
            // is appended without quotes, giving for example ", isSelect=false".
            return "DataBean{" +
                    "UserGroupId='" + UserGroupId + '\'' +
                    ", PaperName='" + PaperName + '\'' +
                    ", PaperId='" + PaperId + '\'' +
                    ", PaperTypeName='" + PaperTypeName + '\'' +
                    ", RId='" + RId + '\'' +
                    ", LastId='" + LastId + '\'' +
                    ", Num='" + Num + '\'' +
                    ", AllNum='" + AllNum + '\'' +
                    ", ReallyNum='" + ReallyNum + '\'' +
                    ", State='" + State + '\'' +
                    ", ExamTime='" + ExamTime + '\'' +
                    ", IsRec='" + IsRec + '\'' +
                    ", IsBaoCun='" + IsBaoCun + '\'' +
                    ", ZuoTiMoShi='" + ZuoTiMoShi + '\'' +
                    ", ShengYuShiJian='" + ShengYuShiJian + '\'' +
                    ", KaoShiTime='" + KaoShiTime + '\'' +
                    ", YiZuoTiMuShu='" + YiZuoTiMuShu + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Data is added through the list's own toString. A standard list prints as [DataBean{...},
        // DataBean{...}] using the method above, and a null list prints as null.
        return "ZYHistoricalTest{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Total_Size='" + Total_Size + '\'' +
                ", LikeClass='" + LikeClass + '\'' +
                ", Data=" + Data +
                '}';
    }
}
