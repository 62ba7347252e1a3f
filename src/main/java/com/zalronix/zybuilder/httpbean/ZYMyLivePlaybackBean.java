/*
 * Holds the reply listing live playbacks: status strings at the top and a Data list of DataBean.
 * Each DataBean names a subject and a live class id and carries a list of playback items. Getters
 * and setters only store and return values, null included.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 我的直播回放bean
 */

public class ZYMyLivePlaybackBean {
    /**
     * Result : True
     * Message : 获取数据 1 条
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String LikeClass;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    private List<DataBean> Data;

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

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * LiveClassId is an int, so a missing key reads 0. LiveClassName is declared Object, and the
     * sample shows null for it.
     */
    public static class DataBean {
        /**
         * SubjectName : 行测
         * LiveClassId : 32141
         * LiveClassName : null
         * ZhiBoHuiFangList1 : []
         */

        private String SubjectName;
        private int LiveClassId;
        private Object LiveClassName;
        /**
         * ZhiBoHuiFangList1 is a wildcard List, so its elements come out as Object and the setter
         * accepts a list of any element type. The sample shows it empty, so callers must check
         * each element's runtime type before use.
         */
        private List<?> ZhiBoHuiFangList1;

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public int getLiveClassId() {
            return LiveClassId;
        }

        public void setLiveClassId(int LiveClassId) {
            this.LiveClassId = LiveClassId;
        }

        public Object getLiveClassName() {
            return LiveClassName;
        }

        public void setLiveClassName(Object LiveClassName) {
            this.LiveClassName = LiveClassName;
        }

        public List<?> getZhiBoHuiFangList1() {
            return ZhiBoHuiFangList1;
        }

        public void setZhiBoHuiFangList1(List<?> ZhiBoHuiFangList1) {
            this.ZhiBoHuiFangList1 = ZhiBoHuiFangList1;
        }
    }
}
