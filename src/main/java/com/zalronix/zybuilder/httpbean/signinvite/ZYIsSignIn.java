/*
 * Standalone bean holding two strings, Result and errMsg, with plain getters and setters and no
 * other logic.
 */
package com.zalronix.zybuilder.httpbean.signinvite;

public class ZYIsSignIn {

    private String Result;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    private String errMsg;
    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }



}
