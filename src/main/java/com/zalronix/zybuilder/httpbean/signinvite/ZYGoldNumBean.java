/*
 * Standalone response bean, not extending ZYBaseHttpBean, that declares its own Result string and
 * wraps a single GoldSum int in a nested ResultDataBean.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

public class ZYGoldNumBean {

    private String Result;
    /**
     * Null until set, so getResultData().getGoldSum() needs a null check first.
     */
    private ResultDataBean ResultData;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private int GoldSum;

        public int getGoldSum() {
            return GoldSum;
        }

        public void setGoldSum(int GoldSum) {
            this.GoldSum = GoldSum;
        }
    }
}
