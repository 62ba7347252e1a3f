/*
 * Checks the profile screen shown after a first login against the user row in the server store. A
 * filled form is saved and leads on to the main screen, and skipping leads there too with the row
 * unchanged. A key that the server does not accept leads to the login screen with nothing saved,
 * and a picked, then cropped picture is uploaded. The form helpers come from ZYLoginActivityTest.
 * Every test first signs in the seeded user.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The first-login profile (name, education, work years, sex, avatar) is saved to the server, then the main screen. */
public class FirstInfoAlterActivityTest extends AppTest {

    @Test
    public void savedProfileReachesTheServerAndGoesOnToTheMainScreen() throws Exception {
        signIn("13800000001");
        FirstInfoAlterActivity first = start(FirstInfoAlterActivity.class, new Intent());
        // The two taps pick the education and the work years, which come back in the user row as
        // the XueLi and WorkNianXian values asserted below.
        type(first, R.id.activity_personal_name, "小王");
        tap(first, R.id.personal_zuo);
        tap(first, R.id.personal_Life_you);
        ((RadioButton) first.findViewById(R.id.personal_rabtnWomen)).setChecked(true);
        send(first, R.id.tvCommit);

        JsonObject user = server.store().find("users", "Mobile", "13800000001");
        assertEquals("小王", user.get("NickName").getAsString());
        // The form is read when it is sent, so these values show what each control was set to at
        // that moment; choosing the women button stores Sex as "1".
        assertEquals("硕士", user.get("XueLi").getAsString());
        assertEquals("3-4年", user.get("WorkNianXian").getAsString());
        assertEquals("1", user.get("Sex").getAsString());
        Intent main = next(first);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started with loginInvite set to 1.
        assertEquals(1, main.getIntExtra("loginInvite", 0));
    }

    @Test
    public void skipGoesOnUnsavedAndAnExpiredSessionIsSentBackToLogin() throws Exception {
        signIn("13800000001");
        FirstInfoAlterActivity skipped = start(FirstInfoAlterActivity.class, new Intent());
        // tvTop skips the form; the seeded nickname stays in the user row, so nothing was sent.
        tap(skipped, R.id.tvTop);
        assertEquals(MainActivity.class.getName(), next(skipped).getComponent().getClassName());
        assertEquals("考生一", server.store().find("users", "Mobile", "13800000001").get("NickName").getAsString());

        // Replacing the stored key with one that has no server session makes the next send fail.
        // The screen then opens the login screen, and the user row keeps the seeded nickname.
        PrefsUtil.put(skipped, "AuthKey", "expired");
        FirstInfoAlterActivity expired = start(FirstInfoAlterActivity.class, new Intent());
        send(expired, R.id.tvCommit);
        assertEquals(ZYLoginActivity.class.getName(), next(expired).getComponent().getClassName());
        assertEquals("考生一", server.store().find("users", "Mobile", "13800000001").get("NickName").getAsString());
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploaded() throws Exception {
        signIn("13800000001");
        // With the storage permission granted and external storage mounted, the avatar sheet can
        // go on to the pick request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FirstInfoAlterActivity first = start(FirstInfoAlterActivity.class, new Intent());
        tap(first, R.id.activity_personal_head);
        // The sheet is taken to be the first fragment; its woman button starts a pick-image
        // request for a result.
        DialogFragment sheet = (DialogFragment) first.getSupportFragmentManager().getFragments().get(0);
        sheet.getDialog().findViewById(R.id.woman).performClick();
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        File cropped = new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg");
        // Both the picked file and the crop output file exist as small 8 by 8 bitmaps before the
        // two results are delivered.
        for (File f : new File[]{picked, cropped}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Delivering the pick result with the file's Uri makes the screen start the crop request.
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(first).receiveResult(crop, Activity.RESULT_OK, new Intent());
        JsonObject user = server.store().find("users", "Mobile", "13800000001");
        // user is the store's own row object, so the poll sees the HeadImage field once the
        // background upload has written it.
        until(() -> user.has("HeadImage"));
        assertTrue(user.get("HeadImageUrl").getAsString().startsWith(serverUrl));
    }
}
