// Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (not served): no push channel
// is opened. register answers with a device token of its own, aliases are accepted and logged.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart");
    }

    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> clazz) {
        pushIntentServiceClass = clazz;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String deviceToken = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }
        });
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        Log.d(TAG, "addAlias " + aliasType + "=" + alias);
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }
}
