/*
 * Mutable record of one tracked event: a page name, an event name, an event value, an int sequence
 * and type, and an extras string map. Its three constructors fill different subsets, and the
 * remaining fields keep their initializers.
 */
package com.zalronix.zybuilder.tracking;

import java.util.HashMap;
import java.util.Map;

public class TrackEvent {
    /**
     * Leaves sequence and eventType at 0; null arguments replace the empty-string defaults.
     */
    public TrackEvent(String eventName, String pageName, String eventValue) {//构造方法
        this.eventValue = eventValue;
        this.pageName = pageName;
        this.eventName = eventName;
    }

    /**
     * The sequence is unboxed into an int field, so passing a null Integer throws
     * NullPointerException.
     */
    public TrackEvent(Integer sequence, String eventName, String pageName, String eventValue) {
        this.eventValue = eventValue;
        this.pageName = pageName;
        this.eventName = eventName;
        this.sequence = sequence;
    }
    public TrackEvent(Integer sequence,int eventType, String pageName, String eventName, String eventValue){
        this.eventType = eventType;
        this.eventName = eventName;
        this.pageName = pageName;
        this.eventValue = eventValue;
        this.sequence = sequence;
    }

    public int sequence;
    public String eventValue = "";
    /**
     * 模块
     */
    public String pageName = "";
    /**
     * 模块   点击
     */
    public String eventName = "";

    public int eventType = 0;
    /**
     * Starts empty for every instance and has no setter; callers fill it through the public field.
     */
    public Map<String,String> extras = new HashMap<>();

    public String getEventValue() {//获取事件的值
        return eventValue;
    }

    public String getEventName() {//获取事件的名字
        return eventName;
    }

    public String getPageName() {//获取页面的名字
        return pageName;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
