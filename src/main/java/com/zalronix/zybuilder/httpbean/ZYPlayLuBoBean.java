/*
 * Holds one lesson-list response. The top level carries status strings such as Result, errCode and
 * errMsg, plus a list of DataBean entries, one per lesson. Every member is a plain field with a
 * getter and setter, so an instance holds only what is set on it. Unset Strings and the list stay
 * null, and ints and booleans stay 0 and false. DataBean's getIsGuoQi is the only getter that
 * changes a value on the way out.
 */
package com.zalronix.zybuilder.httpbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ZYPlayLuBoBean {

    /**
     * Result : true
     * Message : 获取数据成功
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * Total_Size : 0
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Kept as a String, so callers parse it themselves if they need a number.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Null until setData is called. setData stores the given list itself, not a copy, so changes
     * made through either reference show in both.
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



    /**
     * One lesson entry. It implements Serializable and holds only String, int and boolean fields,
     * so every field can be written by Java serialization.
     */
    public static class DataBean implements Serializable {
        /**
         * LessonId : 15820
         * LessonName : 元件零示电流
         * LessonType : 5
         * OnePointHalfPath : null
         * TwoPath : null
         * HighPath : null
         * MidPath : null
         * IsRecod : false
         * ClassId : 144625
         * Bool : false
         * IsGuoQi : 0
         * ShiChang : 00:05:43
         */

        private String TsTopUrl;
        /**
         * LessonId and ClassId are ints, so an unset value reads as 0, not null.
         */
        private int LessonId;
        private String LessonName;
        private int LessonType;
        private String ImageUrl;
        /**
         * OnePointHalfPath, TwoPath, HighPath and MidPath can be null, as the sample shows, and
         * their getters pass null through unchanged.
         */
        private String OnePointHalfPath;
        private String TwoPath;
        private String HighPath;
        private String MidPath;
        /**
         * The accessors for this field are named isRecod and setRecod, not getIsRecod or
         * setIsRecod, so anything matching on accessor names must use those.
         */
        private boolean IsRecod;
        private int ClassId;
        private boolean Bool;
        /**
         * Kept as a String. Read it through getIsGuoQi, which never returns null.
         */
        private String IsGuoQi;
        private String ShiTingHost;
        private String ShiChang;

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public void setTsTopUrl(String TsTopUrl) {
            this.TsTopUrl = TsTopUrl;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }

        public int getLessonType() {
            return LessonType;
        }

        public void setLessonType(int LessonType) {
            this.LessonType = LessonType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public void setOnePointHalfPath(String OnePointHalfPath) {
            this.OnePointHalfPath = OnePointHalfPath;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String TwoPath) {
            this.TwoPath = TwoPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String HighPath) {
            this.HighPath = HighPath;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String MidPath) {
            this.MidPath = MidPath;
        }

        public boolean isRecod() {
            return IsRecod;
        }

        public void setRecod(boolean IsRecod) {
            this.IsRecod = IsRecod;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public boolean isBool() {
            return Bool;
        }

        public void setBool(boolean Bool) {
            this.Bool = Bool;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a null field comes back as "" and a
         * value such as "0" is returned as is. Callers can compare the result without a null
         * check.
         */
        public String getIsGuoQi() {
            return TextUtils.isEmpty(IsGuoQi)?"":IsGuoQi;
        }

        public void setIsGuoQi(String IsGuoQi) {
            this.IsGuoQi = IsGuoQi;
        }

        public String getShiTingHost() {
            return ShiTingHost;
        }

        public void setShiTingHost(String ShiTingHost) {
            this.ShiTingHost = ShiTingHost;
        }

        /**
         * Declared to return Object while the field and setter use String. The value comes back
         * unchanged, such as the sample's 00:05:43, and must be cast to String before String
         * methods can be used on it.
         */
        public Object getShiChang() {
            return ShiChang;
        }

        public void setShiChang(String ShiChang) {
            this.ShiChang = ShiChang;
        }
    }
}
