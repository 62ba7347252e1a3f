/*
 * Holds one calendar cell for SignDayAdapter: the label text, where "0" marks a padding cell, plus
 * string codes for the sign state and the position within a streak; all fields start null.
 */
package com.zalronix.zybuilder.sign;

public class SignDayItem {
    private String text;
    private String state;//0 未签到 1 已签到 2 不可用 3 当前日期
    private String continuousType;//1 连续（最左） 2连中间 3连最后 null单独

    public String getContinuousType() {
        return continuousType;
    }

    public String getText() {
        return text;
    }

    public String getState() {
        return state;
    }

    public void setContinuousType(String continuousType) {
        this.continuousType = continuousType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setState(String state) {
        this.state = state;
    }
}
