// Stand-in for the card view library com.hf.mycustomcardview (not served): a FrameLayout that
// holds the card's content; the app only shows, hides and measures it.
package com.hf.mycustomcardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyCustomCardView extends FrameLayout {

    public MyCustomCardView(Context context) {
        super(context);
    }

    public MyCustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
