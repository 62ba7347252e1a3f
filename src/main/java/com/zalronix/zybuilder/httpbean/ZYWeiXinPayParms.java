/*
 * Standalone holder for a set of payment parameters plus Result, errMsg and errCode status
 * strings. It does not extend ZYBaseHttpBean, so it declares these itself. Values are stored and
 * returned as given, with no checks.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYWeiXinPayParms {

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * AppID, MchID, ApiKey, notify_url, WeiXinZhiFuYuMing and WxOrderId are plain Strings. Nothing
     * here validates them or requires that they are all set together.
     */
    private String AppID;
    private String MchID;
    private String ApiKey;
    private String notify_url;
    private String WeiXinZhiFuYuMing;
    private String WxOrderId;

    public String getApiKey() {
        return ApiKey;
    }

    public String getAppID() {
        return AppID;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMchID() {
        return MchID;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getResult() {
        return Result;
    }

    public String getWeiXinZhiFuYuMing() {
        return WeiXinZhiFuYuMing;
    }

    public String getWxOrderId() {
        return WxOrderId;
    }

    /**
     * geterrCode, geterrMsg and getnotify_url read the same fields as getErrCode, getErrMsg and
     * getNotify_url, so any change to one of those fields shows through both spellings.
     */
    public String geterrCode() {
        return errCode;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String getnotify_url() {
        return notify_url;
    }

    public void setApiKey(String ApiKey) {
        this.ApiKey = ApiKey;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMchID(String MchID) {
        this.MchID = MchID;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setWeiXinZhiFuYuMing(String WeiXinZhiFuYuMing) {
        this.WeiXinZhiFuYuMing = WeiXinZhiFuYuMing;
    }

    public void setWxOrderId(String WxOrderId) {
        this.WxOrderId = WxOrderId;
    }

    /**
     * Prints all nine fields in declaration order, each inside quotes, so an unset field shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ZYWeiXinPayParms{" +
                "Result='" + Result + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errCode='" + errCode + '\'' +
                ", AppID='" + AppID + '\'' +
                ", MchID='" + MchID + '\'' +
                ", ApiKey='" + ApiKey + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", WeiXinZhiFuYuMing='" + WeiXinZhiFuYuMing + '\'' +
                ", WxOrderId='" + WxOrderId + '\'' +
                '}';
    }
}
