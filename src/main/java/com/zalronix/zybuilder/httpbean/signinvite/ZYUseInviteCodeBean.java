/*
 * Standalone response bean with its own Result and errMsg strings and a nested payload of three
 * ints: GoldSum, IsUsed and UserGroupId.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

public class ZYUseInviteCodeBean {

    private String Result;
    private String errMsg;
    /**
     * Null until set; check getResult() or test for null before using it.
     */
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

        private int GoldSum;
        /**
         * IsUsed and UserGroupId are ints here but Strings in ZYInviteCodeBean's payload, so
         * values compared across the two need conversion.
         */
        private int IsUsed;
        private int UserGroupId;

        public int getGoldSum() {
            return GoldSum;
        }

        public void setGoldSum(int GoldSum) {
            this.GoldSum = GoldSum;
        }

        public int getIsUsed() {
            return IsUsed;
        }

        public void setIsUsed(int IsUsed) {
            this.IsUsed = IsUsed;
        }

        public int getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(int UserGroupId) {
            this.UserGroupId = UserGroupId;
        }
    }
}
