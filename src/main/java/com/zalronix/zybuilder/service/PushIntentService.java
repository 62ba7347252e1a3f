/*
 * Turns each Umeng push message into a system notification. onMessage parses the JSON "body" extra
 * into a UMessage, picks the target screen from the "MT" extra, then showNotification builds and
 * posts the notification, and the message is reported as clicked. Type "1000" opens
 * ZYLoginActivity; any other type leaves the intent without a target class. Any parse or build
 * failure is logged and the message dropped.
 */
package com.zalronix.zybuilder.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYLoginActivity;

import java.util.Map;

import org.json.JSONObject;

import com.market.channel.reader.ChannelReader;

/**
 * 描述：友盟消息推送service
 */
public class PushIntentService extends UmengMessageService {
    private static final String TAG = PushIntentService.class.getName();
    /**
     * Kept between messages: when a message has no extra map, the type from the previous message
     * is used again.
     */
    private String messageType = "";

    public void showNotification(Context context, UMessage msg, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The market channel name is used as the notification channel id, with "Yyb" when no
        // channel is recorded.
        String id = ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(id)) {
            id = "Yyb";
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        // setDefaults(-1) is DEFAULT_ALL, so sound, vibration and lights all follow the system
        // defaults.
        builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(Color.parseColor("#41b5ea")).setDefaults(-1).setAutoCancel(true);

        // With request code 0 and FLAG_UPDATE_CURRENT, every push reuses one pending intent and
        // overwrites its extras; recent Android versions require the mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Fixed id 100 means each push replaces the notification already shown instead of adding
        // another.
        manager.notify(100, notification);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            JSONObject json = new JSONObject(message);
            UMessage msg = new UMessage(json);

            Map<String, String> o = msg.extra;

            Intent i = new Intent();
            if (o != null) {
                messageType = o.get("MT");
            }
            if ("1000".equals(messageType)) {
                i.setClass(context, ZYLoginActivity.class);
            }

            // NEW_TASK is needed because the activity is started from a service context, not from
            // an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            showNotification(context, msg, i);
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
