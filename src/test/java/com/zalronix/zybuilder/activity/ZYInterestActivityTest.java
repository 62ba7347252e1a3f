/*
 * Checks that choosing an interest after signing in writes LikeClass 4 to that user's row on the
 * test server, stores directory level 4 in UserPrefs and starts MainActivity.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYLoginActivityTest.send;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.UserPrefs;

import org.junit.Test;

/** The exam interest picked after registering is saved on the server and in the app. */
public class ZYInterestActivityTest extends AppTest {

    @Test
    public void pickedInterestIsSavedThenTheMainScreenOpens() throws Exception {
        signIn("13800000001");
        ZYInterestActivity interest = start(ZYInterestActivity.class, new Intent());
        // The interest_two option corresponds to the value 4 in both the server row and the prefs.
        send(interest, R.id.interest_two);
        assertEquals("4", server.store().find("users", "Mobile", "13800000001").get("LikeClass").getAsString());
        assertEquals(4, UserPrefs.getDirectoryLevel());
        assertEquals(MainActivity.class.getName(), next(interest).getComponent().getClassName());
    }
}
