/*
 * Checks the study report against the server's ExamRecords. The first test adds one of today's
 * records for the signed-in user's group. It expects that record in today's counts, the all-time
 * counts, the seven-day chart and the report page URL. The all-time totals are summed from the
 * same table, so seeded records count too. The second test calls the page's JavaScript share
 * bridge from a separate thread and expects a ShareDialog to be showing.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYErrorSubjectActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.ChartView;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.utils.DateLabelUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/** The study report - time and question counts, the seven-day chart and the report page. */
public class ZYStudyReportActivityTest extends AppTest {

    @Test
    public void todaysPracticeShowsInTheStatsAndTheChartAndTheReportPageLoads() throws Exception {
        JsonObject today = new JsonObject();
        today.addProperty("RId", "5100");
        today.addProperty("UserGroupId", "10001");
        today.addProperty("PaperId", "602");
        // The date is taken in GMT+8, the zone in which the test expects the report to count
        // today.
        today.addProperty("ExamTime", LocalDate.now(ZoneId.of("GMT+8")) + " 09:00:00");
        // YongShi is in seconds: 1800 s gives the 30 minutes asserted below.
        today.addProperty("YongShi", 1800);
        today.addProperty("YiZuoTiMuShu", "20");
        server.store().table("ExamRecords").add(today);
        signIn("13800000001");

        ZYStudyReportActivity activity = start(ZYStudyReportActivity.class, new Intent());
        View root = activity.getWindow().getDecorView();
        int done = 0;
        int seconds = 0;
        // Sums every record of group 10001, seeded and new, to get the expected all-time questions
        // and seconds. Minutes in all are seconds / 60, rounded down by integer division; for
        // example, 1800 + 90 s gives 31.
        for (JsonElement e : server.store().table("ExamRecords")) {
            if ("10001".equals(e.getAsJsonObject().get("UserGroupId").getAsString())) {
                done += e.getAsJsonObject().get("YiZuoTiMuShu").getAsInt();
                seconds += e.getAsJsonObject().get("YongShi").getAsInt();
            }
        }
        assertEquals(String.valueOf(done), text(root, R.id.activity_study_time));             // questions done
        assertEquals("20", text(root, R.id.activity_study));                                   // of them today
        assertEquals("30", text(root, R.id.activity_study_number));                            // minutes today
        assertEquals(String.valueOf(seconds / 60), text(root, R.id.activity_study_total_time)); // minutes in all
        assertEquals("30", text(root, R.id.activity_learning_chart_tv));    // minutes in seven days
        // ChartView keeps its bars in a private map named values, read here by reflection.
        // Renaming that field breaks this test.
        Field values = ChartView.class.getDeclaredField("values");
        values.setAccessible(true);
        Map<?, ?> bars = (Map<?, ?>) values.get(activity.findViewById(R.id.activity_learning_chart_view));
        assertEquals(7, bars.size());
        // The first recent date label is today's, and its bar must hold the 30 minutes as an
        // Integer.
        assertEquals(bars.toString(), 30, bars.get(DateLabelUtil.getRecentDateLabels().get(0)));   // today's bar

        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // The report page is loaded from the server with ExamID=3 in its URL.
        assertTrue(url, url.startsWith(serverUrl) && url.contains("ExamID=3"));
    }

    @Test
    public void theReportPagesShareCallOpensTheShareDialog() throws Exception {
        signIn("13800000001");
        ZYStudyReportActivity activity = start(ZYStudyReportActivity.class, new Intent());
        // the WebView calls its JavaScript bridge on a thread of its own
        Thread bridge = new Thread(() -> activity.new ShareJsInterface().callFunction());
        bridge.start();
        bridge.join();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ShareDialog && dialog.isShowing());
    }
}
