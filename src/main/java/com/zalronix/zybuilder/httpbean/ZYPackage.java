/*
 * Holds site settings for playback and downloads together with an exam list, from a response that,
 * unlike the other beans here, has no Result, Message or error fields. Every value is text,
 * including numeric-looking ones such as SiteBoFangValue and the CloseDown switch, so callers
 * parse or compare them as strings. toString prints each field for logging.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYPackage {

    /**
     * SiteTypeValue : 1
     * SiteBoFangPCDN : http://video.example
     * SiteBoFangProtocol : http://
     * SiteBoFangValue : 4
     * SiteDownTypeValue : 1
     * SiteDownPCDN : http://download.example
     * SiteDownProtocol : http://
     * SiteDownValue : 4
     * CloseDown : 0
     * ExamList : [{"ExamId":"70","ExamName":"经济师"},{"ExamId":"74","ExamName":"二级建造师"},{"ExamId":"75","ExamName":"国家执业药师考试"},{"ExamId":"76","ExamName":"注册会计师"},{"ExamId":"85","ExamName":"公务员"},{"ExamId":"107","ExamName":"聘教"},{"ExamId":"116","ExamName":"聘教"}]
     */

    private String SiteTypeValue;
    /**
     * The playback group (SiteBoFang...) and the download group (SiteDown...) mirror each other
     * field for field, each holding a type value, a PCDN string, a protocol string and a value.
     */
    private String SiteBoFangPCDN;
    private String SiteBoFangProtocol;
    private String SiteBoFangValue;
    private String SiteDownTypeValue;
    private String SiteDownPCDN;
    private String SiteDownProtocol;
    private String SiteDownValue;
    /**
     * CloseDown is text (0 in the sample), so a check should compare with "0".equals(CloseDown),
     * which also stays safe when the field is null.
     */
    private String CloseDown;
    private List<ExamListBean> ExamList;

    public String getSiteTypeValue() {
        return SiteTypeValue;
    }

    public void setSiteTypeValue(String SiteTypeValue) {
        this.SiteTypeValue = SiteTypeValue;
    }

    public String getSiteBoFangPCDN() {
        return SiteBoFangPCDN;
    }

    public void setSiteBoFangPCDN(String SiteBoFangPCDN) {
        this.SiteBoFangPCDN = SiteBoFangPCDN;
    }

    public String getSiteBoFangProtocol() {
        return SiteBoFangProtocol;
    }

    public void setSiteBoFangProtocol(String SiteBoFangProtocol) {
        this.SiteBoFangProtocol = SiteBoFangProtocol;
    }

    public String getSiteBoFangValue() {
        return SiteBoFangValue;
    }

    public void setSiteBoFangValue(String SiteBoFangValue) {
        this.SiteBoFangValue = SiteBoFangValue;
    }

    public String getSiteDownTypeValue() {
        return SiteDownTypeValue;
    }

    public void setSiteDownTypeValue(String SiteDownTypeValue) {
        this.SiteDownTypeValue = SiteDownTypeValue;
    }

    public String getSiteDownPCDN() {
        return SiteDownPCDN;
    }

    public void setSiteDownPCDN(String SiteDownPCDN) {
        this.SiteDownPCDN = SiteDownPCDN;
    }

    public String getSiteDownProtocol() {
        return SiteDownProtocol;
    }

    public void setSiteDownProtocol(String SiteDownProtocol) {
        this.SiteDownProtocol = SiteDownProtocol;
    }

    public String getSiteDownValue() {
        return SiteDownValue;
    }

    public void setSiteDownValue(String SiteDownValue) {
        this.SiteDownValue = SiteDownValue;
    }

    public String getCloseDown() {
        return CloseDown;
    }

    public void setCloseDown(String CloseDown) {
        this.CloseDown = CloseDown;
    }

    public List<ExamListBean> getExamList() {
        return ExamList;
    }

    public void setExamList(List<ExamListBean> ExamList) {
        this.ExamList = ExamList;
    }

    /**
     * ExamList is printed through List.toString, which calls each element's toString; ExamListBean
     * does not override it, so entries show as class name and hash code, not their ids and names,
     * and a null list prints as null.
     */
    @Override
    public String toString() {
        return "ZYPackage{" +
                "SiteTypeValue='" + SiteTypeValue + '\'' +
                ", SiteBoFangPCDN='" + SiteBoFangPCDN + '\'' +
                ", SiteBoFangProtocol='" + SiteBoFangProtocol + '\'' +
                ", SiteBoFangValue='" + SiteBoFangValue + '\'' +
                ", SiteDownTypeValue='" + SiteDownTypeValue + '\'' +
                ", SiteDownPCDN='" + SiteDownPCDN + '\'' +
                ", SiteDownProtocol='" + SiteDownProtocol + '\'' +
                ", SiteDownValue='" + SiteDownValue + '\'' +
                ", CloseDown='" + CloseDown + '\'' +
                ", ExamList=" + ExamList +
                '}';
    }

    /**
     * ExamName is not unique: the sample has two entries with the same name under ExamId 107 and
     * 116, so lookups should key on ExamId.
     */
    public static class ExamListBean {
        /**
         * ExamId : 70
         * ExamName : 经济师
         */

        private String ExamId;
        private String ExamName;

        public String getExamId() {
            return ExamId;
        }

        public void setExamId(String ExamId) {
            this.ExamId = ExamId;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }
    }
}
