/*
 * Saves two usage records through TrackStore, starts MainActivity, and polls until the server's
 * track_records table holds two rows. It then checks the uploaded fields and confirms that the
 * sent records are no longer in the store.
 */
package com.zalronix.zybuilder.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.activity.MainActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The usage records TrackStore keeps reach the server when the main screen starts, and are cleared. */
public class TrackUploadTest extends AppTest {

    @Test
    public void storedRecordsAreUploadedAtStartAndCleared() throws Exception {
        signIn("13800000001");
        // Clearing first leaves only the two records below to be uploaded.
        TrackStore.clearEvents();
        TrackStore.saveEvent(new TrackEvent(2, "I1001_tiku_mock", "I1001_tiku_mock", "2026-12-12 08:00:00"));
        TrackStore.saveEvent(new TrackEvent(1, 35, "I1001_tiku_page", "I1001_tiku_page", "2026-12-12 08:01:00"));
        start(MainActivity.class, new Intent());
        // Polls at most 50 times at 100 ms each, stopping as soon as two rows have arrived.
        for (int i = 0; i < 50 && server.store().table("track_records").size() < 2; i++) idle(100);

        Map<String, JsonObject> uploaded = new HashMap<>();
        for (JsonElement e : server.store().table("track_records")) {
            // Rows are keyed by ButtonId, which differs between the two records.
            uploaded.put(e.getAsJsonObject().get("ButtonId").getAsString(), e.getAsJsonObject());
        }
        JsonObject mock = uploaded.get("I1001_tiku_mock");
        assertEquals("2026-12-12 08:00:00", mock.get("AppCreateTime").getAsString());
        // The first constructor argument arrives as the funnel value, 2 here and 1 for the page
        // record; the page record's 35 arrives as TimeSec.
        assertEquals("2", funnelValue(mock));
        assertEquals("10001", mock.get("UserGroupId").getAsString());
        JsonObject page = uploaded.get("I1001_tiku_page");
        assertEquals(35, page.get("TimeSec").getAsInt());
        assertEquals("1", funnelValue(page));
        // Records saved after the upload (the tabs' own) wait for the next start; the sent ones are gone.
        List<TrackEvent> left = TrackStore.loadEvents();
        for (int i = 0; left != null && i < left.size(); i++) {
            // The prefix matches both time strings saved above, so neither sent record is still
            // stored.
            assertTrue(!left.get(i).getEventValue().startsWith("2026-12-12 08:0"));
        }
    }

    /**
     * Reads FunnelValue from the first entry of FunnelValueList.
     */
    private static String funnelValue(JsonObject record) {
        return record.getAsJsonArray("FunnelValueList").get(0).getAsJsonObject().get("FunnelValue").getAsString();
    }
}
