/*
 * Response bean extending ZYBaseHttpBean whose payload is one invite-code record: the code string,
 * IsUsed and UserGroupId kept as strings, and three int gold figures, BigGold, YaoQingGold and
 * GoldSum. Plain getters and setters store and return values unchanged.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;

public class ZYInviteCodeBean extends ZYBaseHttpBean {

    /**
     * Null until set; callers must check it before reading the nested fields.
     */
    private ResultDataBean ResultData;


    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private String InviteCode;
        /**
         * IsUsed and UserGroupId are Strings here, while ZYUseInviteCodeBean declares fields of
         * the same names as int, so code reading both must convert.
         */
        private String IsUsed;
        private int BigGold;
        private int YaoQingGold;
        private String UserGroupId;
        private int GoldSum;

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public String getIsUsed() {
            return IsUsed;
        }

        public void setIsUsed(String IsUsed) {
            this.IsUsed = IsUsed;
        }

        public int getBigGold() {
            return BigGold;
        }

        public void setBigGold(int BigGold) {
            this.BigGold = BigGold;
        }

        public int getYaoQingGold() {
            return YaoQingGold;
        }

        public void setYaoQingGold(int YaoQingGold) {
            this.YaoQingGold = YaoQingGold;
        }

        public String getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(String UserGroupId) {
            this.UserGroupId = UserGroupId;
        }

        public int getGoldSum() {
            return GoldSum;
        }

        public void setGoldSum(int GoldSum) {
            this.GoldSum = GoldSum;
        }
    }
}
