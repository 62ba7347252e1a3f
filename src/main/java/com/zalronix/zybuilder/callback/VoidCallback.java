/*
 * Callback that carries no data and only signals that something happened.
 */
package com.zalronix.zybuilder.callback;

public interface VoidCallback {
    void onCallback();
}
