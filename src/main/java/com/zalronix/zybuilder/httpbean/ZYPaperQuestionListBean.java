/*
 * Holds one exam paper response: paper-level settings and progress values plus the Questions list,
 * with Result, Message, errCode and errMsg inherited from ZYBaseHttpBean. It implements
 * Serializable so an instance can be written with Java serialization. It overrides getData to
 * return null because its payload sits in Questions. getQuestions shields callers from a null
 * list, while toString reads the raw field.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取试卷实体类
 */

public class ZYPaperQuestionListBean extends ZYBaseHttpBean implements Serializable {

    /**
     * UserGroupId :
     * PaperId : 0
     * TimeLimit : 0.0
     * IsBaoCun : 1
     * YiZuoTiMuShu : 0
     * ShengYuShiJian : 0
     * DeFen : 0
     * SpendTime : 0
     * JiaoJuanTime :
     * QuanZhanScore : 0
     * Score :
     * BaoGaoFenXiangLianJie : http://share.example/AppShare/index?PaperId=
     * Result : true
     * Message :
     * errCode :
     * errMsg :
     * Questions : [{"ExamsType":"A1型题","Scores":1,"Answer":1,"QuestionName":"子宫肌瘤下列哪项检查不可能发现","UserQuesText":"D","Analysis":1,"UserQues":4,"Questions":[{"ExamsType":"0","Options":"C.阴道镜检查","Questions":1,"Options1":1,"Options2":1},{"ExamsType":"0","Options":"B.B超检查","Questions":2,"Options1":1,"Options2":2},{"ExamsType":"0","Options":"答案","AnswerHeight":0},{"ExamsType":"0","desc":"A.妇科检查","Questions":3,"Options1":1,"Options2":3},{"ExamsType":"0","desc":"D.病理切片","Questions":4,"Options1":1,"Options2":4}],"IsRight":0}]
     */

    private String UserGroupId;
    /**
     * PaperId, TimeLimit and SpendTime are numbers that default to 0 or 0.0 when unset, while the
     * other progress fields are Strings that default to null.
     */
    private int PaperId;
    private float TimeLimit;
    private String IsBaoCun;
    private String YiZuoTiMuShu;
    private String ShengYuShiJian;
    private String DeFen;
    private int SpendTime;
    private String JiaoJuanTime;
    private String QuanZhanScore;
    private String Score;
    private String BaoGaoFenXiangLianJie;//分享链接
    /**
     * Serializing this bean also writes the Questions list, so its elements must be Serializable
     * or writeObject throws NotSerializableException.
     */
    private List<QuestionsBean> Questions;

    public String getUserGroupId() {
        return UserGroupId;
    }

    public void setUserGroupId(String UserGroupId) {
        this.UserGroupId = UserGroupId;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int PaperId) {
        this.PaperId = PaperId;
    }

    public float getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(float TimeLimit) {
        this.TimeLimit = TimeLimit;
    }

    public String getIsBaoCun() {
        return IsBaoCun;
    }

    public void setIsBaoCun(String IsBaoCun) {
        this.IsBaoCun = IsBaoCun;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
        this.YiZuoTiMuShu = YiZuoTiMuShu;
    }

    public String getShengYuShiJian() {
        return ShengYuShiJian;
    }

    public void setShengYuShiJian(String ShengYuShiJian) {
        this.ShengYuShiJian = ShengYuShiJian;
    }

    public String getDeFen() {
        return DeFen;
    }

    public void setDeFen(String DeFen) {
        this.DeFen = DeFen;
    }

    public int getSpendTime() {
        return SpendTime;
    }

    public void setSpendTime(int SpendTime) {
        this.SpendTime = SpendTime;
    }

    public String getJiaoJuanTime() {
        return JiaoJuanTime;
    }

    public void setJiaoJuanTime(String JiaoJuanTime) {
        this.JiaoJuanTime = JiaoJuanTime;
    }

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public void setQuanZhanScore(String QuanZhanScore) {
        this.QuanZhanScore = QuanZhanScore;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getBaoGaoFenXiangLianJie() {
        return BaoGaoFenXiangLianJie;
    }

    public void setBaoGaoFenXiangLianJie(String BaoGaoFenXiangLianJie) {
        this.BaoGaoFenXiangLianJie = BaoGaoFenXiangLianJie;
    }

    // never returns null; an absent list becomes an empty one
    public List<QuestionsBean> getQuestions() {
        // The empty list is made fresh on each call and never stored, so items added to it never
        // reach the bean; only setQuestions changes the stored list.
        List<QuestionsBean> list = Questions;
        return list == null ? new ArrayList<>() : list;
    }

    public void setQuestions(List<QuestionsBean> Questions) {
        this.Questions = Questions;
    }

    @Override
    public String toString() {
        // Leaves out DeFen, JiaoJuanTime, QuanZhanScore, Score and the link field. It prints the
        // raw Questions field, so an unset list shows as null here even though getQuestions would
        // return an empty list.
        return "ZYPaperQuestionListBean{" +
                "UserGroupId='" + UserGroupId + '\'' +
                ", PaperId=" + PaperId +
                "', TimeLimit=" + TimeLimit +
                "', IsBaoCun='" + IsBaoCun + '\'' +
                ", YiZuoTiMuShu='" + YiZuoTiMuShu + '\'' +
                ", ShengYuShiJian='" + ShengYuShiJian + '\'' +
                ", SpendTime=" + SpendTime +
                "', Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Questions=" + Questions +
                '\'' +
                '}';
    }

    /**
     * Always returns null; the paper's content is reached only through getQuestions, so code that
     * reads this type through getData gets nothing.
     */
    @Override
    public Object getData() {
        return null;
    }
}
