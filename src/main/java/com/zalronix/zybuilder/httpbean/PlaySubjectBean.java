/*
 * Holds a list of nested ResultDataBean records on top of whatever ZYBaseHttpBean declares. Each
 * record has seventeen fields read and written only through plain getters and setters. Fifteen of
 * those fields are ints and only PaperTypeName and PaperName are Strings, so apart from those two
 * nothing in a record can be null. No method relates one field to another; callers set the list,
 * then read records from it.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class PlaySubjectBean extends ZYBaseHttpBean {

    /**
     * Null until setResultData is called. The setter keeps the caller's list reference, so later
     * edits to that list show through getResultData.
     */
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * The annotation only silences unused-member warnings for the nested class and has no effect
     * at runtime.
     */
    @SuppressWarnings("unused")
    public static class ResultDataBean {

        /**
         * Ids such as PaperTypeId, PaperId and ESubjectId default to 0, so an unset id can't be
         * told apart from an id of 0.
         */
        private int PaperTypeId;
        private String PaperTypeName;
        private int PaperId;
        private String PaperName;
        private int ESubjectId;
        private int EExamId;
        private int EFourColumnID;
        private int EFiveColumnID;
        private int ESixColumnID;
        private int EDirectoryID;
        /**
         * TotalCount, TotalScore and PassScore are independent ints. Nothing checks that PassScore
         * is at most TotalScore, so TotalScore 60 with PassScore 80 is stored as given.
         */
        private int TotalCount;
        private int TotalScore;
        /**
         * IsFree, IsKaoShi and IsGongKai are ints, not booleans, so a reader must decide which
         * ints count as true. Nothing here limits them to 0 and 1.
         */
        private int IsFree;
        private int IsKaoShi;
        /**
         * KaoShiSeconds is stored as a plain int with no unit conversion and no lower bound, so a
         * negative value is kept as is.
         */
        private int KaoShiSeconds;
        private int PassScore;
        private int IsGongKai;

        public int getEDirectoryID() {
            return EDirectoryID;
        }

        public int getEExamId() {
            return EExamId;
        }

        public int getEFiveColumnID() {
            return EFiveColumnID;
        }

        public int getEFourColumnID() {
            return EFourColumnID;
        }

        public int getESixColumnID() {
            return ESixColumnID;
        }

        public int getESubjectId() {
            return ESubjectId;
        }

        public int getIsFree() {
            return IsFree;
        }

        public int getIsGongKai() {
            return IsGongKai;
        }

        public int getIsKaoShi() {
            return IsKaoShi;
        }

        public int getKaoShiSeconds() {
            return KaoShiSeconds;
        }

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public int getPaperTypeId() {
            return PaperTypeId;
        }

        public String getPaperTypeName() {
            return PaperTypeName;
        }

        public int getPassScore() {
            return PassScore;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setEDirectoryID(int EDirectoryID) {
            this.EDirectoryID = EDirectoryID;
        }

        public void setEExamId(int EExamId) {
            this.EExamId = EExamId;
        }

        public void setEFiveColumnID(int EFiveColumnID) {
            this.EFiveColumnID = EFiveColumnID;
        }

        public void setEFourColumnID(int EFourColumnID) {
            this.EFourColumnID = EFourColumnID;
        }

        public void setESixColumnID(int ESixColumnID) {
            this.ESixColumnID = ESixColumnID;
        }

        public void setESubjectId(int ESubjectId) {
            this.ESubjectId = ESubjectId;
        }

        public void setIsFree(int IsFree) {
            this.IsFree = IsFree;
        }

        public void setIsGongKai(int IsGongKai) {
            this.IsGongKai = IsGongKai;
        }

        public void setIsKaoShi(int IsKaoShi) {
            this.IsKaoShi = IsKaoShi;
        }

        public void setKaoShiSeconds(int KaoShiSeconds) {
            this.KaoShiSeconds = KaoShiSeconds;
        }

        public void setPaperId(int PaperId) {
            this.PaperId = PaperId;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public void setPaperTypeId(int PaperTypeId) {
            this.PaperTypeId = PaperTypeId;
        }

        public void setPaperTypeName(String PaperTypeName) {
            this.PaperTypeName = PaperTypeName;
        }

        public void setPassScore(int PassScore) {
            this.PassScore = PassScore;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

    }
}
