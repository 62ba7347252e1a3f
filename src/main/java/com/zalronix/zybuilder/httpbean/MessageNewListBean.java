/*
 * Models a paged list response as plain mutable fields with getters and setters. The top level has
 * three status strings and one ResultDataBean, which holds the page position and the item list.
 * Nothing is computed here: each getter returns exactly what its setter, or whatever fills the
 * object, last stored. Every field starts as null or 0 until set. The block comment under the
 * class shows the shape of the JSON this object mirrors.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class MessageNewListBean {

    /**
     * errCode : 200
     * errMsg : 请求数据成功
     * Result : true
     * ResultData : {"PageIndex":1,"TotalPage":1,"ZiXunList":[{"Id":3712,"XiaoXiTypeId":1,"Title":"安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验","Content":"安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试","Url":"","NoticeId":0,"SubId":0,"ClassId":0,"CLIID":0,"SmallImgUrl":"","BigImgUrl":"","Library":1,"Yizhan":1,"Zhongjing":0,"KSChildId":0,"Start":0,"Count":0,"BroadCastNum":0,"ModuleName":"系统通知","S":1,"HaveRead":true,"MsgTime":"2018-05-15 14:43:49"}]}
     */

    private String errCode;
    private String errMsg;
    /**
     * Result is held as a String although the sample shows the JSON value true, so code reading it
     * gets text, not a boolean; test it with Boolean.parseBoolean or a string comparison.
     */
    private String Result;
    /**
     * Stays null until set, so check it before reading the page fields or the list.
     */
    private ResultDataBean ResultData;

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        /**
         * PageIndex : 1
         * TotalPage : 1
         * ZiXunList : [{"Id":3712,"XiaoXiTypeId":1,"Title":"安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验","Content":"安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试实验，安全沙箱允许用户在完全隔离的 Docker 环境中运行和调试","Url":"","NoticeId":0,"SubId":0,"ClassId":0,"CLIID":0,"SmallImgUrl":"","BigImgUrl":"","Library":1,"Yizhan":1,"Zhongjing":0,"KSChildId":0,"Start":0,"Count":0,"BroadCastNum":0,"ModuleName":"系统通知","S":1,"HaveRead":true,"MsgTime":"2018-05-15 14:43:49"}]
         */

        private int PageIndex;
        private int TotalPage;
        /**
         * HaveNextPage is not in the sample. When it is never set, the int stays 0, which cannot
         * be told apart from an explicit 0.
         */
        private int HaveNextPage;
        /**
         * Items reuse the nested item type of ZYMessageList, so one item class serves both beans,
         * and changing that type changes what this list holds.
         */
        private List<ZYMessageList.DataBean.ZiXunListBean> ZiXunList;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        /**
         * The parameter name differs from the field only in case, so the plain assignment reaches
         * the field without this.
         */
        public void setHaveNextPage(int haveNextPage) {
            HaveNextPage = haveNextPage;
        }

        public List<ZYMessageList.DataBean.ZiXunListBean> getZiXunList() {
            return ZiXunList;
        }

        public void setZiXunList(List<ZYMessageList.DataBean.ZiXunListBean> ZiXunList) {
            this.ZiXunList = ZiXunList;
        }

    }
}
