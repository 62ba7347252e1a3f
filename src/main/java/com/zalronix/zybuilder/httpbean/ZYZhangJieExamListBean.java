/*
 * Response bean whose Data list holds a two-level tree. Each DataBean carries an id, a name and
 * two counts for an upper level, plus a nested list of SmallZhangJieListBean entries with the same
 * shape. Status fields come from ZYBaseHttpBean, and getData returns the stored list through a
 * covariant override. All ids and counts are Strings, so callers parse them and must handle null.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYZhangJieExamListBean extends ZYBaseHttpBean {

    private String Total_Size;
    private String LikeClass;
    /**
     * Held by reference and null until setData is called; getData below returns this same
     * instance.
     */
    private List<DataBean> Data;

    public String getLikeClass() {
        return LikeClass;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Narrows the base getData to List<DataBean> and returns the field itself, without copying it.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String BigZhangJieId;
        private String BigZhangJieName;
        /**
         * The only field here with a lower-case m prefix, so its accessors are named getmSubjectId
         * and setmSubjectId.
         */
        private String mSubjectId;
        /**
         * BigYiZuoCount and BigZongCount are Strings. Nothing here relates them to the sums of the
         * Small counts in SmallZhangJieList, so they can disagree.
         */
        private String BigYiZuoCount;
        private String BigZongCount;
        private List<SmallZhangJieListBean> SmallZhangJieList;

        public String getBigYiZuoCount() {
            return BigYiZuoCount;
        }

        public String getBigZhangJieId() {
            return BigZhangJieId;
        }

        public String getBigZhangJieName() {
            return BigZhangJieName;
        }

        public String getBigZongCount() {
            return BigZongCount;
        }

        public List<SmallZhangJieListBean> getSmallZhangJieList() {
            return SmallZhangJieList;
        }

        public String getmSubjectId() {
            return mSubjectId;
        }

        public void setBigYiZuoCount(String BigYiZuoCount) {
            this.BigYiZuoCount = BigYiZuoCount;
        }

        public void setBigZhangJieId(String BigZhangJieId) {
            this.BigZhangJieId = BigZhangJieId;
        }

        public void setBigZhangJieName(String BigZhangJieName) {
            this.BigZhangJieName = BigZhangJieName;
        }

        public void setBigZongCount(String BigZongCount) {
            this.BigZongCount = BigZongCount;
        }

        public void setSmallZhangJieList(List<SmallZhangJieListBean> SmallZhangJieList) {
            this.SmallZhangJieList = SmallZhangJieList;
        }

        public void setmSubjectId(String mSubjectId) {
            this.mSubjectId = mSubjectId;
        }

        /**
         * Leaf entry of the tree, with no further nesting; its four String fields mirror the Big
         * fields one level up.
         */
        public static class SmallZhangJieListBean {

            private String SmallZhangJieId;
            private String SmallZhangJieName;
            private String SmallYiZuoCount;
            private String SmallZongCount;

            public String getSmallYiZuoCount() {
                return SmallYiZuoCount;
            }

            public String getSmallZhangJieId() {
                return SmallZhangJieId;
            }

            public String getSmallZhangJieName() {
                return SmallZhangJieName;
            }

            public String getSmallZongCount() {
                return SmallZongCount;
            }

            public void setSmallYiZuoCount(String SmallYiZuoCount) {
                this.SmallYiZuoCount = SmallYiZuoCount;
            }

            public void setSmallZhangJieId(String SmallZhangJieId) {
                this.SmallZhangJieId = SmallZhangJieId;
            }

            public void setSmallZhangJieName(String SmallZhangJieName) {
                this.SmallZhangJieName = SmallZhangJieName;
            }

            public void setSmallZongCount(String SmallZongCount) {
                this.SmallZongCount = SmallZongCount;
            }
        }
    }
}
