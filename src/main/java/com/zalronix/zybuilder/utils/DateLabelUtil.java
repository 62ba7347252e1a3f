/*
 * Builds short month.day labels for today and the six days before it, and marks today's entry with
 * the word for today. getRecentDateLabels compares each entry from getRecentDates with
 * getMonthDay, which overwrites the static month and day fields on every call.
 */
package com.zalronix.zybuilder.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DateLabelUtil {

    private static String month;
    private static String day;

    public static String getMonthDay() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar months start at 0, hence the +1. Only the day is zero-padded, so month 3, day 5
        // gives "3.05".
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        if (day.length() < 2) {
            day = "0" + day;
        }
        return month + "." + day;
    }

    public static List<String> getRecentDates() {
        List<String> dates = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        String date = formatter.format(calendar.getTime());
        date = date.replace("-", ".");

        dates.add(date);

        // Each add rolls across month ends, giving seven entries, newest first. The formatter uses
        // the device's default time zone, since only the calendar was set to GMT+8.
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            date = formatter.format(calendar.getTime());
            date = date.replace("-", ".");
            dates.add(date);
        }

        return dates;
    }

    public static List<String> getRecentDateLabels() {
        List<String> dateLabels = new ArrayList<>();

        List<String> dates = getRecentDates();
        for (int i = 0; i < dates.size(); i++) {
            String label;
            // Drops only the month's leading zero, so "03.05" becomes "3.05" and can equal
            // getMonthDay's form.
            if (dates.get(i).startsWith("0")) {
                label = dates.get(i).substring(1);
            } else {
                label = dates.get(i);
            }
            if (label.equals(getMonthDay())) {
                label = "今天";
            }
            dateLabels.add(label);
        }
        return dateLabels;
    }
}
