package com.zalronix.zybuilder.callback.question;

/**
 * 页面切换的回调接口。
 */
public interface PageChangeCallback {

    /**
     * 当页面发生切换时调用该方法
     *
     * @param currentIndex 当前页面索引
     */
    void onPageChanged(int currentIndex);
}
