/*
 * Holds a three-level tree on top of ZYBaseHttpBean. It has a list of DataBean entries, each with
 * a list of BigZhangJieListBean entries, each of which has a list of SmallZhangJieListBean leaves.
 * Every id, name and count at every level is a String. No level totals or checks its children, so
 * walking the tree means null-checking each list before iterating it. The status fields are
 * inherited; this class adds LikeClass, Total_Size and Data.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYShouYeListBean extends ZYBaseHttpBean {

    /**
     * LikeClass :
     * Total_Size : 0
     * Data : [{"DirectoryId":"","DirectoryName":"","BigZhangJieList":[{"BigZhangJieId":"","BigZhangJieName":"","BigYiZuoCount":"","BigZongCount":"","SmallZhangJieList":[{"SmallZhangJieId":"","SmallZhangJieName":"","SmallYiZuoCount":"","SmallZongCount":""}]}]}]
     */

    private String LikeClass;
    /**
     * Kept as a String, so parse it before comparing it with list sizes.
     */
    private String Total_Size;
    /**
     * Null until setData is called. Entries keep the order of the list given.
     */
    private List<DataBean> Data;

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Overrides the base getData with a List<DataBean> return type, so callers need no cast to
     * walk the tree.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Top level of the tree, identified by DirectoryId and DirectoryName. It has no toString, and
     * BigZhangJieList is its only list.
     */
    public static class DataBean {
        /**
         * DirectoryId :
         * DirectoryName :
         * BigZhangJieList : [{"BigZhangJieId":"","BigZhangJieName":"","BigYiZuoCount":"","BigZongCount":"","SmallZhangJieList":[{"SmallZhangJieId":"","SmallZhangJieName":"","SmallYiZuoCount":"","SmallZongCount":""}]}]
         */

        private String DirectoryId;
        private String DirectoryName;
        /**
         * Can be null when never set, as well as empty, so loops over it need a null check first.
         */
        private List<BigZhangJieListBean> BigZhangJieList;

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public List<BigZhangJieListBean> getBigZhangJieList() {
            return BigZhangJieList;
        }

        public void setBigZhangJieList(List<BigZhangJieListBean> BigZhangJieList) {
            this.BigZhangJieList = BigZhangJieList;
        }

        /**
         * Middle level: one entry with its own id, name and counts, and the SmallZhangJieListBean
         * leaves under it.
         */
        public static class BigZhangJieListBean {
            /**
             * BigZhangJieId :
             * BigZhangJieName :
             * BigYiZuoCount :
             * BigZongCount :
             * SmallZhangJieList : [{"SmallZhangJieId":"","SmallZhangJieName":"","SmallYiZuoCount":"","SmallZongCount":""}]
             */

            private String BigZhangJieId;
            private String BigZhangJieName;
            /**
             * BigYiZuoCount and BigZongCount are Strings, and the sample shows "" for both. Parse
             * them before comparing or adding, and expect "" where no number is present.
             */
            private String BigYiZuoCount;
            private String BigZongCount;
            /**
             * Null until set. Nothing here sums the leaves' SmallYiZuoCount or SmallZongCount into
             * the Big counts, so the two levels can differ.
             */
            private List<SmallZhangJieListBean> SmallZhangJieList;

            public String getBigZhangJieId() {
                return BigZhangJieId;
            }

            public void setBigZhangJieId(String BigZhangJieId) {
                this.BigZhangJieId = BigZhangJieId;
            }

            public String getBigZhangJieName() {
                return BigZhangJieName;
            }

            public void setBigZhangJieName(String BigZhangJieName) {
                this.BigZhangJieName = BigZhangJieName;
            }

            public String getBigYiZuoCount() {
                return BigYiZuoCount;
            }

            public void setBigYiZuoCount(String BigYiZuoCount) {
                this.BigYiZuoCount = BigYiZuoCount;
            }

            public String getBigZongCount() {
                return BigZongCount;
            }

            public void setBigZongCount(String BigZongCount) {
                this.BigZongCount = BigZongCount;
            }

            public List<SmallZhangJieListBean> getSmallZhangJieList() {
                return SmallZhangJieList;
            }

            public void setSmallZhangJieList(List<SmallZhangJieListBean> SmallZhangJieList) {
                this.SmallZhangJieList = SmallZhangJieList;
            }

            /**
             * Leaf level with no further list. All four fields are Strings and are null when never
             * set.
             */
            public static class SmallZhangJieListBean {
                /**
                 * SmallZhangJieId :
                 * SmallZhangJieName :
                 * SmallYiZuoCount :
                 * SmallZongCount :
                 */

                private String SmallZhangJieId;
                private String SmallZhangJieName;
                /**
                 * SmallYiZuoCount and SmallZongCount hold count text. To show 3 of 10, a caller
                 * must parse "3" and "10" itself. An empty string like the sample's makes
                 * Integer.parseInt throw NumberFormatException.
                 */
                private String SmallYiZuoCount;
                private String SmallZongCount;

                public String getSmallZhangJieId() {
                    return SmallZhangJieId;
                }

                public void setSmallZhangJieId(String SmallZhangJieId) {
                    this.SmallZhangJieId = SmallZhangJieId;
                }

                public String getSmallZhangJieName() {
                    return SmallZhangJieName;
                }

                public void setSmallZhangJieName(String SmallZhangJieName) {
                    this.SmallZhangJieName = SmallZhangJieName;
                }

                public String getSmallYiZuoCount() {
                    return SmallYiZuoCount;
                }

                public void setSmallYiZuoCount(String SmallYiZuoCount) {
                    this.SmallYiZuoCount = SmallYiZuoCount;
                }

                public String getSmallZongCount() {
                    return SmallZongCount;
                }

                public void setSmallZongCount(String SmallZongCount) {
                    this.SmallZongCount = SmallZongCount;
                }
            }
        }
    }
}
