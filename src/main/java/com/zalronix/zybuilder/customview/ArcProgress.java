/*
 * Draws a progress ring with a 72-degree gap centred at the bottom. The full track is drawn grey
 * and the completed part red on top, with rounded ends. The drawing square is the largest centred
 * square that fits, inset by half the stroke. Progress is stored as given and clamped only when
 * drawn, and max must stay positive.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Open arc progress (288 degrees, gap at the bottom); the value is shown by the TextView its layout places in the middle.
 */
public class ArcProgress extends View {
    /**
     * 360 - 288 leaves the 72-degree gap.
     */
    private static final float ARC_ANGLE = 288f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float strokeWidth;
    private final int finishedColor = Color.parseColor("#FF5349");
    private final int unfinishedColor = Color.parseColor("#EEEEEE");
    /**
     * Not clamped when set. onDraw limits it to max, and a zero or negative value draws only the
     * grey track.
     */
    private int progress = 0;
    private int max = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 6dp converted to pixels for this screen.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // Round caps reach half a stroke past each end of the arc.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A progress above max is shown as max.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * A max of zero or less is ignored.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);
        float size = Math.min(width, height);
        // Example: a 300x200 view gives size 200, so the square spans x from 50 + s/2 to 250 -
        // s/2, where s is the stroke. The half-stroke inset keeps the stroke inside the view.
        rectF.set(strokeWidth / 2f + (width - size) / 2f, strokeWidth / 2f + (height - size) / 2f,
                (width + size) / 2f - strokeWidth / 2f, (height + size) / 2f - strokeWidth / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawArc measures angles clockwise from 3 o'clock. The arc starts at 270 - 144 = 126
        // degrees (lower left) and ends at 54 degrees (lower right), centring the gap at the
        // bottom.
        float startAngle = 270 - ARC_ANGLE / 2f;
        // Example: progress 50 of 100 sweeps 144 degrees. A progress of 150 is clamped to 100 and
        // sweeps the full 288.
        float finishedSweepAngle = Math.min(progress, max) / (float) max * ARC_ANGLE;
        arcPaint.setColor(unfinishedColor);
        // The track is drawn first so the completed arc covers it.
        canvas.drawArc(rectF, startAngle, ARC_ANGLE, false, arcPaint);
        if (finishedSweepAngle > 0) {
            arcPaint.setColor(finishedColor);
            canvas.drawArc(rectF, startAngle, finishedSweepAngle, false, arcPaint);
        }
    }
}
