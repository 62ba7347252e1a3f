/*
 * Holds the free-course response: an envelope of status strings, without the LikeClass key the
 * other beans carry, around one DataBean. That DataBean holds an int next-page flag and two lists,
 * API_KeChengAllList and API_ShiTingKeList, both stored exactly as given.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 免费课程实体类
 *
 */
public class ZYFreeClassBean {


    /**
     * Message : null
     * Result : true
     * Total_Size : 2
     * Data : {"haveNextPage":1,"API_KeChengAllList":[],"API_ShiTingKeList":[{"SubjectId":"2174","XueXiMan":1079815379,"SubjectName":"2019建筑经济（真题解析）"},{"SubjectId":"2181","XueXiMan":84899797,"SubjectName":"2019二建《法规》真题解析（试听课）"}]}
     * errCode : 0
     * errMsg :
     */

    private String Message;
    /**
     * The text "true" in the sample, so compare it as a string.
     */
    private String Result;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * haveNextPage : 1
         * API_KeChengAllList : []
         * API_ShiTingKeList : [{"SubjectId":"2174","XueXiMan":1079815379,"SubjectName":"2019建筑经济（真题解析）"},{"SubjectId":"2181","XueXiMan":84899797,"SubjectName":"2019二建《法规》真题解析（试听课）"}]
         */

        private int haveNextPage;
        private List<APIShiTingKeListBean> API_ShiTingKeList;

        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }

        public void setAPI_KeChengAllList(List<APIKeChengAllListBean> API_KeChengAllList) {
            this.API_KeChengAllList = API_KeChengAllList;
        }

        /**
         * Declared below its accessors, which Java allows; it is empty ([]) in the sample, so
         * callers should handle an empty list as well as a null one.
         */
        private List<APIKeChengAllListBean> API_KeChengAllList;

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public List<APIShiTingKeListBean> getAPI_ShiTingKeList() {
            return API_ShiTingKeList;
        }

        public void setAPI_ShiTingKeList(List<APIShiTingKeListBean> API_ShiTingKeList) {
            this.API_ShiTingKeList = API_ShiTingKeList;
        }

        /**
         * One trial subject. SubjectId and XueXiMan are ints that read 0 when absent, and PicUrl
         * is not in the sample, so it stays null in that case.
         */
        public static class APIShiTingKeListBean {
            /**
             * SubjectId : 2174
             * XueXiMan : 1079815379
             * SubjectName : 2019建筑经济（真题解析）
             */


            private int SubjectId;
            /**
             * An int tops out at 2147483647; the sample's 1079815379 fits, but a value past that
             * limit would not.
             */
            private int XueXiMan;
            private String PicUrl;
            private String SubjectName;

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int SubjectId) {
                this.SubjectId = SubjectId;
            }

            public int getXueXiMan() {
                return XueXiMan;
            }

            public void setXueXiMan(int XueXiMan) {
                this.XueXiMan = XueXiMan;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }
        }
    }
}
