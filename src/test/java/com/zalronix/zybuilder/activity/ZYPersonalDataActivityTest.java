/*
 * Drives the personal-data screen the way the Me tab opens it, against the in-process test server.
 * The tests cover four flows: editing name, sex and education and saving them, picking a gallery
 * image that is cropped and uploaded, taking a camera photo that reaches the crop through a
 * FileProvider URI, and what happens when storage permission is denied. Each test signs in the
 * seeded user 13800000001 first. The helpers `choose`, `wheel` and `meTab` find bottom sheets,
 * picker wheels and the Me tab view, which the screen does not expose directly.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.send;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.tap;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.type;
import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Personal data (name, sex, education, work years) and the avatar, opened as the Me tab opens it. */
public class ZYPersonalDataActivityTest extends AppTest {

    /** FileProvider keeps its roots per authority in a static cache; each test has its own storage dirs. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, so it is reached by reflection and cleared before
        // each test; otherwise a root resolved against an earlier test's storage directory would
        // be used to build this test's content URIs.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The Intent the Me tab puts for the seeded user. */
    private static Intent fromMeTab() {
        // Mirrors the Me tab's extras for the seeded user: no avatar, so the head image starts
        // empty, and the select ids "2" and "4" go with "3-4年" and "本科".
        return new Intent()
                .putExtra("headImageUrl", "")
                .putExtra("nickName", "考生一")
                .putExtra("sex", "女")
                .putExtra("work", "3-4年")
                .putExtra("education", "本科")
                .putExtra("LifeSelectId", "2")
                .putExtra("EducationSelectId", "4");
    }

    /** Taps the option of the bottom sheet (NiceDialog) that the screen shows. */
    private static void choose(ZYPersonalDataActivity screen, int optionId) throws InterruptedException {
        // Takes the first fragment on the screen, so it assumes the sheet is the only fragment
        // shown; the 200 ms idle lets the click's work and any follow-up dialogs run.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        sheet.getDialog().findViewById(optionId).performClick();
        idle(200);
    }

