/*
 * Holds the trial-lesson list response: an envelope of status strings around a list of DataBean
 * lessons. Each lesson carries its ids and display text, several playlist paths, and two local
 * flags, isBool and isDowan, that the response does not set. Values are stored exactly as given;
 * no path is joined to a host or checked here.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 试听课bean
 *
 */

public class ZYFreeAuditionsBean {


    /**
     * Message : null
     * LikeClass : null
     * Result : true
     * Total_Size : 1
     * Data : [{"LessonId":"4009","ExamName":"医学类","LessonType":"169|式听课","LessonName":"急性脑梗死的内科治疗","DownloadUrl":"","TsTopUrl":"/resource/recommend/recommend.dat","MidPath":"/resource/resource-33957/middle/index.m3u8","ShiChang":"59:21","IsRecod":true,"LessonTypeName":"","OnePointHalfPath":"/resource/resource-33957/1_5/index.m3u8","HighPath":"/resource/resource-33957/low/index.m3u8","TwoPath":"/resource/resource-33957/two/index.m3u8","TeacherID":""}]
     * errCode : 0
     * errMsg :
     */

    private String Message;
    private String LikeClass;
    /**
     * The text "true" in the sample; compare it as a string.
     */
    private String Result;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    /**
     * Null until filled; each element is one lesson.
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
     * One lesson. The sample paths are relative and start with "/", and ImageUrl and ShiTingHost
     * do not appear there, so they stay null whenever a response omits them.
     */
    public static class DataBean {
        /**
         * LessonId : 4009
         * ExamName : 医学类
         * LessonType : 169|式听课
         * LessonName : 急性脑梗死的内科治疗
         * DownloadUrl :
         * TsTopUrl : /resource/recommend/recommend.dat
         * MidPath : /resource/resource-33957/middle/index.m3u8
         * ShiChang : 59:21
         * IsRecod : true
         * LessonTypeName :
         * OnePointHalfPath : /resource/resource-33957/1_5/index.m3u8
         * HighPath : /resource/resource-33957/low/index.m3u8
         * TwoPath : /resource/resource-33957/two/index.m3u8
         * TeacherID :
         */

        private int LessonId;
        private String ExamName;
        private String LessonType;
        private String LessonName;
        private String ImageUrl;
        private String DownloadUrl;
        private String TsTopUrl;
        private String MidPath;
        /**
         * Kept as text such as "59:21", not a number, so any arithmetic on it needs parsing first.
         */
        private String ShiChang;
        /**
         * Reached through isRecod and setRecod, so bean-style code sees a property named recod
         * while the field itself is IsRecod; it reads false when absent.
         */
        private boolean IsRecod;
        private String LessonTypeName;
        /**
         * OnePointHalfPath, MidPath, HighPath and TwoPath each name a separate index.m3u8 in the
         * sample, and nothing here chooses among them; the caller picks the one it wants.
         */
        private String OnePointHalfPath;
        private String HighPath;
        private String TwoPath;
        private String ShiTingHost;
        private String TeacherID;
        /**
         * isBool and isDowan start false and are not among the sample keys, so only setBool and
         * setDowan change them.
         */
        private boolean isBool=false;
        private boolean isDowan=false;

        public boolean isDowan() {
            return isDowan;
        }

        public void setDowan(boolean downan) {
            isDowan = downan;
        }

        public boolean isBool() {
            return isBool;
        }

        public void setBool(boolean bool) {
            isBool = bool;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public void setDownloadUrl(String DownloadUrl) {
            this.DownloadUrl = DownloadUrl;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public void setTsTopUrl(String TsTopUrl) {
            this.TsTopUrl = TsTopUrl;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String MidPath) {
            this.MidPath = MidPath;
        }

        public String getShiChang() {
            return ShiChang;
        }

        public void setShiChang(String ShiChang) {
            this.ShiChang = ShiChang;
        }

        public boolean isRecod() {
            return IsRecod;
        }

        public void setRecod(boolean recod) {
            IsRecod = recod;
        }

        public String getLessonTypeName() {
            return LessonTypeName;
        }

        public void setLessonTypeName(String LessonTypeName) {
            this.LessonTypeName = LessonTypeName;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public void setOnePointHalfPath(String OnePointHalfPath) {
            this.OnePointHalfPath = OnePointHalfPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String HighPath) {
            this.HighPath = HighPath;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String TwoPath) {
            this.TwoPath = TwoPath;
        }

        public String getShiTingHost() {
            return ShiTingHost;
        }

        public void setShiTingHost(String ShiTingHost) {
            this.ShiTingHost = ShiTingHost;
        }

        public String getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(String TeacherID) {
            this.TeacherID = TeacherID;
        }


    }
}
