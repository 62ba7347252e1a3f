/*
 * A ViewFlipper that cycles through caller-supplied views every three seconds, sliding the old one
 * up and out while the next slides up from below. setViews rebuilds the children and wires each
 * one's click to the single listener set through setOnUPMarqueeViewItemClickListener, reporting
 * the index the view had in the list.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下滚动的跑马灯：每隔一段时间把下一条从下往上滚入。
 */
public class UPMarqueeView extends ViewFlipper {

    /** 每条停留的时间（毫秒） */
    private static final int INTERVAL = 3000;
    /** 滚动动画时长（毫秒） */
    private static final int ANIM_DURATION = 500;

    private OnMarqueeItemClickListener onItemClickListener;

    public interface OnMarqueeItemClickListener {
        void onItemClick(int position, View view);
    }

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Relative to its own height, the incoming view moves from one full height below (1f) to
        // its place, and the outgoing one from its place to one height above (-1f), both over 500
        // ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 替换全部条目并开始滚动；多于一条时才滚动。
     */
    public void setViews(final List<View> views) {
        if (views == null || views.size() == 0) {
            return;
        }
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            // A view still attached elsewhere is detached first, since addView throws for a child
            // that already has a parent.
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setViews still receives
                    // clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnUPMarqueeViewItemClickListener(OnMarqueeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
