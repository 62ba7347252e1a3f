/*
 * Drives the account-cancelling screen against the test server: after signing in, it asks for an
 * SMS code, types either the code the server's store issued or one chosen to differ from it, and
 * submits. The right code must delete the user row, drop the server session and the local one, and
 * lead to the login screen. A wrong code shows an error and closes the screen, while the account
 * and the session stay.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.send;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cancelling the account by an SMS code to the logged-in phone. */
public class ZYCancelAccountVerifycationActivityTest extends AppTest {

    /** Signs in and remembers the phone where the login screen keeps it. */
    private void signInWithPhone() {
        signIn("13800000001");
        // commit() writes at once, so the phone is stored before the screen is started and can be
        // shown in tv_phone.
        RuntimeEnvironment.getApplication().getSharedPreferences("PHONE", Context.MODE_PRIVATE)
                .edit().putString("phoneNumber", "13800000001").commit();
    }

    @Test
    public void theRightCodeRemovesTheUserAndEndsTheSession() throws Exception {
        signInWithPhone();
        // Read before cancelling, since the local session is gone afterwards and the server is
        // then checked for this very key.
        String key = UserPrefs.getAuthKey();
        ZYCancelAccountVerifycationActivity cancel = start(ZYCancelAccountVerifycationActivity.class, new Intent());
        assertEquals("13800000001", ((TextView) cancel.findViewById(R.id.tv_phone)).getText().toString());
        send(cancel, R.id.tvGetSms);
        // The store holds a code for the phone only after the tvGetSms tap above has asked for
        // one.
        type(cancel, R.id.ed_sms, server.store().smsCode("13800000001"));
        send(cancel, R.id.tv_confire);

        assertNull(server.store().find("users", "Mobile", "13800000001"));
        assertNull(server.store().sessionUser(key));
        assertFalse(UserPrefs.hasValidSession());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(ZYLoginActivity.class.getName(), next(cancel).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeKeepsTheAccountAndClosesTheScreen() throws Exception {
        signInWithPhone();
        ZYCancelAccountVerifycationActivity cancel = start(ZYCancelAccountVerifycationActivity.class, new Intent());
        send(cancel, R.id.tvGetSms);
        // Types a code that cannot match: 111111 when the issued code happens to be 000000,
        // otherwise 000000.
        type(cancel, R.id.ed_sms, "000000".equals(server.store().smsCode("13800000001")) ? "111111" : "000000");
        send(cancel, R.id.tv_confire);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        assertNotNull(server.store().find("users", "Mobile", "13800000001"));
        assertTrue(UserPrefs.hasValidSession());
    }
}
