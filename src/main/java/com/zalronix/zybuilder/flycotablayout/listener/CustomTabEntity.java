package com.zalronix.zybuilder.flycotablayout.listener;

import androidx.annotation.q;

/**
 * entity
 */
public interface CustomTabEntity {
    String getTabTitle();

    /**
     * Both icon getters return drawable resource ids, so they must be real resources and not raw
     * colors or zero placeholders.
     */
    @q
    int getTabSelectedIcon();

    @q
    int getTabUnselectedIcon();
}
