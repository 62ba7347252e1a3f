/*
 * Makes emotion codes show as emoji without changing the text. buildSpannable searches the text
 * for every code in EMOTIONS and covers each occurrence with an EmotionSpan, which measures and
 * draws its emoji at the TextView's text size. The characters underneath remain the codes, so
 * copying the text gives back the codes.
 */
package com.zalronix.zybuilder.customview.EmotionKeyBoard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.util.Map;

/**
 * Draws the emotion codes of a text as their emoji, at the text size of the TextView.
 */
public class EmotionSpanHelper {

    /**
     * The TextView is read only for its text size. Null or empty text returns an empty or
     * unchanged spannable with no spans.
     */
    public static SpannableString buildSpannable(Context context, TextView textView, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text)) {
            return spannable;
        }
        float textSize = textView.getTextSize();
        for (Map.Entry<String, String> entry : EmotionCodeParser.EMOTIONS.entrySet()) {
            String code = entry.getKey();
            int start = text.indexOf(code);
            // Each search resumes after the end of the last match, so "[微笑][微笑]" gets two spans,
            // at 0–4 and 4–8.
            while (start >= 0) {
                spannable.setSpan(new EmotionSpan(entry.getValue(), textSize), start, start + code.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(code, start + code.length());
            }
        }
        return spannable;
    }

    /**
     * Shows the emoji in place of the code it covers.
     */
    static class EmotionSpan extends ReplacementSpan {
        private final String emoji;
        private final float textSize;

        EmotionSpan(String emoji, float textSize) {
            this.emoji = emoji;
            this.textSize = textSize;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Works on a copy so the TextView's own paint keeps its size.
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            // When the layout passes metrics, copying the emoji paint's metrics sizes the line to
            // fit the emoji.
            if (fm != null) {
                Paint.FontMetricsInt metrics = p.getFontMetricsInt();
                fm.ascent = metrics.ascent;
                fm.descent = metrics.descent;
                fm.top = metrics.top;
                fm.bottom = metrics.bottom;
            }
            // The width is rounded up, so a measured 31.2px reserves 32px.
            return (int) Math.ceil(p.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            // y is the text baseline, so the emoji lines up with the characters around it.
            canvas.drawText(emoji, x, y, p);
        }
    }
}
