/*
 * Dims its whole area with a translucent black mask and, for each registered view, erases a
 * rounded rectangle where that view sits on screen, so the view shows through. showGuide and
 * hideGuide edit the list of registered views and request a redraw; showGuide skips a view already
 * in the list. Positions are read at draw time, so a view that has moved is followed on the next
 * redraw.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide overlay: dims the screen and leaves a clear rounded hole over each view being shown.
 */
public class GuideLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> highlightViews = new ArrayList<>();
    /**
     * rect and both location arrays are reused on every draw to avoid allocating inside onDraw.
     */
    private final RectF rect = new RectF();
    private final int[] location = new int[2];
    private final int[] selfLocation = new int[2];

    public GuideLayout(Context context) {
        this(context, null);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; this turns drawing on so the mask is painted.
        setWillNotDraw(false);
        // The hole is cut with CLEAR, which needs an offscreen layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Black at alpha B3 (179 of 255), which is about 70% opaque.
        maskPaint.setColor(Color.parseColor("#B3000000"));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void showGuide(View view) {
        if (!highlightViews.contains(view)) {
            highlightViews.add(view);
        }
        invalidate();
    }

    public void hideGuide(View view) {
        highlightViews.remove(view);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        getLocationOnScreen(selfLocation);
        // Corner radius of 6dp, converted to pixels with the screen density.
        float radius = getResources().getDisplayMetrics().density * 6;
        for (View view : highlightViews) {
            view.getLocationOnScreen(location);
            // Screen coordinates are made relative to this layout; for example, a view at
            // (100,400) with the layout at (0,80) gets a hole whose top-left corner is at
            // (100,320).
            float left = location[0] - selfLocation[0];
            float top = location[1] - selfLocation[1];
            rect.set(left, top, left + view.getWidth(), top + view.getHeight());
            canvas.drawRoundRect(rect, radius, radius, holePaint);
        }
        // Children are drawn after onDraw, so they appear on top of the mask and the holes.
        super.onDraw(canvas);
    }
}
