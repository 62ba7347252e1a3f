/*
 * Callback that reports a changed integer index to the listener.
 */
package com.zalronix.zybuilder.callback;

public interface IndexCallback {
    void onIndexChanged(int index);
}
