/*
 * Shows short messages in two ways: a static showToast that keeps one shared global Toast and
 * cancels the previous one so only the newest message is visible, and instances from create that
 * wrap a Toast with the custom_toast layout centred on screen. An instance is configured
 * completely in its constructor; setGravity can then move it and show displays it. showToast only
 * displays when called on the main thread.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

public class ToastUtils {

    /**
     * Holds the most recent global toast so the next showToast call can cancel it.
     */
    private static Toast globalToast;

    private Toast toast;

    private ToastUtils(Context context, CharSequence message, int duration) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView tipContent = toastView.findViewById(R.id.custom_toast_tv);
        tipContent.setText(message);
        // The field is always null in a freshly built instance, so each instance gets its own
        // Toast.
        if (toast == null) {
            toast = new Toast(context);
        }
        // 将duration 转换成系统使用的duration(默认值仅为2秒或者3.5秒)
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
    }

    /**
     * <h1>创建新的Toast</h1>
     *
     * @param context  context
     * @param message  message
     * @param duration duration
     * @return ToastUtils
     */
    public static ToastUtils create(Context context, CharSequence message, int duration) {
        return new ToastUtils(context, message, duration);
    }

    /**
     * <h1>取消上次的toast</h1>
     * 直接显示最新的toast 取消上次的toast 避免listvie等优先显示最新的toast
     *
     * @param string toast内容
     */
    public static void showToast(String string) {
        // 取消上次toast
        if (globalToast != null) {
            // The previous toast is cancelled before the thread check, so a call from a background
            // thread still removes the shown toast but displays nothing.
            globalToast.cancel();
        }
        // 防止子线程调用,报Can't toast on a thread that has not called Looper.prepare()的异常
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        globalToast = new Toast(ZYApplicationLike.getInstance().getApplication());
        // 将duration转换成系统使用的duration(默认值仅为2秒或者3.5秒)
        globalToast.setDuration(Toast.LENGTH_SHORT);
        // 生成新的toast
        globalToast = Toast.makeText(ZYApplicationLike.getInstance().getApplication(), string, Toast.LENGTH_SHORT);
        try {
            // Any exception from show is swallowed, so a failed display never reaches the caller.
            globalToast.show();
        } catch (Exception e) {
        }

    }

    /**
     * <h1>设置toast的位置</h1>
     *
     * @param gravity  gravity
     * @param xOffset  xOffset
     * @param yOffset  yOffset
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
    }

    /**
     * <h1>show</h1>
     */
    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
