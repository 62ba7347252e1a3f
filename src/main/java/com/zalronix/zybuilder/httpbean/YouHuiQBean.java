/*
 * Adds a list of DataBean to the base response. Each DataBean splits YouHuiQData entries into
 * three separate lists, and each entry holds an int id plus three text fields. Every level
 * implements Serializable, so the whole tree can be written with Java serialization provided the
 * concrete List implementations support it as well.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据交互 优惠券
 */

public class YouHuiQBean extends ZYBaseHttpBean implements Serializable {

    private List<DataBean> Data;

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Overrides the base getData with the typed list; it returns null until setData runs.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        /**
         * The three lists are independent and each may be null; an entry is not moved between them
         * by any code here.
         */
        private List<YouHuiQData> YiGuoQi;
        private List<YouHuiQData> WeiShiYong;
        private List<YouHuiQData> YiShiYong;

        public List<YouHuiQData> getYiGuoQi() {
            return YiGuoQi;
        }

        public void setYiGuoQi(List<YouHuiQData> yiGuoQi) {
            YiGuoQi = yiGuoQi;
        }

        public List<YouHuiQData> getWeiShiYong() {
            return WeiShiYong;
        }

        public void setWeiShiYong(List<YouHuiQData> weiShiYong) {
            WeiShiYong = weiShiYong;
        }

        public List<YouHuiQData> getYiShiYong() {
            return YiShiYong;
        }

        public void setYiShiYong(List<YouHuiQData> yiShiYong) {
            YiShiYong = yiShiYong;
        }

        public static class YouHuiQData implements Serializable {

            private String Jian;
            /**
             * The only int in the entry, so an entry whose setter never ran reports id 0.
             */
            private int YouHuiJuanId;
            private String ManKeYong;
            private String YouXiaoQi;

            public String getJian() {
                return Jian;
            }

            public void setJian(String Jian) {
                this.Jian = Jian;
            }

            public int getYouHuiJuanId() {
                return YouHuiJuanId;
            }

            public void setYouHuiJuanId(int YouHuiJuanId) {
                this.YouHuiJuanId = YouHuiJuanId;
            }

            public String getManKeYong() {
                return ManKeYong;
            }

            public void setManKeYong(String ManKeYong) {
                this.ManKeYong = ManKeYong;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }
    }
}
