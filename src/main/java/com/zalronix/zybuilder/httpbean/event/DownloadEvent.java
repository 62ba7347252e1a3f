/*
 * Event object carrying only a public int type, set at construction.
 */
package com.zalronix.zybuilder.httpbean.event;

public class DownloadEvent {
    public int type;

    public DownloadEvent(int type) {
        super();
        this.type = type;
    }
}
