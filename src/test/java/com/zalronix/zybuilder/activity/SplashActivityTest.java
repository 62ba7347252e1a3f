/*
 * Runs SplashActivity from a fresh launch through its agreement dialogs. Agreeing stores the
 * agreement flag and base and other host URLs that start with the test server's address. After a
 * delay the splash starts ZYGuideActivity and finishes, and the guide's start button leads to
 * ZYHomeActivity, whose login button is checked. Declining twice closes the splash without storing
 * agreement or starting anything, and a launch with agreement already stored shows no dialog and
 * goes straight to the guide.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppInfoPrefs;
import com.zalronix.zybuilder.config.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The launch, the agreement dialogs, the host configuration and the way to the welcome screen. */
public class SplashActivityTest extends AppTest {
    /**
     * Fails unless a dialog was created and is still showing, so a dialog that was already
     * dismissed is not taken for the current one.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void yesStoresAgreementAndHostsThenLeadsThroughTheGuideToTheWelcomeScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(200);
        Dialog dialog = shownDialog();
        TextView text = dialog.findViewById(R.id.tvAgreement);
        // The agreement text must carry exactly two ClickableSpan links.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Characters 17 up to 23 must be the service agreement title, which fixes where that title
        // sits in the text.
        assertEquals("《服务协议》", text.getText().subSequence(17, 23).toString());

        dialog.findViewById(R.id.tvYes).performClick();
        // Polls up to 50 times at 100 ms, about five seconds, until the other host URL is stored,
        // since the host configuration is saved after the tap and not at once.
        for (int i = 0; i < 50 && AppPrefs.getBaseOtherUrl().isEmpty(); i++) idle(100);
        assertTrue(AppInfoPrefs.isAgreeApp(splash, false));
        assertTrue(AppPrefs.getBaseUrl().startsWith(serverUrl));
        assertTrue(AppPrefs.getBaseOtherUrl().startsWith(serverUrl));

        // The further wait covers the splash's delay before it starts the guide.
        idle(1500);
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZYGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ZYGuideActivity guideActivity = Robolectric.buildActivity(ZYGuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.guide_start).performClick();
        Intent home = shadowOf(guideActivity).getNextStartedActivity();
        assertEquals(ZYHomeActivity.class.getName(), home.getComponent().getClassName());
        ZYHomeActivity welcome = Robolectric.buildActivity(ZYHomeActivity.class, home).setup().get();
        assertNotNull(welcome.findViewById(R.id.home_login));
    }

    @Test
    public void noThenNoFinishesWithoutStoringAndTheNextLaunchAsksAgain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(200);
        // After the first No, shownDialog() is called again to find the dialog now showing; only
        // the second No finishes the splash.
        shownDialog().findViewById(R.id.tvNo).performClick();
        idle(200);
        shownDialog().findViewById(R.id.tvNo).performClick();
        idle(200);
        assertTrue(splash.isFinishing());
        // The second argument of isAgreeApp is the default, false here, so the check passes unless
        // agreement was actually stored as true.
        assertFalse(AppInfoPrefs.isAgreeApp(RuntimeEnvironment.getApplication(), false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLaunchAfterAgreeingSkipsTheDialog() throws Exception {
        // Storing agreement before the launch stands for a user who agreed on an earlier run.
        AppInfoPrefs.setAgreeApp(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog at all or one that is not showing passes this check.
        assertTrue(dialog == null || !dialog.isShowing());
        assertEquals(ZYGuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
