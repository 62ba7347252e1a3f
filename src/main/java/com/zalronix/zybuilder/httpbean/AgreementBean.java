/*
 * Wraps the agreement state on top of ZYBaseHttpBean. getData overrides the base accessor to
 * return the typed DataBean, which holds whether the user agreed and the agreement URL.
 */
package com.zalronix.zybuilder.httpbean;

public class AgreementBean extends ZYBaseHttpBean {

    private DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Kept as a String, not a boolean, so callers compare its text. It is null when unset.
         */
        private String IsAgree;
        private String AgreeUrl;

        public void setIsAgree(String IsAgree) {
            this.IsAgree = IsAgree;
        }

        public void setAgreeUrl(String AgreeUrl) {
            this.AgreeUrl = AgreeUrl;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public String getAgreeUrl() {
            return AgreeUrl;
        }
    }
}
