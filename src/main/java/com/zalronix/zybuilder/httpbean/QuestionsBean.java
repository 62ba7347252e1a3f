/*
 * Holds one question as a mutable, Serializable record: its text and type, choice list, answer and
 * explanation sections, counts and rates, and per-screen state such as position, the user's
 * submitted answer, two flags and a start time. The static nested classes each hold one element of
 * a list field, while the inner ShiPinListBean is held as a single object. No method computes
 * anything: every getter returns the stored field as is and every setter replaces it, so lists are
 * shared with callers by reference. toString renders every field for logging.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的打包类
 */

public class QuestionsBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding,
     * removing or retyping a member changes it and instances serialized with the old shape then
     * fail to deserialize. Default serialization also matches fields by name, so renaming one
     * loses its stored value.
     */
    private String SbjTypeName;
    /**
     * Primitive ids and counters such as this read 0 on a new instance, so a value of 0 cannot be
     * told apart from one that was never set.
     */
    private int SbjType;
    private int BiJiId;
    /**
     * Held as text rather than a boolean, so it may be null when never set and must be compared as
     * a String.
     */
    private String IsLastError;
    private String LastAnswer;
    private String SbjContent;
    private String Answer;
    private int TiHao;
    private int SbjId;
    private int DoCount;
    private int RightCount;
    private int UserAllCount;
    private int UserRightCount;
    /**
     * Score is text while the counts above are ints; doing arithmetic with it needs a parse that
     * fails on null or non-numeric text.
     */
    private String Score;
    /**
     * All four list fields stay null until their setters run; the getters return null rather than
     * an empty list, so loops over them need a null check first.
     */
    private List<SbjContentListBean> SbjContentList;
    private List<SbjChoiceBean> SbjChoice;
    private List<AnswerListBean> AnswerList;
    private List<ExplainListBean> ExplainList;
    /**
     * 同屏的序号
     */
    private int currentTiMu;
    private String BiJi;
    /**
     * 是否有笔记
     */
    private boolean hasBiJi;
    /**
     * Both flags start false on a new instance and change only through their setters; nothing here
     * resets them.
     */
    private boolean hasViewAnswer;
    /**
     * No unit is enforced; setStartTime accepts any long, and a bean whose setter never ran
     * reports 0.
     */
    private long startTime;
    /**
     * 分享连接
     */
    private String FenXiangLianJie;
    /**
     * Holds one ShiPinListBean, not a List; since that class is an inner class, building a value
     * needs an existing QuestionsBean.
     */
    private ShiPinListBean ShiPinList;
    private List<KaoDianListBean> KaoDianList;
    // 用户做答时间
    private int YongShiTime;
    //全站做答
    private String QuanZhanZuoDa;
    private String QuanZhanRightRate;
    // 易错项
    private String YiCuoXiang;
    /**
     * 是否被收藏
     */
    private String ShouCangId;

    public String getFenXiangLianJie() {
        return FenXiangLianJie;
    }

    public void setFenXiangLianJie(String fenXiangLianJie) {
        FenXiangLianJie = fenXiangLianJie;
    }


    /**
     * Independent of Answer and LastAnswer; setting it leaves both of those untouched.
     */
    private String userAnswer;//用来保存做题后用户提交的答案
    /**
     * 题目难度
     */
    private String SbjNanDu;

    public String getSbjNanDu() {
        return SbjNanDu;
    }

    public void setSbjNanDu(String sbjNanDu) {
        SbjNanDu = sbjNanDu;
    }


    public String getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(String shouCangId) {
        ShouCangId = shouCangId;
    }


    public String getYiCuoXiang() {
        return YiCuoXiang;
    }

    public void setYiCuoXiang(String yiCuoXiang) {
        YiCuoXiang = yiCuoXiang;
    }

    public String getQuanZhanRightRate() {
        return QuanZhanRightRate;
    }

    public void setQuanZhanRightRate(String quanZhanRightRate) {
        QuanZhanRightRate = quanZhanRightRate;
    }

    public String getQuanZhanZuoDa() {
        return QuanZhanZuoDa;
    }

    public void setQuanZhanZuoDa(String quanZhanZuoDa) {
        QuanZhanZuoDa = quanZhanZuoDa;
    }

    public int getYongShiTime() {
        return YongShiTime;
    }

    public void setYongShiTime(int yongShiTime) {
        YongShiTime = yongShiTime;
    }

    public ShiPinListBean getShiPinList() {
        return ShiPinList;
    }

    public void setShiPinList(ShiPinListBean shiPinList) {
        ShiPinList = shiPinList;
    }


    /**
     * Declared without static, so each instance keeps a hidden reference to the QuestionsBean it
     * was created from and must be built as outer.new ShiPinListBean(); serializing it also writes
     * that enclosing bean.
     */
    public class ShiPinListBean implements Serializable {
        /**
         * These two fields have no access modifier, so other classes in this package can read or
         * write them directly, without the setters.
         */
        String ShiTingHost;
        String ShiPin;

        public String getShiTingHost() {
            return ShiTingHost;
        }

        public void setShiTingHost(String shiTingHost) {
            ShiTingHost = shiTingHost;
        }

        public String getShiPin() {
            return ShiPin;
        }

        public void setShiPin(String ShiPin) {
            this.ShiPin = ShiPin;
        }

        /**
         * Quotes both values; a null field prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "ShiPinListBean{" +
                    "ShiTingHost='" + ShiTingHost + '\'' +
                    ", ShiPin='" + ShiPin + '\'' +
                    '}';
        }
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isHasViewAnswer() {
        return hasViewAnswer;
    }

    public void setHasViewAnswer(boolean hasViewAnswer) {
        this.hasViewAnswer = hasViewAnswer;
    }

    public boolean isHasBiJi() {
        return hasBiJi;
    }

    public void setHasBiJi(boolean hasBiJi) {
        this.hasBiJi = hasBiJi;
    }

    public int getCurrentTiMu() {
        return currentTiMu;
    }

    public void setCurrentTiMu(int currentTiMu) {
        this.currentTiMu = currentTiMu;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public void setSbjTypeName(String SbjTypeName) {
        this.SbjTypeName = SbjTypeName;
    }

    public int getSbjType() {
        return SbjType;
    }

    public void setSbjType(int SbjType) {
        this.SbjType = SbjType;
    }

    public int getBiJiId() {
        return BiJiId;
    }

    public void setBiJiId(int BiJiId) {
        this.BiJiId = BiJiId;
    }

    public String getIsLastError() {
        return IsLastError;
    }

    public void setIsLastError(String IsLastError) {
        this.IsLastError = IsLastError;
    }

    public String getLastAnswer() {
        return LastAnswer;
    }

    public void setLastAnswer(String LastAnswer) {
        this.LastAnswer = LastAnswer;
    }

    public int getTiHao() {
        return TiHao;
    }

    public void setTiHao(int TiHao) {
        this.TiHao = TiHao;
    }

    public int getSbjId() {
        return SbjId;
    }

    public void setSbjId(int SbjId) {
        this.SbjId = SbjId;
    }

    public int getDoCount() {
        return DoCount;
    }

    public void setDoCount(int DoCount) {
        this.DoCount = DoCount;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int RightCount) {
        this.RightCount = RightCount;
    }

    public int getUserAllCount() {
        return UserAllCount;
    }

    public void setUserAllCount(int UserAllCount) {
        this.UserAllCount = UserAllCount;
    }

    public int getUserRightCount() {
        return UserRightCount;
    }

    public void setUserRightCount(int UserRightCount) {
        this.UserRightCount = UserRightCount;
    }

    public String getSbjContent() {
        return SbjContent;
    }

    public void setSbjContent(String SbjContent) {
        this.SbjContent = SbjContent;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }


    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * content.
     */
    public List<SbjContentListBean> getSbjContentList() {
        return SbjContentList;
    }

    public void setSbjContentList(List<SbjContentListBean> SbjContentList) {
        this.SbjContentList = SbjContentList;
    }

    public List<SbjChoiceBean> getSbjChoice() {
        return SbjChoice;
    }

    public void setSbjChoice(List<SbjChoiceBean> SbjChoice) {
        this.SbjChoice = SbjChoice;
    }

    public List<AnswerListBean> getAnswerList() {
        return AnswerList;
    }

    public void setAnswerList(List<AnswerListBean> AnswerList) {
        this.AnswerList = AnswerList;
    }

    public List<ExplainListBean> getExplainList() {
        return ExplainList;
    }

    public String getBiJi() {
        return BiJi;
    }

    public void setBiJi(String biJi) {
        BiJi = biJi;
    }

    public void setExplainList(List<ExplainListBean> ExplainList) {
        this.ExplainList = ExplainList;
    }

    /**
     * Static, so it can be created without a QuestionsBean. AnswerListBean and ExplainListBean
     * have the same two fields, yet the three are distinct types, and a list of one cannot be
     * passed to the setter for another.
     */
    public static class SbjContentListBean implements Serializable {

        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getQContent() {
            return QContent;
        }

        public void setQContent(String QContent) {
            this.QContent = QContent;
        }

        @Override
        public String toString() {
            return "SbjContentListBean{" +
                    "QType='" + QType + '\'' +
                    ", QContent='" + QContent + '\'' +
                    '}';
        }
    }

    /**
     * Static like its siblings; Label and Text are both Strings and may be null.
     */
    public static class SbjChoiceBean implements Serializable {

        private String Label;
        private String Text;

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        @Override
        public String toString() {
            return "SbjChoiceBean{" +
                    "Label='" + Label + '\'' +
                    ", Text='" + Text + '\'' +
                    '}';
        }
    }

    /**
     * Same shape as SbjContentListBean but a separate type, used only by the AnswerList field.
     */
    public static class AnswerListBean implements Serializable {

        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getQContent() {
            return QContent;
        }

        public void setQContent(String QContent) {
            this.QContent = QContent;
        }

        @Override
        public String toString() {
            return "AnswerListBean{" +
                    "QType='" + QType + '\'' +
                    ", QContent='" + QContent + '\'' +
                    '}';
        }
    }

    /**
     * Used only by the ExplainList field; its toString output is shown below.
     */
    public static class ExplainListBean implements Serializable {

        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getQContent() {
            return QContent;
        }

        public void setQContent(String QContent) {
            this.QContent = QContent;
        }

        @Override
        public String toString() {
            return "SbjContentListBean{" +
                    "QType='" + QType + '\'' +
                    ", QContent='" + QContent + '\'' +
                    '}';
        }
    }

    /**
     * Has no toString, so when QuestionsBean.toString prints KaoDianList, each element appears as
     * its class name and hash code rather than its fields.
     */
    public static class KaoDianListBean implements Serializable {

        private String KaoDianId;
        private String KaoDianName;

        public String getKaoDianId() {
            return KaoDianId;
        }

        public void setKaoDianId(String kaoDianId) {
            KaoDianId = kaoDianId;
        }

        public String getKaoDianName() {
            return KaoDianName;
        }

        public void setKaoDianName(String kaoDianName) {
            KaoDianName = kaoDianName;
        }
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * String fields are wrapped in single quotes and the rest are not, so a null String prints as
     * 'null' and a null list as plain null; for example SbjContent null and SbjChoice null give
     * SbjContent='null' and SbjChoice=null. Lists print through each element's own toString.
     */
    @Override
    public String toString() {
        return "QuestionsBean{" +
                "SbjTypeName='" + SbjTypeName + '\'' +
                ", SbjType=" + SbjType +
                ", BiJiId=" + BiJiId +
                ", IsLastError='" + IsLastError + '\'' +
                ", LastAnswer='" + LastAnswer + '\'' +
                ", TiHao=" + TiHao +
                ", SbjId=" + SbjId +
                ", DoCount=" + DoCount +
                ", RightCount=" + RightCount +
                ", UserAllCount=" + UserAllCount +
                ", UserRightCount=" + UserRightCount +
                ", SbjContent='" + SbjContent + '\'' +
                ", Score='" + Score + '\'' +
                ", Answer='" + Answer + '\'' +
                ", SbjContentList=" + SbjContentList +
                ", SbjChoice=" + SbjChoice +
                ", AnswerList=" + AnswerList +
                ", ExplainList=" + ExplainList +
                ", currentTiMu=" + currentTiMu +
                ", BiJi='" + BiJi + '\'' +
                ", hasBiJi=" + hasBiJi +
                ", hasViewAnswer=" + hasViewAnswer +
                ", startTime=" + startTime +
                ", FenXiangLianJie='" + FenXiangLianJie + '\'' +
                ", ShiPinList=" + ShiPinList +
                ", YongShiTime=" + YongShiTime +
                ", QuanZhanZuoDa='" + QuanZhanZuoDa + '\'' +
                ", QuanZhanRightRate='" + QuanZhanRightRate + '\'' +
                ", YiCuoXiang='" + YiCuoXiang + '\'' +
                ", ShouCangId='" + ShouCangId + '\'' +
                ", SbjNanDu='" + SbjNanDu + '\'' +
                ", userAnswer='" + userAnswer + '\'' +
                ", KaoDianList=" + KaoDianList +
                '}';
    }

    /**
     * Like the other list getters, this returns the live list and does not copy it.
     */
    public List<KaoDianListBean> getKaoDianList() {
        return KaoDianList;
    }

    public void setKaoDianList(List<KaoDianListBean> kaoDianList) {
        KaoDianList = kaoDianList;
    }


}
