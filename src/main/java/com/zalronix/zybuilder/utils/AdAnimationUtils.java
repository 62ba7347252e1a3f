/*
 * Animates a floating ad between two states over DURATION milliseconds. Type 1 slides the ad from
 * its current offset back to zero and fades it to full opacity. Any other type slides it right by
 * half its width and fades it to 0.5. Each animation starts from the view's current translation
 * and alpha.
 */
package com.zalronix.zybuilder.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * 首页浮动广告的动画：
 * type 1 把半隐藏的广告移回屏幕并显示关闭按钮；
 * type 2 隐藏关闭按钮，广告向右移出一半并变半透明。
 */
public class AdAnimationUtils {

    private static final long DURATION = 300;

    public static void animate(ImageView adView, ImageView closeView, int type) {
        // Uses the measured width, so the view must already be laid out. For example, a 200 px ad
        // is pushed 100 px to the right.
        float halfWidth = adView.getWidth() / 2f;
        AnimatorSet set = new AnimatorSet();
        if (type == 1) {
            closeView.setVisibility(View.VISIBLE);
            set.playTogether(
                    ObjectAnimator.ofFloat(adView, "translationX", adView.getTranslationX(), 0f),
                    ObjectAnimator.ofFloat(adView, "alpha", adView.getAlpha(), 1f));
        } else {
            closeView.setVisibility(View.GONE);
            set.playTogether(
                    ObjectAnimator.ofFloat(adView, "translationX", adView.getTranslationX(), halfWidth),
                    ObjectAnimator.ofFloat(adView, "alpha", adView.getAlpha(), 0.5f));
        }
        set.setDuration(DURATION);
        set.start();
    }
}
