/*
 * Holds a response with the same top-level status strings as the other beans here and a Data list
 * of DataBean items. Each item carries string fields, including RecordTableId, plus a selection
 * flag stored as a public primitive boolean. That flag starts as false and can be read or written
 * directly as well as through isSelect and setSelect.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYConsultationHistroy {

    private String Message;
    private String Total_Size;
    private String LikeClass;
    private String Result;

    /**
     * Null until setData is called; getData returns the same list reference.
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public static class DataBean {
        private String BiaoTi;
        private String CreateTime;
        private String FengMianTu;
        /**
         * A String like the other identifiers here; nothing in this class checks it for null or
         * empty.
         */
        private String RecordTableId;
        private String RelationId;
        private String XiangQingLianJie;
       /**
        * Public and primitive, so it defaults to false and can never be null. Code that assigns it
        * directly bypasses setSelect, which holds no extra logic, so both routes give the same
        * state.
        */
       public boolean isSelect;

        /**
         * Returns the field as is; a new item reports false until setSelect(true) or a direct
         * assignment.
         */
        public boolean isSelect() {
            return isSelect;
        }


        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setBiaoTi(String BiaoTi) {
            this.BiaoTi = BiaoTi;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setFengMianTu(String FengMianTu) {
            this.FengMianTu = FengMianTu;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public void setRecordTableId(String RecordTableId) {
            this.RecordTableId = RecordTableId;
        }

        public String getRecordTableId() {
            return RecordTableId;
        }

        public void setRelationId(String RelationId) {
            this.RelationId = RelationId;
        }

        public String getRelationId() {
            return RelationId;
        }

        public void setXiangQingLianJie(String XiangQingLianJie) {
            this.XiangQingLianJie = XiangQingLianJie;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }
    }
}