    /**
     * Depth-first search that returns the first NumberPicker under the view, or null when there is
     * none; the loop condition also stops it from descending into views that are not ViewGroups.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The Me tab of a freshly started main screen, once it shows the server's user. */
    private static View meTab(MainActivity main) throws InterruptedException {
        // Tapping the Me button creates MyFragment; the loop keeps the last matching fragment's
        // view, and `me` stays null if none matched.
        main.findViewById(R.id.home_wode).performClick();
        View me = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalronix.zybuilder.fragment.MyFragment) {
                me = f.getView();
            }
        }
        TextView name = me.findViewById(R.id.tvUserNickName);
        // Waits until the nickname is visible and non-empty, which shows that the user request to
        // the server has returned.
        until(() -> name.getVisibility() == View.VISIBLE && name.getText().length() > 0);
        return me;
    }

    @Test
    public void editedDataIsSavedOnTheServerAndShownAgain() throws Exception {
        signIn("13800000001");
        MainActivity main = start(MainActivity.class, new Intent());
        meTab(main).findViewById(R.id.llUserInfo).performClick();
        idle(200);
        // `next(main)` is the Intent the Me tab started, so the screen opens with the extras the
        // app built rather than with `fromMeTab()`.
        ZYPersonalDataActivity screen = start(ZYPersonalDataActivity.class, next(main));
        assertEquals("女", ((TextView) screen.findViewById(R.id.activity_personal_sex)).getText().toString());
        assertEquals("本科", ((TextView) screen.findViewById(R.id.activity_personal_education)).getText().toString());
        type(screen, R.id.activity_personal_name, "小李");
        tap(screen, R.id.activity_personal_sex_ll);
        choose(screen, R.id.man);
        tap(screen, R.id.activity_personal_education_ll);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Moves the education wheel to value 4, which the server assertions below show as "硕士";
        // the seeded "本科" came with select id "4", and after saving the Me tab sends "5".
        wheel(picker.getWindow().getDecorView()).setValue(4);
        picker.findViewById(R.id.tv_finish).performClick();
        send(screen, R.id.top_title_right_save);

        JsonObject user = server.store().find("users", "Mobile", "13800000001");
        assertEquals("小李", user.get("NickName").getAsString());
        // Choosing the man option stores Sex as "0" on the server; the reopened Intent below turns
        // it back into "男".
        assertEquals("0", user.get("Sex").getAsString());
        assertEquals("硕士", user.get("XueLi").getAsString());
        // Work years were not touched, so the seeded "3-4年" must be sent back unchanged.
        assertEquals("3-4年", user.get("WorkNianXian").getAsString());
        // A successful save finishes the screen with result code 1000.
        assertEquals(1000, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the Me tab reads the user again and hands the new values on
        MainActivity again = start(MainActivity.class, new Intent());
        View me = meTab(again);
        assertEquals("小李", ((TextView) me.findViewById(R.id.tvUserNickName)).getText().toString());
        me.findViewById(R.id.llUserInfo).performClick();
        idle(200);
        Intent reopened = next(again);
        assertEquals("男", reopened.getStringExtra("sex"));
        assertEquals("硕士", reopened.getStringExtra("education"));
        assertEquals("5", reopened.getStringExtra("EducationSelectId"));
    }

    @Test
    public void aGalleryPickIsCroppedAndUploaded() throws Exception {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Needs both storage permissions granted and mounted external storage; otherwise the
        // avatar sheet is not shown, as the last test checks.
        ZYPersonalDataActivity screen = start(ZYPersonalDataActivity.class, fromMeTab());
        tap(screen, R.id.activity_personal_head_ll);
        // On the avatar sheet the woman option starts the gallery pick, and the man option starts
        // the camera in the next test.
        choose(screen, R.id.woman);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Both files are written as 8x8 PNGs before the results come back: `picked.png` stands for
        // the gallery choice and `crop_photo.jpg` for what the crop would write, which is what
        // gets uploaded.
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        File cropped = new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg");
        for (File f : new File[]{picked, cropped}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The picked file: URI is passed on to the crop as a content: URI, so it is served through
        // the FileProvider whose cache `forgetFileProviderRoots` clears.
        assertEquals("content", crop.getData().getScheme());
        // The crop result needs no data; the screen reads the cropped file from external storage.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The user is looked up before the upload has finished; the assertions on it run only
        // after the success toast shows.
        JsonObject user = server.store().find("users", "Mobile", "13800000001");
        until(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.has("HeadImage"));
        // The stored avatar URL points at the test server, so the next screen can load it from
        // there.
        assertTrue(user.get("HeadImageUrl").getAsString().startsWith(serverUrl));

        // with the avatar the Me tab hands on, the screen opens again and its education picker shows
        MainActivity main = start(MainActivity.class, new Intent());
        meTab(main).findViewById(R.id.llUserInfo).performClick();
        idle(200);
        Intent reopened = next(main);
        // The Me tab passes the new avatar URL on, and the reopened screen must still open its
        // education picker with that avatar set.
        assertEquals(user.get("HeadImageUrl").getAsString(), reopened.getStringExtra("headImageUrl"));
        ZYPersonalDataActivity again = start(ZYPersonalDataActivity.class, reopened);
        tap(again, R.id.activity_personal_education_ll);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCameraPhotoGoesToTheCropThroughTheFileProvider() throws Exception {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ZYPersonalDataActivity screen = start(ZYPersonalDataActivity.class, fromMeTab());
        tap(screen, R.id.activity_personal_head_ll);
        choose(screen, R.id.man);
        // The extra idle lets the camera start after the sheet closes, before the started Intent
        // is read.
        idle(300);
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The capture output is a content URI under the screen's FileProvider authority, not a
        // file: URI.
        assertEquals("com.zalronix.zybuilder.provider.personal", photo.getAuthority());

        // A camera that writes to EXTRA_OUTPUT returns no data Intent, so null is passed and the
        // screen must use the URI it created.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop reads the same content URI the camera wrote to.
        assertEquals(photo, crop.getData());
    }

    @Test
    public void withoutStorageTheAvatarAsksForItFirstAndBackSavesNothing() throws Exception {
        signIn("13800000001");
        // With storage denied, tapping the avatar asks for permission instead of showing the
        // sheet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ZYPersonalDataActivity screen = start(ZYPersonalDataActivity.class, fromMeTab());
        tap(screen, R.id.activity_personal_head_ll);
        idle(500);
        // No fragment means the bottom sheet was never shown.
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(com.yanzhenjie.permission.PermissionActivity.class.getName(), next(screen).getComponent().getClassName());

        type(screen, R.id.activity_personal_name, "小李");
        // Back after typing a new name still returns result 1000, but nothing is sent: the server
        // keeps the seeded name.
        tap(screen, R.id.top_title_right_back);
        assertEquals(1000, shadowOf(screen).getResultCode());
        assertEquals("考生一", server.store().find("users", "Mobile", "13800000001").get("NickName").getAsString());
    }
}
