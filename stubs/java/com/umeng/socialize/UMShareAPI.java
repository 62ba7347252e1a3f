// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI (not served). It acts as the
// sign-in service: doOauthVerify completes at once with an id of its own for the chosen platform
// ("uid"/"openid", stable on this install), so the app's third-party login goes on to its server.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String id = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + platform)
                .getBytes()).toString().replace("-", "").toUpperCase();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> data = new HashMap<>();
                data.put("uid", id);
                data.put("openid", id);
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    /**
     * Empty in this stub, while Umeng's version passes the platform's result on to the pending
     * auth or share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
