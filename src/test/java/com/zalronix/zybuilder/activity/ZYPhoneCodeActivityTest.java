/*
 * Drives the SMS-code screen end to end against the test server. Each test reaches the screen
 * through a link on the home or login screen, types a phone number and asks for a code, then reads
 * that code from the server's store instead of an SMS. Success is judged by the latest toast, the
 * screen started next and the rows in the store. A later login checks where the app sends the
 * user. Failure cases assert that nothing was written and that no screen was started. Typing,
 * tapping, sending and logging in use ZYLoginActivityTest's static helpers.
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register, or reset a forgotten password, with an SMS code the server sent. */
public class ZYPhoneCodeActivityTest extends AppTest {

    /** Opens the SMS screen through a link of the given screen, fills the phone and asks for a code. */
    private ZYPhoneCodeActivity open(Class<? extends Activity> from, int link, String phone) throws InterruptedException {
        // The starting screen gets an empty intent. The code screen is then started with the
        // intent the link produced, so it sees whatever extras that link put in.
        Activity screen = start(from, new Intent());
        tap(screen, link);
        ZYPhoneCodeActivity code = start(ZYPhoneCodeActivity.class, next(screen));
        type(code, R.id.etPhone, phone);
        // Count_down_time asks the server for a code. This must happen before a test reads the
        // code from the store and types it into etSms.
        send(code, R.id.Count_down_time);
        return code;
    }

    @Test
    public void registerWithTheSentCodeThenTheFirstLoginGoesToTheProfileScreen() throws Exception {
        ZYPhoneCodeActivity code = open(ZYHomeActivity.class, R.id.home_regist, "13900000003");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Registering shows no confirm-password row, unlike the forgotten-password path, which
        // fills etPwd2.
        assertEquals(View.GONE, code.findViewById(R.id.llConfirmPwd).getVisibility());
        type(code, R.id.etSms, server.store().smsCode("13900000003"));
        type(code, R.id.etPwd, "abc123");
        tap(code, R.id.rlTwo);
        tap(code, R.id.check_box);
        send(code, R.id.code_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Intent next = next(code);
        assertEquals(ZYLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", server.store().find("users", "Mobile", "13900000003").get("LikeClass").getAsString());

        // Logs in on the login screen that registration started, so that screen keeps its intent.
        ZYLoginActivity login = logIn(next, "13900000003", "abc123");
        assertTrue(UserPrefs.hasValidSession());
        // The assertion message states the rule: with LoginCount 1, which is not above 3, the
        // first login goes to FirstInfoAlterActivity.
        assertEquals("LoginCount 1 <= 3", FirstInfoAlterActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCodeAndOnlyTheNewOneLogsIn() throws Exception {
        ZYPhoneCodeActivity code = open(ZYLoginActivity.class, R.id.Forget_passwodrd, "13800000001");
        // The forgotten-password path hides code_security_relative, and this test never ticks
        // check_box.
        assertEquals(View.GONE, code.findViewById(R.id.code_security_relative).getVisibility());
        type(code, R.id.etSms, server.store().smsCode("13800000001"));
        type(code, R.id.etPwd, "654321");
        type(code, R.id.etPwd2, "654321");
        send(code, R.id.code_register);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ZYLoginActivity.class.getName(), next(code).getComponent().getClassName());

        // The old password no longer logs in: that login screen starts nothing.
        assertNull(shadowOf(logIn(new Intent(), "13800000001", "123456")).getNextStartedActivity());
        ZYLoginActivity login = logIn(new Intent(), "13800000001", "654321");
        // The seeded user has LoginCount 11, which is above 3, so the login goes straight to
        // MainActivity.
        assertEquals("LoginCount 11 > 3", MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeAnUntickedAgreementOrTwoDifferentPasswordsAreRefused() throws Exception {
        ZYPhoneCodeActivity register = open(ZYLoginActivity.class, R.id.Immediate_registration, "13900000004");
        // Picks a code that surely differs from the stored one: if the store holds 000000, the
        // test types 111111; otherwise it types 000000.
        type(register, R.id.etSms, "000000".equals(server.store().smsCode("13900000004")) ? "111111" : "000000");
        type(register, R.id.etPwd, "abc123");
        send(register, R.id.code_register);
        // The agreement is checked before the code, so with the box unticked the wrong code is not
        // reported yet.
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        tap(register, R.id.check_box);
        send(register, R.id.code_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused registration created no user row.
        assertNull(server.store().find("users", "Mobile", "13900000004"));

        ZYPhoneCodeActivity forget = open(ZYLoginActivity.class, R.id.Forget_passwodrd, "13800000001");
        type(forget, R.id.etSms, server.store().smsCode("13800000001"));
        type(forget, R.id.etPwd, "654321");
        type(forget, R.id.etPwd2, "654322");
        send(forget, R.id.code_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // The password mismatch leaves the seeded password unchanged.
        assertEquals("123456", server.store().find("users", "Mobile", "13800000001").get("PassWord").getAsString());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void registeringWhileTheServerIsDownTellsTheUserAndStaysOnTheScreen() throws Exception {
        ZYPhoneCodeActivity code = open(ZYHomeActivity.class, R.id.home_regist, "13900000005");
        type(code, R.id.etSms, server.store().smsCode("13900000005"));
        type(code, R.id.etPwd, "abc123");
        tap(code, R.id.check_box);
        // The server is stopped only after the code was read from its store, so the failure comes
        // from the register request itself.
        server.stop();
        send(code, R.id.code_register);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        assertNull(shadowOf(code).getNextStartedActivity());
        // so does asking for another code
        ShadowToast.reset();
        send(code, R.id.Count_down_time);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
