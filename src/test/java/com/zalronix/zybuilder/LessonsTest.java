package com.zalronix.zybuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zybuilder.config.AppPrefs;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Base of the lesson, live and cache tests: the seeded user signed in with the sites the login stores. */
public abstract class LessonsTest extends AppTest {
    protected static final String USER = "13800000001";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Like start, and the activity is destroyed after the test: Robolectric leaves activities alive,
     * and the play screens stay registered on the app's EventBus.
     */
    protected <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        return open(type, intent, 1500);
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent, long idleMillis) throws InterruptedException {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        // Added at the front so closeActivities tears screens down newest first, the reverse of
        // opening order.
        opened.add(0, controller);
        controller.setup();
        idle(idleMillis);
        return controller.get();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : opened) {
            // Destroying lets the play screens leave EventBus, so their subscriptions do not catch
            // events in later tests.
            controller.pause().stop().destroy();
        }
    }

    /** Signs in and stores the user table id and the play/download sites, as ZYLoginActivity does. */
    protected void signInWithSites() {
        signIn(USER);
        AppPrefs.setUserTableId(server.store().find("users", "Mobile", USER).get("UserGroupId").getAsString());
        String host = serverUrl.substring(serverUrl.indexOf("://") + 3);
        AppPrefs.setSiteType(host);
        AppPrefs.setSiteBoFangProtocol("http");
        AppPrefs.setSiteDownType(host);
        AppPrefs.setSiteDownProtocol("http");
    }

    /** Makes a connected network of the given type (ConnectivityManager.TYPE_WIFI/TYPE_MOBILE) the active one. */
    protected static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments are state, type, subtype 0, available true, and the coarse state; all must say
        // connected for the app to see a usable network.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /** The texts of the shown TextViews under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view drops its whole subtree. Texts come depth-first, parent before
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
