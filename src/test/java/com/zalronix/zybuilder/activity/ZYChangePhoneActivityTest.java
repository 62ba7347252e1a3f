/*
 * Runs the two-step phone change: ZYChangePhonePasswordActivity checks the login password and
 * starts ZYChangePhoneActivity, where a new number gets an SMS code from the test server's store
 * and is submitted. A success must update the stored Mobile pref and let the account log in with
 * the new number but not the old one, keeping its user group. A wrong password starts nothing, and
 * a wrong code leaves the server's users as they were and the screen open.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.logIn;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.send;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.type;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change the phone: the login password first, then an SMS code to the new number. */
public class ZYChangePhoneActivityTest extends AppTest {

    /**
     * The number the change moves to; the failure test checks that no user row holds it
     * afterwards.
     */
    private static final String NEW_PHONE = "13900000009";

    /** Confirms the password on ZYChangePhonePasswordActivity and opens the screen it starts. */
    private ZYChangePhoneActivity confirmPassword() throws Exception {
        ZYChangePhonePasswordActivity confirm = start(ZYChangePhonePasswordActivity.class, new Intent());
        type(confirm, R.id.activity_change_phone_password, "123456");
        send(confirm, R.id.activity_change_phone_password_bt);
        // The second screen is started from the Intent the password screen asked for, so it gets
        // the extras that screen put.
        return start(ZYChangePhoneActivity.class, next(confirm));
    }

    @Test
    public void theNewPhoneLogsInAndTheOldOneNoLonger() throws Exception {
        signIn("13800000001");
        ZYChangePhoneActivity change = confirmPassword();
        type(change, R.id.change_phone_phone, NEW_PHONE);
        send(change, R.id.change_phone_get_code);
        // The get-code button stops taking clicks while its countdown runs.
        assertFalse("the button waits out the countdown", change.findViewById(R.id.change_phone_get_code).isClickable());
        type(change, R.id.change_phone_code, server.store().smsCode(NEW_PHONE));
        send(change, R.id.change_phone_submit);
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals(NEW_PHONE, com.zalronix.zybuilder.utils.PrefsUtil.get(change, "Mobile", ""));

        // Clears the local session so each login below starts logged out and hasValidSession
        // reflects that login alone.
        UserPrefs.clearUserData();
        logIn(new Intent(), "13800000001", "123456");
        // The old number matches no user any more, so this login leaves no session.
        assertFalse(UserPrefs.hasValidSession());
        logIn(new Intent(), NEW_PHONE, "123456");
        assertTrue(UserPrefs.hasValidSession());
        // The new number reaches the same account: its user group id is unchanged.
        assertEquals("10001", UserPrefs.getUserGroupId());
    }

    @Test
    public void aWrongPasswordOrAWrongCodeKeepsThePhone() throws Exception {
        signIn("13800000001");
        ZYChangePhonePasswordActivity confirm = start(ZYChangePhonePasswordActivity.class, new Intent());
        type(confirm, R.id.activity_change_phone_password, "654321");
        send(confirm, R.id.activity_change_phone_password_bt);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password starts no next screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        ZYChangePhoneActivity change = confirmPassword();
        type(change, R.id.change_phone_phone, NEW_PHONE);
        send(change, R.id.change_phone_get_code);
        // As in the cancel test, a code that cannot equal the issued one: 111111 if that code is
        // 000000, else 000000.
        type(change, R.id.change_phone_code, "000000".equals(server.store().smsCode(NEW_PHONE)) ? "111111" : "000000");
        send(change, R.id.change_phone_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Unlike the account-cancelling screen, this one stays open after a wrong code.
        assertFalse(change.isFinishing());
        assertNotNull(server.store().find("users", "Mobile", "13800000001"));
        assertNull(server.store().find("users", "Mobile", NEW_PHONE));
    }
}
