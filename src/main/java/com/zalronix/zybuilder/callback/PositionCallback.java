/*
 * Callback that records a position under the given parent guid.
 */
package com.zalronix.zybuilder.callback;

public interface PositionCallback {
    void onPositionSaved(String parentGuid, int position);
}
