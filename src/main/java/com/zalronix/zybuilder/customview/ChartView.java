/*
 * Draws a bar chart, one evenly spaced bar per x label, above a horizontal axis line. Each bar's
 * value comes from the map by label, and a missing label counts as 0. Bar heights scale against
 * the last entry of the styles list and are capped at that maximum. setChartData replaces all
 * three inputs and requests a redraw, so it must be called before anything appears.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 柱状图: one bar per x label, its height the label's value in the map against the y maximum,
 * which is the last entry of the styles list.
 */
public class ChartView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replaced by the map from setChartData. It must be non-null whenever there are labels,
     * because onDraw calls get on it.
     */
    private Map<String, Integer> values = new HashMap<>();
    private List<String> labels = new ArrayList<>();
    /**
     * While this is 0 or less, every bar has zero height, but the value numbers are still drawn.
     */
    private int maxValue;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.parseColor("#FF5349"));
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(dp2px(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * @param map    value of each x label
     * @param xLabels the x labels in order
     * @param styles the last entry is the y axis maximum
     */
    public void setChartData(Map<String, Integer> map, List<String> xLabels, List<Integer> styles) {
        this.values = map;
        this.labels = xLabels;
        // Example: styles [0, 20, 40, 60] gives a maximum of 60. A null or empty list gives 0.
        this.maxValue = styles == null || styles.isEmpty() ? 0 : styles.get(styles.size() - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labels == null || labels.isEmpty()) {
            return;
        }
        // One text line plus 6dp is reserved above the bars for value numbers and below the axis
        // for labels.
        float textHeight = textPaint.getTextSize() + dp2px(6);
        float chartBottom = getHeight() - getPaddingBottom() - textHeight;
        float chartTop = getPaddingTop() + textHeight;
        float left = getPaddingLeft();
        // Example: a 400px-wide view with no padding and 4 labels gives 100px slots and 50px bars,
        // centred at 50, 150, 250 and 350.
        float slotWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) labels.size();
        float barWidth = slotWidth / 2f;
        canvas.drawLine(left, chartBottom, getWidth() - getPaddingRight(), chartBottom, axisPaint);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            Integer value = values.get(label);
            int v = value == null ? 0 : value;
            float centerX = left + slotWidth * i + slotWidth / 2f;
            // Example: with 200px between chartTop and chartBottom and a maximum of 60, a value of
            // 30 gives a 100px bar, and a value of 90 is capped to 200px.
            float barHeight = maxValue > 0 ? (chartBottom - chartTop) * Math.min(v, maxValue) / maxValue : 0;
            canvas.drawRect(centerX - barWidth / 2f, chartBottom - barHeight, centerX + barWidth / 2f, chartBottom, barPaint);
            // The number shows the raw value, not the capped one, drawn 4dp above the top of the
            // bar.
            canvas.drawText(String.valueOf(v), centerX, chartBottom - barHeight - dp2px(4), textPaint);
            // A null label is drawn as an empty string. Its baseline sits 2dp above the bottom
            // padding.
            canvas.drawText(label == null ? "" : label, centerX, getHeight() - getPaddingBottom() - dp2px(2), textPaint);
        }
    }

    /**
     * Converts dp to pixels using this screen's display metrics.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
