/*
 * Robolectric tests for the login, welcome and registration screens against the test server,
 * checking what ends up in UserPrefs, AppPrefs and the server's session store. The package-visible
 * static helpers cover the common steps: tap() for local clicks, send() for clicks that make a
 * request, until() for bounded polling and logIn() for the whole form. send() and until() do not
 * fail on timeout; each test asserts the expected toast, session or next screen afterwards.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.service.CourseContract;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Log in with phone and password, or through QQ (the share SDK's sign-in) and the app's DiSanFang path. */
public class ZYLoginActivityTest extends AppTest {

    /** Taps a view that works locally and lets the click debounce pass. */
    static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle(200);
    }

    /** Taps a view that sends a request and waits (up to 10 s) until a toast or a next screen shows the answer. */
    static void send(Activity activity, int id) throws InterruptedException {
        // The toast count is taken before the click, so any new toast, whether error or success,
        // ends the wait, as does a queued next activity.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        until(() -> ShadowToast.shownToastCount() > toasts || shadowOf(activity).peekNextStartedActivity() != null);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Loops until the condition holds or 10 s of wall-clock time pass, running idle(100) each
        // round so posted callbacks and network answers are delivered; it returns either way.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        // One more idle(200) runs after the loop, whether the condition held or time ran out,
        // before the caller asserts.
        idle(200);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static ZYLoginActivity logIn(Intent intent, String mobile, String password) throws InterruptedException {
        ZYLoginActivity login = start(ZYLoginActivity.class, intent);
        type(login, R.id.phone_editext, mobile);
        type(login, R.id.password_editext, password);
        // The agreement box must be ticked, or the login is refused before any request is made.
        tap(login, R.id.check_box);
        send(login, R.id.login);
        return login;
    }

    @Test
    public void seededUserLogsInFromTheWelcomeScreenStoresTheSessionAndGoesToTheMainScreen() throws Exception {
        ZYHomeActivity home = start(ZYHomeActivity.class, new Intent());
        tap(home, R.id.home_login);
        ZYLoginActivity login = logIn(next(home), "13800000001", "123456");

        assertTrue(UserPrefs.hasValidSession());
        assertEquals("10001", UserPrefs.getUserGroupId());
        // The session key stored on the device must map, on the server, to the seeded user row for
        // that phone.
        assertEquals(server.store().find("users", "Mobile", "13800000001"), server.store().sessionUser(UserPrefs.getAuthKey()));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue("the login broadcast closes the welcome screen", home.isFinishing());
        // the site configuration read on opening the login screen
        until(() -> !AppPrefs.getSiteType().isEmpty());
        assertEquals("http", AppPrefs.getSiteBoFangProtocol());
        assertEquals(serverUrl, "http://" + AppPrefs.getSiteType());
        // A fresh login screen pre-fills the phone used in the last login.
        ZYLoginActivity again = start(ZYLoginActivity.class, new Intent());
        assertEquals("the phone is remembered", "13800000001",
                ((EditText) again.findViewById(R.id.phone_editext)).getText().toString());
    }

    @Test
    public void openingTheLoginScreenResetsTheUsersUnfinishedDownloads() throws Exception {
        signIn("13800000001");
        // The user table id ties the row inserted below to this user.
        AppPrefs.setUserTableId("10001");
        File part = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v7.mp4");
        assertTrue(part.createNewFile());
        ContentValues row = new ContentValues();
        row.put("server_id", 7);
        row.put("user", "10001");
        // The row is inserted with download_status 3 and a real file; after the login screen
        // opens, the file must be gone and the row reset to 0 with an empty local_path.
        row.put("download_status", 3);
        row.put("local_path", part.getPath());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(CourseContract.CONTENT_URI, row);

        start(ZYLoginActivity.class, new Intent());
        assertFalse(part.exists());
        try (Cursor c = resolver.query(CourseContract.CONTENT_URI, null, "server_id=7", null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(c.getColumnIndex("download_status")));
            assertEquals("", c.getString(c.getColumnIndex("local_path")));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNoSession() throws Exception {
        // The toast must carry the server's own message, and nothing is stored or opened.
        ZYLoginActivity login = logIn(new Intent(), "13800000001", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.hasValidSession());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneOrUntickedAgreementIsRefusedBeforeAnyRequest() throws Exception {
        ZYLoginActivity login = start(ZYLoginActivity.class, new Intent());
        type(login, R.id.password_editext, "123456");
        // With both the agreement and the phone missing, the agreement message comes first, so
        // that check runs before the phone check; ticking the box then yields the phone message.
        send(login, R.id.login);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.check_box);
        send(login, R.id.login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.hasValidSession());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSignedInStartOfTheWelcomeScreenGoesStraightToTheMainScreen() throws Exception {
        signIn("13800000001");
        // With a session already stored, the welcome screen forwards to MainActivity and finishes
        // itself.
        ZYHomeActivity home = start(ZYHomeActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void qqLoginOfAnUnboundIdRegistersAPhoneThenTheNextQqLoginSignsIn() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A package with this name is registered on the shadow package manager before the login
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        ZYLoginActivity login = start(ZYLoginActivity.class, new Intent());
        send(login, R.id.qq_login);
        // An OpenId the server has no user for leads to registration with OpenType "1" and no
        // stored session.
        Intent bind = next(login);
        assertEquals(ZYRegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("OpenType"));
        assertFalse(UserPrefs.hasValidSession());

        ZYRegisterActivity register = start(ZYRegisterActivity.class, bind);
        type(register, R.id.register_phone, "13900000002");
        send(register, R.id.register_get_code);
        // The SMS code is read back from the test server's store.
        type(register, R.id.register_code, server.store().smsCode("13900000002"));
        type(register, R.id.register_pwd, "abcdef");
        send(register, R.id.register_submit);
        assertEquals(ZYLoginActivity.class.getName(), next(register).getComponent().getClassName());
        JsonObject user = server.store().find("users", "Mobile", "13900000002");
        // Registration binds the OpenId carried in the intent to the new phone's user row.
        assertEquals(bind.getStringExtra("OpenId"), user.get("OpenId").getAsString());

        ZYLoginActivity again = start(ZYLoginActivity.class, new Intent());
        // The second QQ login finds the bound user and signs in directly.
        send(again, R.id.qq_login);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals("13900000002", UserPrefs.getPhone());
        assertEquals(user, server.store().sessionUser(UserPrefs.getAuthKey()));
        assertEquals("the password is not kept on the device", "", PrefsUtil.get(again, "PassWord", ""));
    }
}
