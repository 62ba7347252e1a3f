/*
 * Holds app-wide state for the process. onCreate records the singleton and registers a lifecycle
 * callback that drops destroyed activities from both tracked lists. It also starts TrackStore and
 * the connectivity receiver, and starts the analytics and push SDKs only if the user has already
 * agreed. Activities join a list through addActivity or addChangeActivity, and each list is closed
 * as a group by finishAllActivity or finishChangeActivity.
 */
package com.zalronix.zybuilder.golbal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zalronix.zybuilder.config.AppInfoPrefs;
import com.zalronix.zybuilder.service.NetBroadcastReceiver;
import com.zalronix.zybuilder.service.PushIntentService;
import com.zalronix.zybuilder.tracking.TrackStore;

import java.util.ArrayList;
import java.util.List;

import channel.ChannelUtils;

/**
 * Tinker delegate of ZYApplication: holds the open activities and starts the SDKs once the user
 * has agreed to the service agreement and privacy policy.
 */
public class ZYApplicationLike extends DefaultApplicationLike {

    private static final String TAG = "ZYApplicationLike";

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static ZYApplicationLike instance;

    /**
     * 打开的页面，退出登录时一起关闭
     */
    private List<Activity> activityList = new ArrayList<>();
    /**
     * 修改手机号/密码流程中的页面，修改成功后一起关闭
     */
    private List<Activity> changeActivityList = new ArrayList<>();

    public ZYApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static ZYApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing destroyed activities keeps both lists from holding them, so the finish
                // methods never act on them later. An activity that was never added is simply not
                // found.
                activityList.remove(activity);
                changeActivityList.remove(activity);
            }
        });
        TrackStore.init(getApplication());
        // 网络变化交给缓存页（NetBroadcastReceiver -> ZYDownloadsFragment.listener）
        getApplication().registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Before agreement the SDKs stay off; the splash calls initSDK once the user agrees.
        if (AppInfoPrefs.isAgreeApp(getApplication(), false)) {
            initSDK();
        }
    }

    /**
     * 初始化友盟统计和推送
     */
    public void initSDK() {
        // When the channel lookup returns null or empty, "Yyb" is used as the channel instead.
        String channel = ChannelUtils.getChannel(getApplication());
        UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY", TextUtils.isEmpty(channel) ? "Yyb" : channel, 1, "YOUR_UMENG_PUSH_SECRET");
        PushAgent pushAgent = PushAgent.getInstance(getApplication());
        // Push messages are routed to PushIntentService.
        pushAgent.setPushIntentServiceClass(PushIntentService.class);
        // Registration reports back through this callback, and the outcome is only logged; nothing
        // here keeps the device token.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push register: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "push register failed: " + s + " " + s1);
            }
        });
    }

    /**
     * There is no duplicate check: adding the same activity twice keeps two entries, and the
     * remove in onActivityDestroyed drops only one of them.
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void addChangeActivity(Activity activity) {
        changeActivityList.add(activity);
    }

    /**
     * 关闭所有页面（退出登录）
     */
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied immediately rather than waiting for each activity's
        // onActivityDestroyed.
        activityList.clear();
    }

    /**
     * 关闭修改手机号/密码流程中的页面
     */
    public void finishChangeActivity() {
        for (Activity activity : changeActivityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied immediately, as in finishAllActivity, so a later call finds nothing to close.
        changeActivityList.clear();
    }
}
