/*
 * Watches layout passes of the content view to detect the soft keyboard. The keyboard counts as
 * shown when the visible window frame ends more than KEYBOARD_RATIO of the root height above the
 * bottom. The anonymous listener keeps its own state, so callbacks fire only when that state
 * changes. The hide callback reports the height recorded when the keyboard appeared.
 */
package com.zalronix.zybuilder.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过内容区的可见高度变化判断软键盘的弹出和收起。
 */
public class KeyboardHeightObserver {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    /** 可见区域比根布局少这么多（屏幕高度的比例）以上才算键盘弹出 */
    private static final float KEYBOARD_RATIO = 0.15f;

    public static void attach(Activity activity, final KeyboardListener listener) {
        final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                // On a 2000 px root the gap must be larger than 300 px. A 900 px gap counts as
                // shown; a 120 px gap, such as a navigation bar, does not.
                boolean nowShown = keyboardHeight > screenHeight * KEYBOARD_RATIO;
                if (nowShown && !shown) {
                    shown = true;
                    lastHeight = keyboardHeight;
                    listener.onKeyboardShown(keyboardHeight);
                } else if (!nowShown && shown) {
                    shown = false;
                    listener.onKeyboardHidden(lastHeight);
                }
            }
        });
    }
}
