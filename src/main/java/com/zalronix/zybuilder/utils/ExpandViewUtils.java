/*
 * Toggles chapter lists by visibility and keeps each arrow's rotation in step: 90 degrees when the
 * list shows and 0 when it is hidden. collapseAll hides every list and resets only the arrows that
 * have a matching index.
 */
package com.zalronix.zybuilder.utils;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * 首页科目章节列表的展开和收起：列表显示时箭头转到朝下，隐藏时转回。
 */
public class ExpandViewUtils {

    private static final float ROTATION_OPEN = 90f;
    private static final float ROTATION_CLOSE = 0f;

    public static void toggleExpand(View listView, ImageView arrow) {
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
            arrow.setRotation(ROTATION_CLOSE);
        } else {
            listView.setVisibility(View.VISIBLE);
            arrow.setRotation(ROTATION_OPEN);
        }
    }

    /**
     * listViews 和 arrows 按下标一一对应。
     */
    public static void collapseAll(List<? extends View> listViews, List<ImageView> arrows) {
        if (listViews == null) {
            return;
        }
        for (int i = 0; i < listViews.size(); i++) {
            listViews.get(i).setVisibility(View.GONE);
            // A null or shorter arrows list is accepted. Lists past its end are still hidden, but
            // no arrow is changed for them.
            if (arrows != null && i < arrows.size()) {
                arrows.get(i).setRotation(ROTATION_CLOSE);
            }
        }
    }
}
