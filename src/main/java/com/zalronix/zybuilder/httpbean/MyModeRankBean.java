/*
 * Wraps a DataBean behind ZYBaseHttpBean that holds four int totals and an Order list. Each
 * OrderBean entry in that list pairs MinCi with PaperName. getData returns the DataBean already
 * typed, so no cast is needed. Values are only stored and returned, never checked or derived.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class MyModeRankBean extends ZYBaseHttpBean {

    private DataBean Data;

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Returns the narrowed DataBean type, or null until setData has been called.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Count :
         * GoodOne :
         * JiBai :
         * SumThour :
         * Order : [{"MinCi":1,"PaperName":"master"},{"MinCi":1,"PaperName":"master"}]
         */

        private int Count;
        private int GoodOne;
        private int JiBai;
        private int SumThour;
        /**
         * Null until set. A missing list and an empty one are different states, so iterate only
         * after a null check.
         */
        private List<OrderBean> Order;

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getGoodOne() {
            return GoodOne;
        }

        public void setGoodOne(int goodOne) {
            GoodOne = goodOne;
        }

        public int getJiBai() {
            return JiBai;
        }

        public void setJiBai(int jiBai) {
            JiBai = jiBai;
        }

        public int getSumThour() {
            return SumThour;
        }

        public void setSumThour(int sumThour) {
            SumThour = sumThour;
        }

        public List<OrderBean> getOrder() {
            return Order;
        }

        public void setOrder(List<OrderBean> order) {
            Order = order;
        }

        public static class OrderBean {
            /**
             * MinCi : 1
             * PaperName : master
             */

            private int MinCi;
            private String PaperName;

            public int getMinCi() {
                return MinCi;
            }

            public void setMinCi(int minCi) {
                MinCi = minCi;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String paperName) {
                PaperName = paperName;
            }
        }
    }
}
