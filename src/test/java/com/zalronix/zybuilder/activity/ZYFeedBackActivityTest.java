/*
 * Submits feedback as the signed-in user and checks the server's feedback table. One test expects
 * the text to be stored trimmed for user group 10001, followed by a thank-you toast and the screen
 * closing. The other expects text made only of spaces to be rejected with a prompt, with nothing
 * stored and the screen left open.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback reaches the server. */
public class ZYFeedBackActivityTest extends AppTest {

    @Test
    public void submittedFeedbackIsStoredForTheUserAndTheScreenCloses() throws Exception {
        signIn("13800000001");
        ZYFeedBackActivity activity = start(ZYFeedBackActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("  题目解析希望更详细  ");
        activity.findViewById(R.id.feedback_submit).performClick();
        // Polls up to 50 times at 100 ms, about five seconds in all, and stops once the activity
        // is finishing, so the checks run after the request and its response handling.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) idle(100);
        assertEquals(1, server.store().table("feedback").size());
        JsonObject row = server.store().table("feedback").get(0).getAsJsonObject();
        // The spaces typed around the text are gone in the stored row.
        assertEquals("题目解析希望更详细", row.get("ContentYiJian").getAsString());
        assertEquals("10001", row.get("UserGroupId").getAsString());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        signIn("13800000001");
        ZYFeedBackActivity activity = start(ZYFeedBackActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("   ");
        activity.findViewById(R.id.feedback_submit).performClick();
        idle(500);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().table("feedback").size());
        assertFalse(activity.isFinishing());
    }
}
