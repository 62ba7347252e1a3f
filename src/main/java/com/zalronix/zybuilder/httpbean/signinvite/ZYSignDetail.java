/*
 * Response bean extending ZYBaseHttpBean that carries a list of sign-in detail rows; each row
 * holds a CreateTime string, a DetailsName, a Gold amount and a TableId.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;

import java.util.List;

public class ZYSignDetail extends ZYBaseHttpBean {

    /**
     * Null until set, so callers must tell a missing list apart from an empty one.
     */
    private List<ResultDataBean> ResultData;


    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        /**
         * CreateTime is kept as raw text; nothing here parses or checks its format, so consumers
         * must parse it themselves.
         */
        private String CreateTime;
        private String DetailsName;
        private int Gold;
        private int TableId;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDetailsName() {
            return DetailsName;
        }

        public void setDetailsName(String DetailsName) {
            this.DetailsName = DetailsName;
        }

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
    }
}
