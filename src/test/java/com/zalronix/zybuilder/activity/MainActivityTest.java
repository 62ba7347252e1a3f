/*
 * Starts the main screen against the server store and checks its tab pager and its start-up work:
 * a newer version offered and downloaded, a pending refund notice, the coupon gift, the rating
 * popup and the two-press exit. launch sets up the activity, gives its window focus and idles so
 * the first requests come back. shownDialog picks out a showing dialog by a view that only that
 * dialog holds. awaitDialog polls for that dialog because server answers come back on other
 * threads.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.server.OrderHandlers;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ViewPagerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its tabs and its start-up work (update, coupon gift, refund notice, rating, exit). */
public class MainActivityTest extends AppTest {

    private static MainActivity launch() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Window focus is sent after setup, the way a shown window gets it, and before the idle
        // that lets start-up requests return.
        controller.windowFocusChanged(true);
        idle(1500);
        return controller.get();
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog shownDialog(int viewId) {
        // Robolectric's list also holds dialogs that were later dismissed, so only those still
        // showing count, and the view id tells the dialog kinds apart.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits up to five seconds for the server's answer to show the dialog that holds the view. */
    private static Dialog awaitDialog(int viewId) throws InterruptedException {
        // Each round runs the looper for 100 ms and sleeps 10 ms, so 50 rounds give about five
        // seconds. The method returns null when no such dialog has appeared by then.
        for (int i = 0; i < 50 && shownDialog(viewId) == null; i++) idle(100);
        return shownDialog(viewId);
    }

    @Test
    public void browseOpensTheQuestionBankTabAndTheCourseTabAsksForALoginWhenLoggedOut() throws Exception {
        // The welcome screen's browse button starts the main screen without a sign-in.
        ZYHomeActivity welcome = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        welcome.findViewById(R.id.home_look).performClick();
        Intent intent = next(welcome);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, intent);
        ViewPagerUtils pager = main.findViewById(R.id.home_frame_layout);
        // The pager has four tabs and opens on the first.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Logged out, the course tab leaves the pager on page 0 and starts the login screen
        // instead. The found tab and the mine tab switch to pages 2 and 3.
        main.findViewById(R.id.home_kecheng).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(ZYLoginActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.homeFound).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.home_wode).performClick();
        idle(500);
        assertEquals(3, pager.getCurrentItem());
        // With no version row added, no update dialog shows; with no sign-in, no coupon dialog
        // shows.
        assertNull("no newer version", shownDialog(R.id.alertTitle));
        assertNull("no coupon gift", shownDialog(R.id.ivYouHuiQ));
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndDownloaded() throws Exception {
        // The row the update check reads. Its title must name version 2.6.0, and IsForceUpdate "0"
        // marks it as not forced.
        JsonObject version = new JsonObject();
        version.addProperty("AppId", "9");
        version.addProperty("VersionCode", 52);
        version.addProperty("Version", "2.6.0");
        version.addProperty("Url", serverUrl + "/app.apk");
        version.addProperty("Description", "修复已知问题");
        version.addProperty("IsForceUpdate", "0");
        server.store().table("app_versions").add(version);
        launch();
        Dialog dialog = awaitDialog(R.id.alertTitle);
        assertNotNull(dialog);
        assertTrue(((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString().contains("2.6.0"));
        // Agreeing hands one request to DownloadManager and shows a toast saying the download runs
        // in the background.
        dialog.findViewById(R.id.button_right).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("正在后台下载新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPendingRefundOpensItsNoticeAndTheNoticeOpensTheRefundScreen() throws Exception {
        signIn("13800000001");
        // Starting a refund on the seeded order 5001 gives the launch a pending refund to report.
        // Its notice opens the refund screen with the order id and the sub-order id "50011".
        OrderHandlers.startRefund(server.store(), "5001");
        MainActivity main = launch();
        Dialog dialog = awaitDialog(R.id.my_dialog_right);
        assertNotNull(dialog);
        dialog.findViewById(R.id.my_dialog_right).performClick();
        Intent refund = next(main);
        assertEquals(OrderRefundMsgActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("5001", refund.getStringExtra("orderId"));
        assertEquals("50011", refund.getStringExtra("orderIdSon"));
    }

    @Test
    public void theCouponGiftDialogGivesTheUserTheGiftCoupon() throws Exception {
        // The user row is marked as not having taken the gift before the sign-in copies it. The
        // yhq flag is then set, so the dialog is already showing after launch and no wait is
        // needed.
        server.store().find("users", "Mobile", "13800000001").addProperty("IsGetYouHuiQuan", "0");
        signIn("13800000001");
        // what ZYLoginActivity stores when the login says the gift is not taken yet
        PrefsUtil.put(RuntimeEnvironment.getApplication(), "yhq", true);
        int before = server.store().table("coupons").size();
        MainActivity main = launch();
        Dialog dialog = shownDialog(R.id.ivYouHuiQ);
        assertNotNull(dialog);
        dialog.findViewById(R.id.ivYouHuiQ).performClick();
        // Polls up to 50 rounds for the coupon row that the tap adds; the further idle lets the
        // toast show and the yhq flag be cleared.
        for (int i = 0; i < 50 && server.store().table("coupons").size() == before; i++) idle(100);
        idle(200);
        assertEquals(before + 1, server.store().table("coupons").size());
        // The new coupon is the row at the old size, which is the first added. It belongs to the
        // seeded user's group 10001 and has a Jian of 50.
        JsonObject gift = server.store().table("coupons").get(before).getAsJsonObject();
        assertEquals("10001", gift.get("UserGroupId").getAsString());
        assertEquals("50", gift.get("Jian").getAsString());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) PrefsUtil.get(main, "yhq", false));
    }

    @Test
    public void theRatingPopupShowsOnTheLaunchThatFindsTwentyLaunchesAndFeedbackIsOneChoice() throws Exception {
        // The first launch raises the count from 19 to 20 and shows no popup; the second launch
        // finds 20 and shows it.
        UserPrefs.setLaunchCount(19);
        launch();
        assertEquals(20, UserPrefs.getLaunchCount());
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(first == null || !first.isShowing());

        MainActivity main = launch();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The complaint choice opens the feedback screen and marks the app as commented, so this
        // choice also counts as the rating answer.
        popup.getContentView().findViewById(R.id.str_tucao).performClick();
        assertEquals(ZYFeedBackActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(UserPrefs.isCommented());
    }

    @Test
    public void signedInBackNeedsTwoPressesWithinTwoSeconds() throws Exception {
        signIn("13800000001");
        MainActivity main = launch();
        // The first press only shows the exit toast. After 2.1 seconds it has expired, so the next
        // press counts as a first press again, and only the third press, within two seconds of it,
        // finishes the screen.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        idle(2100);
        pressBack(main);
        assertFalse("the window closed after two seconds", main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainActivity main) {
        // A back press is sent as a key-down then a key-up event, the pair a hardware key sends.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
