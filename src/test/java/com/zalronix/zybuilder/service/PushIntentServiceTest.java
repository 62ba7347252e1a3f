/*
 * Feeds push payloads straight to PushIntentService.onMessage and inspects the notification it
 * posts under id 100 through Robolectric's notification manager shadow. A message whose extra has
 * MT 1000 links to the login screen. A message of another type posts a notification with no target
 * component.
 */
package com.zalronix.zybuilder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.activity.ZYLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Push: a message posts a notification; the login message type opens the login screen. */
public class PushIntentServiceTest extends AppTest {

    private static Intent message(String title, String extra) {
        Intent intent = new Intent();
        // The payload is the JSON string under the body extra: an id, a title, a text and a
        // ticker, plus an extra object only when one is given.
        intent.putExtra("body", "{\"msg_id\":\"m1\",\"body\":{\"title\":\"" + title + "\",\"text\":\"请重新登录\",\"ticker\":\"t\"}"
                + (extra == null ? "" : ",\"extra\":" + extra) + "}");
        return intent;
    }

    private static Intent contentIntentOfTheShownNotification(PushIntentService service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100);
        // The saved intent is the one wrapped by the notification's PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aLoginMessageOpensTheLoginScreenAndOthersOpenNothing() {
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        service.onMessage(service, message("账号提醒", "{\"MT\":\"1000\"}"));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("账号提醒", shadowOf(manager).getNotification(100).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(ZYLoginActivity.class.getName(), contentIntentOfTheShownNotification(service).getComponent().getClassName());

        service.onMessage(service, message("课程通知", "{\"MT\":\"2\"}"));
        assertNull(contentIntentOfTheShownNotification(service).getComponent());
        // Both messages use id 100, so the second replaces the first and only one notification
        // remains.
        assertEquals(1, shadowOf(manager).size());
    }
}
