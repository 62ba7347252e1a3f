/*
 * Extends ZYBaseHttpBean with a JiaoYanMa string that is read through a getter which never returns
 * null.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 获取验证码接口返回的javabean
 */

public class ZYSmsBean extends ZYBaseHttpBean {
    /**
     * Result : true
     * Message :
     * errCode : 0x1006
     * errMsg : 查询完毕。
     * JiaoYanMa : 163342
     */
    private String JiaoYanMa;

    /**
     * Maps null to "" so callers can compare the value or check its length without a null check.
     * Any other value comes back unchanged.
     */
    public String getJiaoYanMa() {
        if (JiaoYanMa == null) {
            return "";
        }
        return JiaoYanMa;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset JiaoYanMa shows as null here even though the getter
        // returns "".
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", JiaoYanMa=" + JiaoYanMa +
                "}";
    }
}
