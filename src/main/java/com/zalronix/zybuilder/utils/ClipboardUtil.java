/*
 * Supports the planner contact flow. Text can be copied to the clipboard, a view can be drawn into
 * a bitmap and saved to the shared image collection, and WeChat can be launched through its
 * explicit launcher component. openApp is only an alias for openWeChat. The save and launch paths
 * report failure through a false return or a toast.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 复制微信号、保存规划师二维码截图并打开微信。
 */
public class ClipboardUtil {

    /**
     * Package of the app started by openWeChat; the component class is fixed to that package's
     * launcher screen.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 复制文字到剪贴板；text 为 null 时复制空串。
     */
    public static void copyText(Context context, String text) {
        // If the clipboard service is missing, the clipboard is left unchanged. The label "text"
        // is clip metadata and is not pasted.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /**
     * 打开微信首页；没有安装微信时提示。
     */
    public static void openWeChat(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.LauncherUI"));
            // NEW_TASK starts the other app in its own task instead of on top of this app's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请先安装微信");
        }
    }

    /**
     * 复制微信号之后打开微信，让用户去添加。
     */
    public static void openApp(Activity activity) {
        openWeChat(activity);
    }

    /**
     * 把整个 view 按当前大小画成图片。
     */
    public static Bitmap captureView(View view) {
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes. A
        // view that has not been laid out gives a blank 1 x 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到系统相册，返回是否成功。
     */
    public static boolean saveImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // A millisecond timestamp names each file, in the form planner_<millis>.jpg, so repeated
        // saves get distinct names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "planner_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the media row cannot be created, and the method then stops
        // before opening any stream.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return false;
            }
            // Returns the result of compress itself, so an encoder failure reaches the caller as
            // false. The stream is closed in finally in every case.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
