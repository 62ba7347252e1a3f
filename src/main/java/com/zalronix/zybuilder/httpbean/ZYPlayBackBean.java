/*
 * Holds a response listing subjects, each with a list of class types, beside the usual status
 * fields. The outer bean and both nested levels implement Serializable, so the whole tree can be
 * written with Java serialization. Reading goes through getData() and then each entry's
 * getMyKeChengList1(). Getters return the stored lists as they are, which may be null.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * 回放课程实体类
 */

public class ZYPlayBackBean implements Serializable {

    /**
     * Data : [{"SubjectID":17,"MyKeChengList1":[{"ClassTypeName":"司法考试面授课程","ClassTypeId":31,"MyKeChengList2":null},{"ClassTypeName":"金题串讲视频学习卡","ClassTypeId":34,"MyKeChengList2":null},{"ClassTypeName":"考前密押串讲","ClassTypeId":73,"MyKeChengList2":null},{"ClassTypeName":"精讲视频课程","ClassTypeId":82,"MyKeChengList2":null},{"ClassTypeName":"真题串讲","ClassTypeId":113,"MyKeChengList2":null},{"ClassTypeName":"2017一小飞版课程","ClassTypeId":138,"MyKeChengList2":null},{"ClassTypeName":"24H在线答疑","ClassTypeId":214,"MyKeChengList2":null}],"SubjectName":"司法考试"}]
     * Result : true
     * Message : 操作成功
     * Total_Size : 1
     * errCode : 00000
     * errMsg :
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    private String LikeClass;
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    /**
     * Setters take lowercase parameters and assign the capitalised fields directly; if a parameter
     * were renamed to match its field, the assignment would need this. or it would only assign the
     * parameter to itself.
     */
    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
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

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Must stay Serializable: serializing the outer bean walks Data and fails with
     * NotSerializableException if any element is not.
     */
    public static class DataBean implements Serializable {
        /**
         * SubjectID : 17
         * MyKeChengList1 : [{"ClassTypeName":"司法考试面授课程","ClassTypeId":31,"MyKeChengList2":null},{"ClassTypeName":"金题串讲视频学习卡","ClassTypeId":34,"MyKeChengList2":null},{"ClassTypeName":"考前密押串讲","ClassTypeId":73,"MyKeChengList2":null},{"ClassTypeName":"精讲视频课程","ClassTypeId":82,"MyKeChengList2":null},{"ClassTypeName":"真题串讲","ClassTypeId":113,"MyKeChengList2":null},{"ClassTypeName":"2017一小飞版课程","ClassTypeId":138,"MyKeChengList2":null},{"ClassTypeName":"24H在线答疑","ClassTypeId":214,"MyKeChengList2":null}]
         * SubjectName : 司法考试
         */

        private int SubjectID;
        private List<MyKeChengList1Bean> MyKeChengList1;
        private String SubjectName;

        /**
         * SubjectID is an int here, unlike the text ids in the order beans, and reads 0 when
         * unset.
         */
        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int subjectID) {
            SubjectID = subjectID;
        }

        public List<MyKeChengList1Bean> getMyKeChengList1() {
            return MyKeChengList1;
        }

        public void setMyKeChengList1(List<MyKeChengList1Bean> myKeChengList1) {
            MyKeChengList1 = myKeChengList1;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        /**
         * One class type under a subject, with its name, an int id and an untyped MyKeChengList2
         * value.
         */
        public static class MyKeChengList1Bean implements Serializable {
            /**
             * ClassTypeName : 司法考试面授课程
             * ClassTypeId : 31
             * MyKeChengList2 : null
             */

            private String ClassTypeName;
            private int ClassTypeId;
            /**
             * Typed Object because the sample gives only null; serialization succeeds only while
             * the stored value is null or itself Serializable.
             */
            private Object MyKeChengList2;

            public String getClassTypeName() {
                return ClassTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                ClassTypeName = classTypeName;
            }

            /**
             * ClassTypeId is an int that reads 0 when unset, so 0 cannot mark a real class type
             * without ambiguity.
             */
            public int getClassTypeId() {
                return ClassTypeId;
            }

            public void setClassTypeId(int classTypeId) {
                ClassTypeId = classTypeId;
            }

            public Object getMyKeChengList2() {
                return MyKeChengList2;
            }

            public void setMyKeChengList2(Object myKeChengList2) {
                MyKeChengList2 = myKeChengList2;
            }
        }
    }
}
