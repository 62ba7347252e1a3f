/*
 * Standalone response bean holding Result and errMsg strings plus a nested payload with one
 * GetGoldCount value.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

public class ZYUseSignIn {

    private String Result;
    private String errMsg;
    private ResultDataBean ResultData;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        /**
         * Kept as a String, so callers that add it to an int gold total must parse it first.
         */
        private String GetGoldCount;

        public String getGetGoldCount() {
            return GetGoldCount;
        }

        public void setGetGoldCount(String GetGoldCount) {
            this.GetGoldCount = GetGoldCount;
        }
    }
}
