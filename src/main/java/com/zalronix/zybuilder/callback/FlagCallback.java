/*
 * Callback that lets a caller set two independent boolean flags.
 */
package com.zalronix.zybuilder.callback;

public interface FlagCallback {
    void setFirstFlag(boolean flag);
    void setSecondFlag(boolean flag);
}
