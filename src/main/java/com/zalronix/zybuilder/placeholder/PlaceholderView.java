/*
 * Contract for swapping a target view with placeholder layouts and back. Implementations inflate
 * layouts with the target's context, show a given view in the target's place, restore the target,
 * and report both the view now shown and the original.
 */
package com.zalronix.zybuilder.placeholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

public interface PlaceholderView {

    /**
     * 占位图
     */
    void showLayout(@LayoutRes int layoutResId);

    /**
     * 加载占位图
     */
    View inflateLayout(@LayoutRes int layoutResId);

    /**
     * 恢复
     */
    void restore();

    /**
     * 显示
     */
    void showView(View view);

    /**
     * 获取当前页面
     */
    View getCurrentView();

    /**
     *上下文
     */
    Context getContext();

    /**
     * 获取原始页面
     */
    View getView();
}
