/*
 * Carries a list of counters on top of ZYBaseHttpBean, each entry pairing MessageNum with
 * XiaoXiTypeId, stored and returned unchanged.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class MsgCountBean extends ZYBaseHttpBean {



    private List<ResultDataBean> ResultData;

    /**
     * The accessor names end in X while the field is ResultData, so callers must use
     * getResultDataX and setResultDataX. The list is null until set.
     */
    public List<ResultDataBean> getResultDataX() {
        return ResultData;
    }

    public void setResultDataX(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        /**
         * MessageNum : 2
         * XiaoXiTypeId : 0
         */

        private int MessageNum;
        private int XiaoXiTypeId;

        public int getMessageNum() {
            return MessageNum;
        }

        public void setMessageNum(int MessageNum) {
            this.MessageNum = MessageNum;
        }

        public int getXiaoXiTypeId() {
            return XiaoXiTypeId;
        }

        public void setXiaoXiTypeId(int XiaoXiTypeId) {
            this.XiaoXiTypeId = XiaoXiTypeId;
        }
    }
}
