/*
 * Response bean extending ZYBaseHttpBean whose payload nests two levels. The top level is a
 * summary with the sign-in day count, a hint text, a today flag and a gold total. Under it is a
 * list of per-day entries, each pairing a Day number with an IsSignIn int flag. All values pass
 * through getters and setters unchanged.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;

import java.util.List;

public class ZYSignMainInfo extends ZYBaseHttpBean {

    private ResultDataBean ResultData;



    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        private int SignInDay;
        private String HintName;
        /**
         * Int flag stored as received; this class gives its values no meaning, and it defaults to
         * 0 when unset.
         */
        private int ToDayIsSignIn;
        /**
         * GoldSum is a String here, unlike the int GoldSum in ZYGoldNumBean and
         * ZYUseInviteCodeBean, so arithmetic on it needs a parse first.
         */
        private String GoldSum;
        /**
         * Null until set; nothing enforces a link between its size and SignInDay.
         */
        private List<DayListBean> DayList;

        public int getSignInDay() {
            return SignInDay;
        }

        public void setSignInDay(int SignInDay) {
            this.SignInDay = SignInDay;
        }

        public String getHintName() {
            return HintName;
        }

        public void setHintName(String HintName) {
            this.HintName = HintName;
        }

        public int getToDayIsSignIn() {
            return ToDayIsSignIn;
        }

        public void setToDayIsSignIn(int ToDayIsSignIn) {
            this.ToDayIsSignIn = ToDayIsSignIn;
        }

        public String getGoldSum() {
            return GoldSum;
        }

        public void setGoldSum(String GoldSum) {
            this.GoldSum = GoldSum;
        }

        public List<DayListBean> getDayList() {
            return DayList;
        }

        public void setDayList(List<DayListBean> DayList) {
            this.DayList = DayList;
        }

        public static class DayListBean {

            private int Day;
            private int IsSignIn;

            public int getDay() {
                return Day;
            }

            public void setDay(int Day) {
                this.Day = Day;
            }

            public int getIsSignIn() {
                return IsSignIn;
            }

            public void setIsSignIn(int IsSignIn) {
                this.IsSignIn = IsSignIn;
            }
        }
    }
}
