/*
 * Event object holding one public, mutable int type set by its constructor.
 */
package com.zalronix.zybuilder.httpbean.event;

public class WxOrderEvent {
    public int type;

    public WxOrderEvent(int type) {
        this.type = type;
    }
}
