/*
 * Covers the course-package details screen against the test server. A package is opened either
 * from the course tab of MainActivity or from an Intent built like that tab's, and each test waits
 * until the title leaves its layout text before reading the price, hours and purchase button. A
 * free package is enrolled through the QQ-group dialog and a share that needs the storage
 * permission, which the test grants and reports back by hand; a paid one starts
 * ZYOrderDetailsActivity with an unpaid order row in the store. An order paid meanwhile and an
 * unknown package id are covered last.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalronix.zybuilder.fragment.CourseFragmentTest.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.CourseFragmentTest;
import com.zalronix.zybuilder.server.OrderHandlers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A course package's details, enrolling in a free package (once the permission is granted), and the order step of a paid one. */
public class ZYCourseDetailsActivityTest extends AppTest {

    /** The Intent the course tab's package list puts. */
    private static Intent details(int packageId, String price) {
        // Price is a string passed on unchanged, as the order step's Price extra shows; "0" makes
        // the package free.
        return new Intent(RuntimeEnvironment.getApplication(), ZYCourseDetailsActivity.class)
                .putExtra("packageId", packageId).putExtra("Price", price).putExtra("key_directory_id", "3");
    }

    /** The details screen once the package's details have come. */
    private static ZYCourseDetailsActivity open(Intent intent) throws InterruptedException {
        ZYCourseDetailsActivity details = start(ZYCourseDetailsActivity.class, intent);
        // The title view shows the text tvTitle until the details arrive, so this waits for it to
        // change.
        until(() -> !"tvTitle".equals(text(details, R.id.tvTitle)));
        return details;
    }

    private static String text(ZYCourseDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** The user's orders of the package in the server's store. */
    private int orders(String packageId) {
        // Counts rows of user group 10001, the group of the signed-in account, for the given
        // package; ids are compared as strings.
        int n = 0;
        for (JsonElement e : server.store().table("orders")) {
            JsonObject o = e.getAsJsonObject();
            n += "10001".equals(o.get("UserGroupId").getAsString()) && packageId.equals(o.get("PackageId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aPackageFromTheCourseTabOpensItsDetailsWithTheIntroduction() throws Exception {
        signIn("13800000001");
        // setup() takes MainActivity through its lifecycle so its course tab can be opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = CourseFragmentTest.openCourseTab(main);
        // The package list sits on the second page of the course tab.
        pages.setCurrentItem(1);
        CourseFragmentTest.list(pages, 1, R.id.rvCourse).getChildAt(0).performClick();
        Intent intent = next(main);
        // The first package of that list is 302, the paid package used in the later tests.
        assertEquals(302, intent.getIntExtra("packageId", 0));

        ZYCourseDetailsActivity details = open(intent);
        assertEquals("二级建造师施工管理冲刺班", text(details, R.id.tvTitle));
        // The price is shown with a currency sign and two decimals.
        assertEquals("¥680.00", text(details, R.id.Price));
        assertEquals("共36课时", text(details, R.id.tvTime));
        assertEquals("立即购买", text(details, R.id.purchase));
        ViewPager intro = details.findViewById(R.id.year_topic_viewpager);
        // The introduction has a single page.
        assertEquals(1, intro.getAdapter().getCount());
        ViewGroup images = intro.findViewById(R.id.introduction_layout);
        assertEquals(View.GONE, images.findViewById(R.id.introduction_empty).getVisibility());
        assertEquals("one introduction image", 2, images.getChildCount());
    }

    @Test
    public void enrollingInAFreePackageMakesItOwned() throws Exception {
        signIn("13800000001");
        ZYCourseDetailsActivity details = open(details(304, "0"));
        // A price of 0 shows the enrol label instead of the buy label.
        assertEquals("立即报名", text(details, R.id.purchase));

        // the QQ-group dialog: closed, nothing happens; sharing the app from it enrols
        tapAsUser(details.findViewById(R.id.purchase));
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog creates no order, which the count below checks.
        dialog.findViewById(R.id.ivClose).performClick();
        idle(300);
        assertFalse(dialog.isShowing());
        assertEquals(0, orders("304"));
        details.findViewById(R.id.purchase).performClick();
        idle(300);
        // tvJump leads from the dialog to the share platforms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvJump).performClick();
        idle(300);
        ViewGroup platforms = ShadowDialog.getLatestDialog().findViewById(R.id.share_platforms);
        // The third platform is the one that asks for the storage permission.
        platforms.getChildAt(2).performClick();
        // Android asks for the storage permission; the user grants it and the share goes on
        assertEquals(8, shadowOf(details).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted in the shadow and the result handed to the screen directly,
        // since no system dialog answers it here.
        details.onRequestPermissionsResult(8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The button switching to the study label marks the finished enrolment.
        until(() -> "去学习".equals(text(details, R.id.purchase)));
        assertEquals(1, orders("304"));

        // owned now: the details say so next time, and lead to my courses
        ZYCourseDetailsActivity again = open(details(304, "0"));
        assertEquals("去学习", text(again, R.id.purchase));
        again.findViewById(R.id.purchase).performClick();
        assertEquals(ZYMyCurriculumActivity.class.getName(), next(again).getComponent().getClassName());
        // Going on to my courses finishes the details screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPaidPackageLeadsToTheOrderStepWithItsPrice() throws Exception {
        signIn("13800000001");
        ZYCourseDetailsActivity details = open(details(302, "680.00"));
        details.findViewById(R.id.purchase).performClick();
        // The order is created at the server before the next screen starts, so the test waits for
        // the started Intent.
        until(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent order = next(details);
        assertEquals(ZYOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("orderYes", order.getStringExtra("orderType"));
        assertEquals("680.00", order.getStringExtra("Price"));
        assertEquals(302, order.getIntExtra("packageId", 0));
        assertEquals("二级建造师施工管理冲刺班", order.getStringExtra("packageTypeName"));
        // The row is found by the OrderId2 extra, and its TradeNo must equal the OrderId extra;
        // State 1 stands for unpaid.
        JsonObject row = server.store().find("orders", "OrderId", order.getStringExtra("OrderId2"));
        assertEquals(order.getStringExtra("OrderId"), row.get("TradeNo").getAsString());
        assertEquals("unpaid", "1", row.get("State").getAsString());
    }

    @Test
    public void aPackageBoughtMeanwhileSkipsTheOrderStepAndAnUnknownOneShowsTheServersMessage() throws Exception {
        signIn("13800000001");
        ZYCourseDetailsActivity details = open(details(302, "680.00"));
        // Marks order 5002 in the store paid while the screen still shows the buy button.
        OrderHandlers.markPaid(server.store(), "5002");
        details.findViewById(R.id.purchase).performClick();
        until(() -> "去学习".equals(text(details, R.id.purchase)));
        assertEquals("商品已购买", ShadowToast.getTextOfLatestToast());
        assertEquals("去学习", text(details, R.id.purchase));
        // With the package already bought, no order screen is started.
        assertNull(shadowOf(details).getNextStartedActivity());

        // Package 999 is not in the store, so the server answers with its own message, which the
        // screen shows as a toast.
        start(ZYCourseDetailsActivity.class, details(999, "0"));
        until(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }
}
