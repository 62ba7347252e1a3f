/*
 * Holds two String values, ShiJian and ShiChang, with getters, setters and a toString that quotes
 * both.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYPostStudyBean {

    /**
     * ShiJian : 2017-01-01
     * ShiChang : 3.4
     */

    private String ShiJian;
    /**
     * Kept as a String even for a decimal such as the sample's 3.4, so callers parse it if they
     * need a number.
     */
    private String ShiChang;

    public String getShiJian() {
        return ShiJian;
    }

    public void setShiJian(String ShiJian) {
        this.ShiJian = ShiJian;
    }

    public String getShiChang() {
        return ShiChang;
    }

    public void setShiChang(String ShiChang) {
        this.ShiChang = ShiChang;
    }

    @Override
    public String toString() {
        return "ZYPostStudyBean{" +
                "ShiJian='" + ShiJian + '\'' +
                ", ShiChang='" + ShiChang + '\'' +
                '}';
    }
}
