// Stand-in for the Gensee live-video SDK (proprietary, not served): result of an asynchronous player call.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ret, int id, String desc);
}
