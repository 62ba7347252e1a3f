/*
 * Thin subclass of the pull-to-refresh frame layout that adds no behaviour; its three constructors
 * pass straight to the parent, so it can be created from code or from XML with or without a style.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新、上拉加载的容器；头部和底部由使用者通过 setHeaderView / setFooterView 设置
 * （课程列表用 PtrClassicListHeader 和 PtrClassicListFooter）。
 */
public class PtrClassicRefreshLayout extends PtrFrameLayout {

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
