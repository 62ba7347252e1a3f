/*
 * Holds one set of paper values as package-private fields with public accessors and a toString,
 * and no method derives one value from another. It implements Serializable, and every field is a
 * String, int, boolean or Boolean, so default Java serialization covers all sixteen fields. Other
 * classes in the same package can read and write the fields directly, bypassing the setters.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;

public class PaperBean implements Serializable{

    /**
     * Fields carry no access modifier, so they are package-private. Unset Strings and the Boolean
     * IsLast start as null, ints as 0 and booleans as false, and 0 or false can't be told apart
     * from a value set on purpose.
     */
    String paperName;
    int paperId;
    int doCount;
    int allCount;
    String time;
    String manFen;
    String hegeFen;
    boolean isTuiJian;
    boolean isDone;
    String IsBaoCun;
    String ZuoTiMoShi;
    String YiZuoTiMuShu;
    String ZhangJieOne;
    String ZhangJieTwo;
    /**
     * IsLast is a boxed Boolean, unlike isTuiJian and isDone, so it can be null. Code such as if
     * (bean.getIsLast()) unboxes it and throws NullPointerException when it was never set.
     */
    Boolean IsLast;
    String PaperDec;


    public int getAllCount() {
        return allCount;
    }

    public int getDoCount() {
        return doCount;
    }

    public String getHegeFen() {
        return hegeFen;
    }

    public String getIsBaoCun() {
        return IsBaoCun;
    }

    public Boolean getIsLast() {
        return IsLast;
    }

    public String getManFen() {
        return manFen;
    }

    public String getPaperDec() {
        return PaperDec;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getTime() {
        return time;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    public String getZhangJieOne() {
        return ZhangJieOne;
    }

    public String getZhangJieTwo() {
        return ZhangJieTwo;
    }

    public String getZuoTiMoShi() {
        return ZuoTiMoShi;
    }

    /**
     * isDone() and setDone pair up as the JavaBean property done, and isTuiJian() with setTuiJian
     * as tuiJian, while the fields themselves are named isDone and isTuiJian.
     */
    @SuppressWarnings("unused")
    public boolean isDone() {
        return isDone;
    }

    public boolean isTuiJian() {
        return isTuiJian;
    }

    @SuppressWarnings("unused")
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    @SuppressWarnings("unused")
    public void setDoCount(int doCount) {
        this.doCount = doCount;
    }

    @SuppressWarnings("unused")
    public void setDone(boolean done) {
        isDone = done;
    }

    @SuppressWarnings("unused")
    public void setHegeFen(String hegeFen) {
        this.hegeFen = hegeFen;
    }

    @SuppressWarnings("unused")
    public void setIsBaoCun(String isBaoCun) {
        IsBaoCun = isBaoCun;
    }

    public void setIsLast(Boolean isLast) {
        IsLast = isLast;
    }

    @SuppressWarnings("unused")
    public void setManFen(String manFen) {
        this.manFen = manFen;
    }

    @SuppressWarnings("unused")
    public void setPaperDec(String paperDec) {
        PaperDec = paperDec;
    }

    @SuppressWarnings("unused")
    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    @SuppressWarnings("unused")
    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    @SuppressWarnings("unused")
    public void setTime(String time) {
        this.time = time;
    }

    @SuppressWarnings("unused")
    public void setTuiJian(boolean tuiJian) {
        isTuiJian = tuiJian;
    }

    @SuppressWarnings("unused")
    public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
        YiZuoTiMuShu = yiZuoTiMuShu;
    }

    @SuppressWarnings("unused")
    public void setZhangJieOne(String zhangJieOne) {
        ZhangJieOne = zhangJieOne;
    }

    @SuppressWarnings("unused")
    public void setZhangJieTwo(String zhangJieTwo) {
        ZhangJieTwo = zhangJieTwo;
    }

    @SuppressWarnings("unused")
    public void setZuoTiMoShi(String zuoTiMoShi) {
        ZuoTiMoShi = zuoTiMoShi;
    }

    /**
     * Lists fourteen of the sixteen fields, leaving out IsLast and PaperDec. Strings are wrapped
     * in single quotes and numbers and booleans are not. For example, paperName "A", paperId 3 and
     * a null time give output beginning PaperBean{paperName='A', paperId=3, and containing
     * time='null'.
     */
    @Override
    public String toString() {
        return "PaperBean{" +
                "paperName='" + paperName + '\'' +
                ", paperId=" + paperId +
                ", doCount=" + doCount +
                ", allCount=" + allCount +
                ", time='" + time + '\'' +
                ", manFen='" + manFen + '\'' +
                ", hegeFen='" + hegeFen + '\'' +
                ", isTuiJian=" + isTuiJian +
                ", isDone=" + isDone +
                ", IsBaoCun='" + IsBaoCun + '\'' +
                ", ZuoTiMoShi='" + ZuoTiMoShi + '\'' +
                ", YiZuoTiMuShu='" + YiZuoTiMuShu + '\'' +
                ", ZhangJieOne='" + ZhangJieOne + '\'' +
                ", ZhangJieTwo='" + ZhangJieTwo + '\'' +
                '}';
    }
}
