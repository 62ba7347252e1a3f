/*
 * Supplies a tab's title and its selected and unselected icon values through the CustomTabEntity
 * interface. Each getter returns exactly what a constructor stored.
 */
package com.zalronix.zybuilder.httpbean.other;

import com.zalronix.zybuilder.flycotablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String mTitle;
    private int selectIcon;
    private int unselectIcon;

    public TabEntity(String mTitle, int selectIcon, int unselectIcon) {
        this.mTitle = mTitle;
        this.selectIcon = selectIcon;
        this.unselectIcon = unselectIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectIcon;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectIcon;
    }

    /**
     * Title-only constructor leaves both icon fields at 0, so the icon getters return 0 for tabs
     * built this way.
     */
    public TabEntity(String mTitle) {
        super();
        this.mTitle = mTitle;
    }
}
