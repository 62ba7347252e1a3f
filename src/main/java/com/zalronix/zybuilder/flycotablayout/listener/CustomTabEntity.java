/*
 * Supplies one tab's title plus drawable resource ids for its selected and unselected icons.
 */
package com.zalronix.zybuilder.flycotablayout.listener;

import androidx.annotation.DrawableRes;

/**
 * entity
 */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
