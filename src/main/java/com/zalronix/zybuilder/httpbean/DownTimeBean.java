/*
 * Carries one int; getData returns it boxed as an Integer, 0 when unset.
 */
package com.zalronix.zybuilder.httpbean;

public class DownTimeBean extends ZYBaseHttpBean {

    private int Data;

    @Override
    public Object getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
