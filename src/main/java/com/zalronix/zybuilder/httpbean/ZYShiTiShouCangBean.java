/*
 * Extends ZYBaseHttpBean with one int, ShouCangId, and a toString that lists it along with the
 * inherited status fields.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 点击试题收藏按钮接口返回的数据
 */
public class ZYShiTiShouCangBean extends ZYBaseHttpBean {
    /**
     * ShouCangId : 0
     * Result : 1
     * Message : 收藏试题 成功
     * errCode : 1
     * errMsg :
     */
    int ShouCangId;

    /**
     * An int, so an unset value reads as 0, the same as the sample value.
     */
    public int getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(int shouCangId) {
        ShouCangId = shouCangId;
    }

    @Override
    public String toString() {
        return "ShiTiShouCangBean{" +
                "ShouCangId=" + ShouCangId +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    /**
     * Package-private like the base method it overrides. It always returns null, so a caller going
     * through getData gets no payload from this type.
     */
    @Override
    Object getData() {
        return null;
    }

}
