/*
 * Callback for receiving counts of finished tasks against the total.
 */
package com.zalronix.zybuilder.service;

public interface ProgressListener {
    void onProgressUpdate(long tasksFinished, long totalTasks, boolean followUpTasks);
}
