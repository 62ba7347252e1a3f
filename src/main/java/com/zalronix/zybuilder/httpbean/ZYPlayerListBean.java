/*
 * Holds one row of a lesson list: a name, a position and a flag, each with a getter and setter,
 * plus a toString that prints all three.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 根据服务器接口返回的数据
 */

public class ZYPlayerListBean {

    /**
     * LessonName : 阶段测试正极
     * postion : 1
     * IsRecod : true
     */

    private String LessonName;
    /**
     * Spelled postion in the field and in its accessors, so any code that matches on this name
     * must use that spelling.
     */
    private int postion;
    private boolean IsRecod;

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String LessonName) {
        this.LessonName = LessonName;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isRecod() {
        return IsRecod;
    }

    /**
     * Assigns the field directly, so the parameter name recod does not shadow IsRecod.
     */
    public void setRecod(boolean recod) {
        IsRecod = recod;
    }

    @Override
    public String toString() {
        return "ZYPlayerListBean{" +
                "LessonName='" + LessonName + '\'' +
                ", postion=" + postion +
                ", IsRecod=" + IsRecod +
                '}';
    }
}
