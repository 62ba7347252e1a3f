/*
 * Holds a list of nested ResultDataBean records on top of whatever ZYBaseHttpBean declares, with
 * no logic beyond getters and setters. Each nested record has seventeen fields: two ints and
 * fifteen Strings, including several Is-prefixed fields kept as text. Callers set the list, then
 * walk it and read each record's fields.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 描述 讲师或辅导老师类型实体
 */

public class PlannerBean extends ZYBaseHttpBean {


    /**
     * Null until setResultData is called. Readers must handle null and an empty list as separate
     * cases, since iterating a null list throws NullPointerException.
     */
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    /**
     * Stores the list reference as given, not a copy, so adding to or removing from the caller's
     * list afterwards also changes what getResultData returns.
     */
    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        /**
         * DSCount and UserGroupIdNew are ints and default to 0, so a missing value reads the same
         * as an explicit 0.
         */
        private int DSCount;
        private String NickName;
        /**
         * IsBanZhuRen, IsLaoXueYuan and IsLogo are Strings rather than booleans, so tests on them
         * must compare text and allow for null. No set of allowed values is enforced here.
         */
        private String IsBanZhuRen;
        private String UserName;
        private String Mobile;

        /**
         * PageUrl, ImgUrl, GroupImage and TouXiangImgUrl hold text only, and nothing here checks
         * that they are well-formed URLs.
         */
        private String PageUrl;
        private String AppletsType;
        private String AppletsId;

        private String ZhiBoId;
        private String ImgUrl;

        private String GroupImage;
        private String IsLaoXueYuan;
        private String IsLogo;
        private String StaffYouXiang;
        private String TouXiangImgUrl;
        private int UserGroupIdNew;
        private String WeiXinId;

        public int getDSCount() {
            return DSCount;
        }

        public void setDSCount(int DSCount) {
            this.DSCount = DSCount;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getIsBanZhuRen() {
            return IsBanZhuRen;
        }

        public void setIsBanZhuRen(String IsBanZhuRen) {
            this.IsBanZhuRen = IsBanZhuRen;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getPageUrl() {
            return PageUrl;
        }

        public void setPageUrl(String PageUrl) {
            this.PageUrl = PageUrl;
        }

        public String getAppletsType() {
            return AppletsType;
        }

        public void setAppletsType(String AppletsType) {
            this.AppletsType = AppletsType;
        }

        public String getAppletsId() {
            return AppletsId;
        }

        public void setAppletsId(String AppletsId) {
            this.AppletsId = AppletsId;
        }

        public String getZhiBoId() {
            return ZhiBoId;
        }

        public void setZhiBoId(String ZhiBoId) {
            this.ZhiBoId = ZhiBoId;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getGroupImage() {
            return GroupImage;
        }

        public void setGroupImage(String GroupImage) {
            this.GroupImage = GroupImage;
        }

        public String getIsLaoXueYuan() {
            return IsLaoXueYuan;
        }

        public void setIsLaoXueYuan(String IsLaoXueYuan) {
            this.IsLaoXueYuan = IsLaoXueYuan;
        }

        public String getIsLogo() {
            return IsLogo;
        }

        public void setIsLogo(String IsLogo) {
            this.IsLogo = IsLogo;
        }

        public String getStaffYouXiang() {
            return StaffYouXiang;
        }

        public void setStaffYouXiang(String StaffYouXiang) {
            this.StaffYouXiang = StaffYouXiang;
        }

        public String getTouXiangImgUrl() {
            return TouXiangImgUrl;
        }

        public void setTouXiangImgUrl(String TouXiangImgUrl) {
            this.TouXiangImgUrl = TouXiangImgUrl;
        }

        public int getUserGroupIdNew() {
            return UserGroupIdNew;
        }

        public void setUserGroupIdNew(int UserGroupIdNew) {
            this.UserGroupIdNew = UserGroupIdNew;
        }

        public String getWeiXinId() {
            return WeiXinId;
        }

        /**
         * Accepts null or any string and replaces the stored value, as every setter in this record
         * does.
         */
        public void setWeiXinId(String WeiXinId) {
            this.WeiXinId = WeiXinId;
        }
    }
}
