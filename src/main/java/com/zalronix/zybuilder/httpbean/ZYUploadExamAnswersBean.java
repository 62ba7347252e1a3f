/*
 * Response bean that holds a set of result values as Strings on top of the inherited status
 * fields. It has no data list, so its getData override yields nothing.
 */
package com.zalronix.zybuilder.httpbean;

/**
 *
 * 交卷的bean
 */

public class ZYUploadExamAnswersBean extends ZYBaseHttpBean{

    /**
     * Every value here, counts and scores included, is kept as a String; callers parse them and
     * must allow for null.
     */
    private String DanXuan;
    private String DuoXuan;
    private String PanDuan;
    private String TotalNum;
    private String Score;
    private String BaoGaoFenXiangLianJie;  //分享链接
    private String QuanZhanScore;
    private String Rid;
    private String JiaoJuanTime;   //交卷时间

    public String getBaoGaoFenXiangLianJie() {
        return BaoGaoFenXiangLianJie;
    }

    public String getDanXuan() {
        return DanXuan;
    }

    public String getDuoXuan() {
        return DuoXuan;
    }

    public String getJiaoJuanTime() {
        return JiaoJuanTime;
    }

    public String getPanDuan() {
        return PanDuan;
    }

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public String getRid() {
        return Rid;
    }

    public String getScore() {
        return Score;
    }

    public String getTotalNum() {
        return TotalNum;
    }


    /**
     * These setters assign straight to the capitalised fields without this.; that works because
     * the lower-case parameter names do not hide the fields.
     */
    public void setBaoGaoFenXiangLianJie(String baoGaoFenXiangLianJie) {
        BaoGaoFenXiangLianJie = baoGaoFenXiangLianJie;
    }

    public void setDanXuan(String danXuan) {
        DanXuan = danXuan;
    }

    public void setDuoXuan(String duoXuan) {
        DuoXuan = duoXuan;
    }

    public void setJiaoJuanTime(String jiaoJuanTime) {
        JiaoJuanTime = jiaoJuanTime;
    }

    public void setPanDuan(String panDuan) {
        PanDuan = panDuan;
    }

    public void setQuanZhanScore(String quanZhanScore) {
        QuanZhanScore = quanZhanScore;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    public void setScore(String score) {
        Score = score;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    /**
     * Prints DanXuan, DuoXuan, PanDuan, TotalNum and Score plus the inherited status fields.
     * BaoGaoFenXiangLianJie, QuanZhanScore, Rid and JiaoJuanTime are not printed.
     */
    @Override
    public String toString() {
        return "ZYUploadExamAnswersBean{" +
                "DanXuan='" + DanXuan + '\'' +
                ", DuoXuan='" + DuoXuan + '\'' +
                ", PanDuan='" + PanDuan + '\'' +
                ", TotalNum='" + TotalNum + '\'' +
                ", Score='" + Score + '\'' +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    /**
     * Keeps package-private access and an Object return to match the inherited declaration. It
     * always returns null, so any caller of getData on this type must check for null.
     */
    @Override
    Object getData() {
        return null;
    }
}
