/*
 * Gathers app-wide constants: small int codes, a float ratio, a date pattern and String keys.
 * Several key strings differ from their field names, such as columnIdKey holding "columnID", so
 * code that reads a stored value must go through the constant rather than retype the name.
 */
package com.zalronix.zybuilder.config;

public class AppConstants {
    /**
     * modeSecond and modeSecondAlt both hold 2, so a value of 2 cannot tell them apart, and one
     * switch cannot use both as case labels.
     */
    public static final int modeSecond = 2;
    public static final int modeThird = 3;
    public static final int modeNone = 0;
    public static final int modeOne = 1;
    public static final int modeSecondAlt = 2;
    public static final String modeIsShowTip = "modeISsShowTip";
    public static final int smsTypeNone = 0;
    public static final int smsTypeOne = 1;
    public static final String smsType = "smsType";
    public static final String smsRegister = "smsRegister";
    public static final String smsForget = "smsForget";

    public static final String orderId = "orderId";

    public static final String orderIdSon = "orderIdSon";

    public static final String youHuiQuanId = "youHuiQuanId";
    public static final String orderType = "orderType";

    public static final String orderNo = "orderNo";
    public static final String orderYes = "orderYes";


    public static final float passRatio = 0.7f;
    public static final String columnIdKey = "columnID";
    /**
     * MM is the month and dd the day of month. Lowercase mm would mean minutes, and yyyy is the
     * calendar year, not the week-based YYYY.
     */
    public static final String dateFormat = "yyyy-MM-dd";
    /**
     * Each code field is named after its own value, so codeFour is 4 and codeOneSevenOneTwo is
     * 1712, and changing a value would leave its name stating the wrong number.
     */
    public static final int codeFour = 4;
    public static final int codeTwentySeven = 27;
    public static final int codeTwentyEight = 28;
    public static final int codeTwentyNine = 29;
    public static final int codeThirty = 30;
    public static final int codeThirtyOne = 31;
    public static final int codeThirtyTwo = 32;
    public static final int codeNinety = 90;
    public static final int codeOneSevenOneTwo = 1712;
    public static final int codeThree = 3;
    public static final int codeEighteen = 18;
    public static final int codeNineteen = 19;
    public static final int codeTwenty = 20;
    public static final int codeTwentyOne = 21;
    public static final int codeTwentyTwo = 22;
    public static final int codeTwentyThree = 23;
    public static final int codeTwentyFour = 24;
    public static final int codeTwentyFive = 25;
    public static final int codeTwentySix = 26;
    public static final int codeOneSevenOneOne = 1711;
    public static final String subjectId = "subjectId";
    public static final String fontSize = "fontSize";
    public static final int codeOne = 1;
}
