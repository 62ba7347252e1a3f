/*
 * Holds a reply whose Data is a single DataBean with seven String fields, next to status, error
 * and Total_Size strings. Each accessor stores or returns its field unchanged, with no parsing or
 * checks, so unset values read as null and getData returns null until setData runs.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 高频考点习题
 */

public class ZYKaoDianPaperBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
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
         * PaperId is a String, like ZYHistoricalTest.DataBean's PaperId, so values can be copied
         * between the two without conversion.
         */
        private String PaperId;
        private String LanMuName;
        /**
         * PaperDec is stored exactly as given, with no length limit or trimming.
         */
        private String PaperDec;
        /**
         * ZongTiShu, KaoShiTime, HeGeFen and ManFen are held as text, so a caller that needs them
         * as numbers must parse them first. For example, Integer.parseInt("60") gives 60, while
         * Integer.parseInt(null) throws NumberFormatException, so unset fields need a null check.
         */
        private String ZongTiShu;
        private String KaoShiTime;
        private String HeGeFen;
        private String ManFen;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public void setLanMuName(String LanMuName) {
            this.LanMuName = LanMuName;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String PaperDec) {
            this.PaperDec = PaperDec;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public void setZongTiShu(String ZongTiShu) {
            this.ZongTiShu = ZongTiShu;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String KaoShiTime) {
            this.KaoShiTime = KaoShiTime;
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
    }
}
