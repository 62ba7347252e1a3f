/*
 * Holds a response with status strings, paging ints and a list of DataBean items. Each item has
 * JieXi markup, a RightAnswer, rate strings and a KaoDianList of id and name pairs. It does not
 * extend ZYBaseHttpBean and declares its own Result, Message, errCode and errMsg fields. Every
 * member is a plain field read and written through getters and setters. Nothing is derived or
 * checked, so the paging values are not kept consistent with Data.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 单次提交接口返回的数据
 */

public class ZYSingleSubmit {

    /**
     * Result : true
     * Message : 获取数据成功
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * haveNextPage : 0
     * totalPages : 0
     * totalRecords : 0
     * havePrePage : 0
     * PageIndex : 0
     * PageSize : 0
     * Total_Size : 0
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * haveNextPage and havePrePage are ints, not booleans, so callers test them against a number
     * such as 0 instead of reading them as flags.
     */
    private int haveNextPage;
    /**
     * totalPages and totalRecords are stored separately and are not derived from each other or
     * from Data. For example, totalRecords 25 with PageSize 10 would give 3 pages, but totalPages
     * holds only what was set.
     */
    private int totalPages;
    private int totalRecords;
    private int havePrePage;
    /**
     * PageIndex is stored as given, and nothing here fixes whether it counts from 0 or 1.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * Total_Size is a String, while the other counts in this class are ints.
     */
    private String Total_Size;
    private String LikeClass;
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

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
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
     * One item in Data. It is not Serializable and has no toString.
     */
    public static class DataBean {
        /**
         * JieXi : <p><span>山峰</span></p>
         * KaoDianList : [{"KaoDianId":"3103","KaoDianName":"珠峰"}]
         * QuanZhanRightRate : 64.75
         * QuanZhanZuoDa : 64.75
         * RightAnswer : B
         * SbjNanDu : 1
         * YiCuoXiang :
         */

        private String JieXi;
        /**
         * QuanZhanRightRate and QuanZhanZuoDa are Strings such as the sample's 64.75. Parse them,
         * for example with Double.parseDouble, before any arithmetic.
         */
        private String QuanZhanRightRate;
        private String QuanZhanZuoDa;
        /**
         * RightAnswer holds the answer text as given, such as B. No comparison with a chosen
         * answer happens here.
         */
        private String RightAnswer;
        /**
         * SbjNanDu is a String even though the sample value is 1.
         */
        private String SbjNanDu;
        /**
         * ShiPinUrl is not in the sample and stays null unless set.
         */
        private String ShiPinUrl;
        private String YiCuoXiang;
        /**
         * Null until set. Each entry pairs a KaoDianId String with a KaoDianName.
         */
        private List<KaoDianListBean> KaoDianList;

        /**
         * Returns JieXi as stored, including HTML tags such as the sample's p and span, so
         * rendering or stripping them is up to the caller.
         */
        public String getJieXi() {
            return JieXi;
        }

        public void setJieXi(String JieXi) {
            this.JieXi = JieXi;
        }

        public String getQuanZhanRightRate() {
            return QuanZhanRightRate;
        }

        public void setQuanZhanRightRate(String QuanZhanRightRate) {
            this.QuanZhanRightRate = QuanZhanRightRate;
        }

        public String getQuanZhanZuoDa() {
            return QuanZhanZuoDa;
        }

        public void setQuanZhanZuoDa(String QuanZhanZuoDa) {
            this.QuanZhanZuoDa = QuanZhanZuoDa;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public String getSbjNanDu() {
            return SbjNanDu;
        }

        public void setSbjNanDu(String SbjNanDu) {
            this.SbjNanDu = SbjNanDu;
        }

        public String getShiPinUrl() {
            return ShiPinUrl;
        }

        public void setShiPinUrl(String ShiPinUrl) {
            this.ShiPinUrl = ShiPinUrl;
        }

        public String getYiCuoXiang() {
            return YiCuoXiang;
        }

        public void setYiCuoXiang(String YiCuoXiang) {
            this.YiCuoXiang = YiCuoXiang;
        }

        public List<KaoDianListBean> getKaoDianList() {
            return KaoDianList;
        }

        public void setKaoDianList(List<KaoDianListBean> KaoDianList) {
            this.KaoDianList = KaoDianList;
        }

        /**
         * Both fields are Strings, so a numeric id such as the sample's 3103 stays text.
         */
        public static class KaoDianListBean {
            /**
             * KaoDianId : 3103
             * KaoDianName : 珠峰
             */

            private String KaoDianId;
            private String KaoDianName;

            public String getKaoDianId() {
                return KaoDianId;
            }

            public void setKaoDianId(String KaoDianId) {
                this.KaoDianId = KaoDianId;
            }

            public String getKaoDianName() {
                return KaoDianName;
            }

            public void setKaoDianName(String KaoDianName) {
                this.KaoDianName = KaoDianName;
            }
        }
    }
}
