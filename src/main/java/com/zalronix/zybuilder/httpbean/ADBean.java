/*
 * Holds a list of ad entries on top of ZYBaseHttpBean. getData overrides the base accessor so
 * callers get the list typed as DataBean. Each entry carries a title, an image, a source and a
 * table id as plain strings.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ADBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    /**
     * The setter is named setDatas while the getter is getData, so bean-style tools treat them as
     * two separate properties.
     */
    public void setDatas(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String NewTitle;
        private String NewImage;
        private String NewSrc;
        private String TableId;

        public String getNewImage() {
            return NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public String getTableId() {
            return TableId;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }
    }
}
