/*
 * Holds a response in three levels. The top level has status strings and a list of DataBean
 * entries. Each DataBean has SubjectID, SubjectName, ClassCount and a list of MyKeChengList1Bean
 * entries. Each of those entries carries its nested MyKeChengList2 value as an untyped Object.
 * Values are stored and returned as given by plain getters and setters, and nothing is computed or
 * checked between levels.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and the nested DataBean and MyKeChengList1Bean are all Serializable.
 */
public class ZYRecordingBean implements Serializable{

    /**
     * Result : true
     * Message : 获取数据成功
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * Total_Size : 0
     * LikeClass :
     * Data : [{"ClassTypeId":-1,"SubjectID":4,"ClassTypeName":"系统安装工程经典例题视频","ClassCount":0,"MyKeChengList2":[{"LessonId":0,"OnePointHalfPath":"","TwoPath":"","HighPath":"","ClassId":1352,"LessonName":"草稿箱","LessonCount":0,"Bool":false,"MyKeChengList3":[]}]},{"ClassTypeId":18,"SubjectID":4,"ClassTypeName":"7\u20146讲","ClassCount":0,"MyKeChengList2":[]}]
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Total_Size is a String here, unlike the int ClassCount fields in the nested classes.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Null until setData is called. setData stores the given list itself, not a copy.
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
     * One Data entry. ClassCount and MyKeChengList1 are set independently, so ClassCount is not
     * checked against the list's size. In the nested sample ClassCount is 2 and the list has two
     * entries, but nothing here keeps them equal.
     */
    public static class DataBean implements Serializable {


        /**
         * ClassCount : 2
         * MyKeChengList1 : [{"ClassTypeId":-1,"ClassTypeName":"系统安装工程经典例题视频","ClassCount":0,"MyKeChengList2":[{"LessonId":0,"OnePointHalfPath":"","TwoPath":"","HighPath":"","ClassId":1352,"LessonName":"草稿箱","LessonCount":0,"Bool":false,"MyKeChengList3":[]}]},{"ClassTypeId":18,"ClassTypeName":"7\u20146讲","ClassCount":0,"MyKeChengList2":[]}]
         * SubjectID : 4
         * SubjectName : 预算员基础知识
         */

        private int ClassCount;
        private int SubjectID;
        private String SubjectName;
        /**
         * Null until set; each element is a MyKeChengList1Bean.
         */
        private List<MyKeChengList1Bean> MyKeChengList1;

        public int getClassCount() {
            return ClassCount;
        }

        public void setClassCount(int ClassCount) {
            this.ClassCount = ClassCount;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public List<MyKeChengList1Bean> getMyKeChengList1() {
            return MyKeChengList1;
        }

        public void setMyKeChengList1(List<MyKeChengList1Bean> MyKeChengList1) {
            this.MyKeChengList1 = MyKeChengList1;
        }

        /**
         * One entry of MyKeChengList1. ClassTypeId is a signed int, so a value such as the
         * sample's -1 is kept as is.
         */
        public static class MyKeChengList1Bean implements Serializable {
            /**
             * ClassTypeId : -1
             * ClassTypeName : 系统安装工程经典例题视频
             * ClassCount : 0
             * MyKeChengList2 : [{"LessonId":0,"OnePointHalfPath":"","TwoPath":"","HighPath":"","ClassId":1352,"LessonName":"草稿箱","LessonCount":0,"Bool":false,"MyKeChengList3":[]}]
             */

            private int ClassTypeId;
            private String ClassTypeName;
            /**
             * Stored separately from MyKeChengList2. The sample shows ClassCount 0 beside a
             * one-element MyKeChengList2, so the two must not be assumed equal.
             */
            private int ClassCount;
            /**
             * Typed Object, so the nested entries with LessonId, ClassId and MyKeChengList3 have
             * no fields of their own here. Whatever object is set comes back unchanged, and
             * callers must inspect its type before use.
             */
            private Object MyKeChengList2;

            public int getClassTypeId() {
                return ClassTypeId;
            }

            public void setClassTypeId(int ClassTypeId) {
                this.ClassTypeId = ClassTypeId;
            }

            public String getClassTypeName() {
                return ClassTypeName;
            }

            public void setClassTypeName(String ClassTypeName) {
                this.ClassTypeName = ClassTypeName;
            }

            public int getClassCount() {
                return ClassCount;
            }

            public void setClassCount(int ClassCount) {
                this.ClassCount = ClassCount;
            }

            public Object getMyKeChengList2() {
                return MyKeChengList2;
            }

            public void setMyKeChengList2(Object MyKeChengList2) {
                this.MyKeChengList2 = MyKeChengList2;
            }
        }
    }
}
