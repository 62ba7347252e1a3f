/*
 * Adds two URL strings to the fields inherited from ZYBaseHttpBean; each stays null until its
 * setter runs, and the getters return it unchanged.
 */
package com.zalronix.zybuilder.httpbean;

public class StudyReportUrlBean extends ZYBaseHttpBean {

    private String BaoGaoFenXiangUrl;
    private String BaoGaoUrl;

    public String getBaoGaoFenXiangUrl() {
        return BaoGaoFenXiangUrl;
    }

    public void setBaoGaoFenXiangUrl(String baoGaoFenXiangUrl) {
        BaoGaoFenXiangUrl = baoGaoFenXiangUrl;
    }

    public String getBaoGaoUrl() {
        return BaoGaoUrl;
    }

    public void setBaoGaoUrl(String baoGaoUrl) {
        BaoGaoUrl = baoGaoUrl;
    }
}
