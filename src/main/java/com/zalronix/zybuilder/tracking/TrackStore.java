/*
 * Persists tracking events as one JSON array in a private SharedPreferences file. init must run
 * first to set the static prefs; until then saveEvent and loadEvents do nothing and clearEvents
 * has no effect. Each save reads the whole array, appends one event and writes it all back, so its
 * cost grows with the stored count.
 */
package com.zalronix.zybuilder.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  打点事件的本地存储
 */


public final class TrackStore {

    private static final String PREFS_NAME = "MaiDian";
    private static final String KEY_MAIDIAN = "maidian";
    private static SharedPreferences prefs;
    /**
     * 保存一个事件到本地
     */
    public static synchronized void saveEvent(TrackEvent trackEvent) {
        try {
            if (prefs != null) {
                String json = prefs.getString(KEY_MAIDIAN, "");

                List<TrackEvent> eventList =
                        new Gson().fromJson(json, new TypeToken<List<TrackEvent>>() {
                        }.getType());
                // Gson returns null for the empty default string, so the first save starts a new
                // list.
                if (eventList == null) {
                    eventList = new ArrayList<>();
                }
                eventList.add(trackEvent);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_MAIDIAN, new Gson().toJson(eventList));
                // commit writes synchronously, so the event is stored before the method returns.
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清除本地事件
     */
    public static void clearEvents() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_MAIDIAN);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * 从本地获取事件
     */
    public static synchronized List<TrackEvent> loadEvents() {
        List<TrackEvent> eventList = new ArrayList<>();
        try {
            if (prefs != null) {
                String json = prefs.getString(KEY_MAIDIAN, "");
                eventList = new Gson().fromJson(json,
                        new TypeToken<List<TrackEvent>>() {
                        }.getType());
            }
        } catch (Exception e) {
        }
        return eventList;
    }

    /**
     * Only the first call takes effect; later calls return early, even when given a different
     * Context.
     */
    public static void init(Context context) {
        try {
            if (prefs != null) {
                return;
            }
            prefs =
                    context.getSharedPreferences(PREFS_NAME,
                            Context.MODE_PRIVATE);
        } catch (Exception e) {
        }
    }
}
