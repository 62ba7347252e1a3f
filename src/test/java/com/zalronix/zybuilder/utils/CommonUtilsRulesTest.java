/*
 * Checks shared helpers in CommonUtils2 and TimeUtils. It covers the login gate that sends a user
 * without a session to the login screen, the two duration formats, the status worked out from a
 * start and end time, and phone masking.
 */
package com.zalronix.zybuilder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.activity.ZYAgreementActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The shared rules the screens rest on: the login gate and the time formats they show. */
public class CommonUtilsRulesTest extends AppTest {

    @Test
    public void theLoginGateOpensLoginOnlyWithoutASession() throws Exception {
        ZYAgreementActivity screen = start(ZYAgreementActivity.class, new Intent());
        assertFalse(CommonUtils2.checkLoginOrLogin(screen));
        // Without a session the gate returns false and starts ZYLoginActivity.
        assertEquals(ZYLoginActivity.class.getName(), next(screen).getComponent().getClassName());

        signIn("13800000001");
        assertTrue(CommonUtils2.checkLoginOrLogin(screen));
        // With a session it returns true and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void durationsShowAsTheScreensPrintThem() {
        // 3725 s is 1 h 2 min 5 s; negative input gives all zeros.
        assertEquals("01:02:05", TimeUtils.formatDuration(3725));
        assertEquals("00:00:00", TimeUtils.formatDuration(-5));
        // This format drops the seconds once there are hours or minutes, so 125 s gives 2 minutes;
        // only zero shows seconds.
        assertEquals("1小时2分钟", CommonUtils2.formatDuration(3725));
        assertEquals("2分钟", CommonUtils2.formatDuration(125));
        assertEquals("0秒", CommonUtils2.formatDuration(0));
    }

    @Test
    public void liveTimeStatusFollowsTheClock() {
        // Offsets of one and two hours keep each time well clear of the current second while the
        // test runs.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        String past = format.format(new Date(now - 7200_000));
        String earlier = format.format(new Date(now - 3600_000));
        String future = format.format(new Date(now + 3600_000));
        String later = format.format(new Date(now + 7200_000));
        // 2 means both times are past, 1 means started but not ended, and 0 means not started,
        // which is also the result for empty or null input.
        assertEquals(2, CommonUtils2.getTimeStatus(past, earlier));
        assertEquals(1, CommonUtils2.getTimeStatus(earlier, future));
        assertEquals(0, CommonUtils2.getTimeStatus(future, later));
        assertEquals(0, CommonUtils2.getTimeStatus("", null));
    }

    @Test
    public void aPhoneNumberIsMaskedOnlyWhenItHasElevenDigits() {
        // Eleven digits keep the first five and the last four with three stars between them. Other
        // lengths come back unchanged, and null gives an empty string.
        assertEquals("13800***0001", CommonUtils2.maskPhone("13800000001"));
        assertEquals("12345", CommonUtils2.maskPhone("12345"));
        assertEquals("", CommonUtils2.maskPhone(null));
    }
}
