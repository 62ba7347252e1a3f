/*
 * Draws its own pill-shaped badge background: white 11sp centred text over a GradientDrawable
 * filled with the badge colour and ringed by a white stroke. The drawable is rebuilt every time
 * one of its inputs changes, because the corner radius is taken from the current height.
 */
package com.zalronix.zybuilder.flycotablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 用于需要圆角矩形框背景的TextView的情况,减少直接使用TextView时引入的shape资源文件: the red
 * message badge of a tab, round while it is as wide as high.
 */
public class MsgView extends AppCompatTextView {
    private int backgroundColor = Color.parseColor("#FF5349");
    private int strokeWidth;
    private int strokeColor = Color.WHITE;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        // The width is in dp.
        this.strokeWidth = (int) (strokeWidth * getResources().getDisplayMetrics().density);
        // Rebuilds the background so the new stroke shows without waiting for the next layout
        // pass.
        setBgSelector();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // At construction the height is still 0, so the first background has square corners; this
        // rebuild after layout supplies the real radius.
        setBgSelector();
    }

    private void setBgSelector() {
        GradientDrawable bg = new GradientDrawable();
        // 圆角 of half the height
        bg.setCornerRadius(getHeight() / 2f);
        bg.setColor(backgroundColor);
        bg.setStroke(strokeWidth, strokeColor);
        setBackground(bg);
    }
}
