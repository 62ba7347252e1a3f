package com.zalronix.zybuilder.flycotablayout.listener;

/**
 * listener of tab select
 */
public interface OnTabSelectListener {
    /**
     * Called when a tab other than the current one is chosen.
     */
    void onTabSelect(int position);

    /**
     * Called when the already selected tab is chosen again, so a handler can refresh or scroll
     * instead of switching.
     */
    void onTabReselect(int position);
}
