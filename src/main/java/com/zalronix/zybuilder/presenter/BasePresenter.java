/*
 * Holds a BaseView that detach sets to null, so any code using it after detach must check for
 * null.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 功能描述:基础控制类
 */
public class BasePresenter {
    protected BaseView view;

    public void detach() {
        this.view = null;
    }
}
