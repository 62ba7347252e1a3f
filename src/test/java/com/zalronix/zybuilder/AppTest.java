package com.zalronix.zybuilder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.server.StandInServer;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Base of the app's tests: runs under Robolectric (the app's host here) with the server stand-in
 * started and the app pointed at it through its one setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected String serverUrl;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks by a post to the main looper; a post dropped when an
        // earlier test ended would leave every bound click ignored.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // ClickThrottle keeps the time of the last click in a static field, which outlives a test
        // (and a test that moved the clock): start each test as after a quiet second.
        java.lang.reflect.Field lastClick = com.zalronix.zybuilder.callback.ClickThrottle.class.getDeclaredField("lastTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = new StandInServer();
        serverUrl = server.start();
        System.setProperty(ApiFactory.SERVER_PROPERTY, serverUrl);
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so no later test sees the address of a stopped server.
        System.clearProperty(ApiFactory.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs the main looper for the given time, leaving room for network calls on other threads. */
    protected static void idle(long millis) throws InterruptedException {
        // Steps are 100 ms of looper time each and round up: idle(150) runs two steps (200 ms).
        // The 10 ms real sleep per step lets responses from network threads arrive, so idle(1500)
        // also waits about 150 ms of wall time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Signs the seeded user in, the way ZYLoginActivity stores a successful login. */
    protected void signIn(String mobile) {
        JsonObject user = server.store().find("users", "Mobile", mobile);
        // Fails with the mobile as the message when the store has no such user.
        assertNotNull(mobile, user);
        android.content.Context context = RuntimeEnvironment.getApplication();
        PrefsUtil.put(context, "Mobile", mobile);
        PrefsUtil.put(context, "AuthKey", server.store().openSession(user));
        PrefsUtil.put(context, "UserGroupId", user.get("UserGroupId").getAsString());
        PrefsUtil.put(context, "LoginCount", user.get("LoginCount").getAsInt());
    }

    /** Starts an activity the way Android does and lets its first requests come back. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) throws InterruptedException {
        // setup() drives create, start, resume and makes the activity visible, as a launch does.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500);
        return activity;
    }

    /**
     * Taps the view as a user does: it is shown with a size, and the tap goes to it or to the
     * nearest parent that takes clicks.
     */
    protected static void tapAsUser(View view) {
        // A hidden or unlaid-out view fails here, as a user could not tap it.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // With no clickable ancestor the click goes to the topmost view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The next activity that the given one started, asserting there is one. */
    protected static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }
}
