/*
 * Covers the settings screen's routes and the password change against the test server. Settings
 * opens account and security and account cancellation, and account and security opens the two
 * password screens. Logging out clears the session held in UserPrefs and opens the login screen.
 * The password tests show the effect on the server by logging in again with the old and the new
 * password, and show that a wrong old password or a mismatched repeat leaves the stored password
 * as it was.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.logIn;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.send;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.tap;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings (from the Me tab) -> account and security -> change password; log out. */
public class ZYSettingActivityTest extends AppTest {

    @Test
    public void settingsOpenAccountAndSecurityAndCancellation() throws Exception {
        signIn("13800000001");
        ZYSettingActivity settings = start(ZYSettingActivity.class, new Intent());
        tap(settings, R.id.setting_account);
        // `next` consumes the started Intent, so each tap is checked before the next one starts
        // another activity.
        Intent account = next(settings);
        assertEquals(ZYAccountNumberActivity.class.getName(), account.getComponent().getClassName());
        tap(settings, R.id.setting_cancel_account);
        assertEquals(ZYCancelAccountVerifycationActivity.class.getName(), next(settings).getComponent().getClassName());

        // The screen is opened with the Intent settings built, so it gets whatever extras settings
        // put on it.
        ZYAccountNumberActivity security = start(ZYAccountNumberActivity.class, account);
        // The phone number is masked: the first five digits and the last four are kept, and "***"
        // replaces the three in between.
        assertEquals("13800***0001", ((TextView) security.findViewById(R.id.activity_account_number_phone)).getText().toString());
        tap(security, R.id.activity_account_number_password);
        assertEquals(ZYChangePasswordActivity.class.getName(), next(security).getComponent().getClassName());
        tap(security, R.id.activity_account_number_cell);
        assertEquals(ZYChangePhonePasswordActivity.class.getName(), next(security).getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        signIn("13800000001");
        ZYSettingActivity settings = start(ZYSettingActivity.class, new Intent());
        tap(settings, R.id.setting_logout);
        // The session check must fail as soon as the tap returns, before the login screen is
        // shown.
        assertFalse(UserPrefs.hasValidSession());
        assertEquals(ZYLoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theOldPasswordIsRefusedAfterAChangeAndTheNewOneLogsIn() throws Exception {
        signIn("13800000001");
        ZYChangePasswordActivity change = start(ZYChangePasswordActivity.class, new Intent());
        type(change, R.id.change_pwd_old, "123456");
        type(change, R.id.change_pwd_new, "abc789");
        type(change, R.id.change_pwd_confirm, "abc789");
        send(change, R.id.change_pwd_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        // Clearing the stored user lets each `logIn` below start without a session, so
        // `hasValidSession` reflects only that login.
        UserPrefs.clearUserData();
        logIn(new Intent(), "13800000001", "123456");
        // The old password "123456" no longer logs in after the change.
        assertFalse(UserPrefs.hasValidSession());
        logIn(new Intent(), "13800000001", "abc789");
        assertTrue(UserPrefs.hasValidSession());
    }

    @Test
    public void aWrongOldPasswordOrAMismatchedRepeatChangesNothing() throws Exception {
        signIn("13800000001");
        ZYChangePasswordActivity change = start(ZYChangePasswordActivity.class, new Intent());
        // The old password is wrong, while new and repeat match, so only the server's check can
        // refuse this.
        type(change, R.id.change_pwd_old, "000000");
        type(change, R.id.change_pwd_new, "abc789");
        type(change, R.id.change_pwd_confirm, "abc789");
        send(change, R.id.change_pwd_submit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // A refused change keeps the screen open.
        assertFalse(change.isFinishing());

        // Only the old password and the repeat are retyped; the new field still holds "abc789", so
        // the repeat "abc780" does not match it.
        type(change, R.id.change_pwd_old, "123456");
        type(change, R.id.change_pwd_confirm, "abc780");
        send(change, R.id.change_pwd_submit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither attempt changed the stored password.
        assertEquals("123456", server.store().find("users", "Mobile", "13800000001").get("PassWord").getAsString());
        // No activity is started after either refusal.
        assertNull(shadowOf(change).getNextStartedActivity());
    }
}
