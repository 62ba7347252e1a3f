/*
 * Mutable city list row. The name and TableId come from data, while checked is a separate flag
 * kept on the object for the list's selection state.
 */
package com.zalronix.zybuilder.httpbean.other;

/**
 * 城市选择列表的一项，TableId 为 -1 的一项显示选中标记
 */
public class CityInfo {
    private String CityName;
    private int TableId;
    /**
     * A primitive boolean, so it starts false until set.
     */
    private boolean checked;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public int getTableId() {
        return TableId;
    }

    public void setTableId(int TableId) {
        this.TableId = TableId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
