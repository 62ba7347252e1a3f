/*
 * Response bean that adds, to the fields inherited from ZYBaseHttpBean, a list of award rows, each
 * holding a Gold amount, a TableId and a TypeName label.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;

import java.util.ArrayList;

public class ZYAwardDetail extends ZYBaseHttpBean {

    /**
     * Stays null until set; the getter hands out this same list instance, so changes a caller
     * makes to it show up in the bean.
     */
    private ArrayList<ResultDataBean> ResultData;


    public ArrayList<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(ArrayList<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private int Gold;
        private int TableId;
        private String TypeName;

        public int getGold() {
            return Gold;
        }

        public void setGold(int Gold) {
            this.Gold = Gold;
        }

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
