/*
 * Holds a single bank name string with a getter and a setter, and has no status fields.
 */
package com.zalronix.zybuilder.httpbean.other;

/**
 * 退费账户选择的银行
 */
public class OrderSearchBankBeen {
    private String BankName;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }
}
