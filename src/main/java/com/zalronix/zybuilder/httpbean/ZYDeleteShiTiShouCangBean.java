/*
 * Extends ZYBaseHttpBean and overrides getData to return null every time.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYDeleteShiTiShouCangBean extends ZYBaseHttpBean{

    @Override
    Object getData() {
        return null;
    }
}
