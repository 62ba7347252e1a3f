/*
 * Response bean extending ZYBaseHttpBean that carries a list of invite records, each with a Gold
 * amount, a NickName, a TableId and a TypeName.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;

import java.util.List;

public class ZYInviteDetail extends ZYBaseHttpBean {

    /**
     * Declared as List rather than ArrayList as in ZYAwardDetail, whose rows share Gold, TableId
     * and TypeName but lack NickName.
     */
    private List<ResultDataBean> ResultData;


    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Each row is a plain mutable holder; int fields default to 0 when never set.
     */
    public static class ResultDataBean {

        private int Gold;
        private String NickName;
        private int TableId;
        private String TypeName;

        public int getGold() {
            return Gold;
        }

        public void setGold(int Gold) {
            this.Gold = Gold;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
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
