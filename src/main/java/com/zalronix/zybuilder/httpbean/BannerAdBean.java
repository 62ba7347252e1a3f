/*
 * Models a response that carries its own status, errMsg and errCode strings instead of extending
 * ZYBaseHttpBean. Its payload splits ads into two lists, Hengfu and Piaofu, which share the
 * BannerResult entry type. Each entry holds display text, an image URL, link data and an update
 * time. Every accessor passes its value through unchanged.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class BannerAdBean {

    /**
     * Result is a String, so callers must compare its text to judge success. Nothing here links
     * Result to errCode or checks that ResultData is present on success.
     */
    private String Result;
    private ResultDataBean ResultData;
    /**
     * errMsg and errCode start lowercase, unlike the other fields. Both stay null unless set.
     */
    private String errMsg;
    private String errCode;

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

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public static class ResultDataBean {
        /**
         * The two lists are independent and either may be null. The same BannerResult type serves
         * both, so callers tell them apart by which list an entry came from.
         */
        private List<BannerResult> Hengfu;
        private List<BannerResult> Piaofu;

        public List<BannerResult> getHengfu() {
            return Hengfu;
        }

        public void setHengfu(List<BannerResult> Hengfu) {
            this.Hengfu = Hengfu;
        }

        public List<BannerResult> getPiaofu() {
            return Piaofu;
        }

        public void setPiaofu(List<BannerResult> Piaofu) {
            this.Piaofu = Piaofu;
        }

        /**
         * One ad entry shared by both lists. All fields are Strings except HuoDongTypeId.
         */
        public static class BannerResult {

            /**
             * NewSrc and ImageUrl are separate fields, and nothing here fills one from the other.
             */
            private String NewSrc;
            private String ImageUrl;
            private String Title;
            private String AdType;
            private String TableId;
            /**
             * The one int field, so it reads 0 when the source omits it. A present zero and an
             * absent value look the same.
             */
            private int HuoDongTypeId;
            private String PageUrl;
            private String TargetId;
            /**
             * Kept as text. Nothing here parses or compares it, so any ordering or caching by
             * update time happens in callers.
             */
            private String UpdateTime;

            public String getNewSrc() {
                return NewSrc;
            }

            public void setNewSrc(String NewSrc) {
                this.NewSrc = NewSrc;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getAdType() {
                return AdType;
            }

            public void setAdType(String AdType) {
                this.AdType = AdType;
            }

            public String getTableId() {
                return TableId;
            }

            public void setTableId(String TableId) {
                this.TableId = TableId;
            }

            public int getHuoDongTypeId() {
                return HuoDongTypeId;
            }

            public void setHuoDongTypeId(int HuoDongTypeId) {
                this.HuoDongTypeId = HuoDongTypeId;
            }

            public String getPageUrl() {
                return PageUrl;
            }

            public void setPageUrl(String PageUrl) {
                this.PageUrl = PageUrl;
            }

            public String getTargetId() {
                return TargetId;
            }

            public void setTargetId(String TargetId) {
                this.TargetId = TargetId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
