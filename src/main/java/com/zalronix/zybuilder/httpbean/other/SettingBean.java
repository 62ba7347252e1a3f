/*
 * Immutable name/id option for a picker. getPickerViewText returns the name, which is what the
 * picker library shows, while the id stays with the item for the caller.
 */
package com.zalronix.zybuilder.httpbean.other;

import com.contrarywind.interfaces.IPickerViewText;

/**
 * 个人资料中学历、工作年限的选项：显示的名称和提交的 id
 */
public class SettingBean implements IPickerViewText {
    private String name;
    private String id;

    public SettingBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
