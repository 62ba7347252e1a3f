/*
 * Holds one typed payload, DataBean, behind ZYBaseHttpBean, with two int fields and one string
 * field that are stored and returned unchanged.
 */
package com.zalronix.zybuilder.httpbean;

public class ModeShareBean extends ZYBaseHttpBean {

    private DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The override narrows the return type to DataBean, so callers read MinCi, JiBai and Accuracys
     * without a cast; it returns null until setData is called.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int MinCi;
        private int JiBai;
        private String Accuracys;

        public String getAccuracys() {
            return Accuracys;
        }

        public void setAccuracys(String accuracys) {
            Accuracys = accuracys;
        }

        public int getMinCi() {
            return MinCi;
        }

        public void setMinCi(int MinCi) {
            this.MinCi = MinCi;
        }

        public int getJiBai() {
            return JiBai;
        }

        public void setJiBai(int JiBai) {
            this.JiBai = JiBai;
        }
    }
}
