package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 直播室聊天布局: the area the live player hands its chat to (Player.setGSChatView).
 */
public class GSImplChatView extends FrameLayout {

    /**
     * Adds no behaviour of its own; it is a FrameLayout with a type of its own.
     */
    public GSImplChatView(Context context) {
        super(context);
    }

    public GSImplChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSImplChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
