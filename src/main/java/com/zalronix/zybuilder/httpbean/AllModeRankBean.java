/*
 * Holds ranking data on top of ZYBaseHttpBean: the user's accuracy, rank position and a beaten
 * count, plus an ordered list of entries that each carry an accuracy, a user name and an image
 * URL. getData overrides the base accessor to return the typed DataBean.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class AllModeRankBean extends ZYBaseHttpBean {

    private DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Accuracys is a String, so no numeric range or format is enforced. MinCi and JiBai read 0
         * when unset.
         */
        private String Accuracys;
        private int MinCi;
        private int JiBai;
        /**
         * Entries are kept in the order given. Nothing here sorts them or checks them against
         * MinCi.
         */
        private List<OrderBean> Order;

        public void setAccuracys(String Accuracys) {
            this.Accuracys = Accuracys;
        }

        public void setMinCi(int MinCi) {
            this.MinCi = MinCi;
        }

        public void setJiBai(int JiBai) {
            this.JiBai = JiBai;
        }

        public void setOrder(List<OrderBean> Order) {
            this.Order = Order;
        }

        public String getAccuracys() {
            return Accuracys;
        }

        public int getMinCi() {
            return MinCi;
        }

        public int getJiBai() {
            return JiBai;
        }

        public List<OrderBean> getOrder() {
            return Order;
        }

        public static class OrderBean {
            private String Accuracy;
            private String UserName;
            private String ImgUrl;

            public void setAccuracy(String Accuracy) {
                this.Accuracy = Accuracy;
            }

            /**
             * This accessor pair reads and writes the UserName field despite its name. Code that
             * matches by field name sees UserName, while code that matches by property sees
             * XueYuanDate.
             */
            public void setXueYuanDate(String UserName) {
                this.UserName = UserName;
            }

            /**
             * This accessor pair reads and writes the ImgUrl field, so the property name Img and
             * the field name ImgUrl differ in the same way.
             */
            public void setImg(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getAccuracy() {
                return Accuracy;
            }

            public String getXueYuanDate() {
                return UserName;
            }

            public String getImg() {
                return ImgUrl;
            }
        }
    }
}
