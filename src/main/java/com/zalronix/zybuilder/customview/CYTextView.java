package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line title that scrolls (marquee) when it is longer than the view.
 */
public class CYTextView extends AppCompatTextView {

    public CYTextView(Context context) {
        this(context, null);
    }

    public CYTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The marquee needs single-line text; otherwise the text would wrap instead of scroll.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Always focused, so the marquee runs inside a list row too.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
