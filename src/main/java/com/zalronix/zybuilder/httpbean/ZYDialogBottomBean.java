/*
 * Plain mutable name/id pair. Unlike the response beans it does not extend ZYBaseHttpBean, so it
 * carries no Result or errCode.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 底部列表弹窗的一项
 */
public class ZYDialogBottomBean {
    private String Name;
    private String Id;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
