/*
 * Holds a list of popup ad entries. Unlike ADBean, it does not extend ZYBaseHttpBean, so it
 * carries no base-class fields or overrides and exposes only this list.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class AlertGuangGaoBean {

    /**
     * Null until setData is called. An empty list and an unset list are different states to
     * callers.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One ad entry. Every field is a String with no parsing or defaults, so numeric-looking values
     * such as TableId or TargetId stay text.
     */
    public static class DataBean {
        /**
         * AdType is kept as raw text. Nothing here chooses between PageUrl, PageParameters,
         * AppletsId or TargetId based on it, so any routing by type happens in callers.
         */
        private String AdType;
        private String NewTitle;
        private String NewImage;
        private String NewSrc;
        private String TableId;
        /**
         * Passed through exactly as received. Nothing here splits or decodes it.
         */
        private String PageParameters;
        private String AppletsId;
        private String PageUrl;
        private String TargetId;

        public String getAdType() {
            return AdType;
        }

        public void setAdType(String AdType) {
            this.AdType = AdType;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }

        public String getPageParameters() {
            return PageParameters;
        }

        public void setPageParameters(String PageParameters) {
            this.PageParameters = PageParameters;
        }

        public String getAppletsId() {
            return AppletsId;
        }

        public void setAppletsId(String AppletsId) {
            this.AppletsId = AppletsId;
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
    }
}
