/*
 * Mutable holder pairing two int codes, paperType and kaoshitype. The constructor sets both, and
 * setters can change them afterward, with no validation and no defaults beyond the arguments.
 */
package com.zalronix.zybuilder.httpbean.other;

public class LanMuBean {
    private int  paperType;
    private int kaoshitype;

    public LanMuBean(int paperType, int kaoshitype) {
        this.paperType = paperType;
        this.kaoshitype = kaoshitype;
    }

    public int getKaoshitype() {
        return kaoshitype;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setKaoshitype(int kaoshitype) {
        this.kaoshitype = kaoshitype;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }
}
