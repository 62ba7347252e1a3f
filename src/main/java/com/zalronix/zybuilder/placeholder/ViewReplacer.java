/*
 * Swaps views in and out of the slot the original view holds in its parent. The parent, the slot
 * index and the original layout params are captured on the first showView, so that call must
 * happen while the original is still attached. Later showView and restore calls reuse these
 * values, putting each new view in the same slot with the same params.
 */
package com.zalronix.zybuilder.placeholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * 在父布局中替换控件
 */
public class ViewReplacer implements PlaceholderView{

    private View view;
    private ViewGroup parent;
    private View currentView;
    private ViewGroup.LayoutParams layoutParams;
    private int index;

    public ViewReplacer(View view) {
        this.view = view;
    }

    private void captureParent() {
        layoutParams = view.getLayoutParams();
        // Without a parent, the window's content frame is used. If the view is not one of that
        // frame's children, index stays at 0.
        if(view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        }else{
            //without a parent, use android.R.id.content as the parent
            parent = (ViewGroup)view.getRootView().findViewById(android.R.id.content);
        }

        for(int i =0, count = parent.getChildCount(); i <count; i++) {
            if(view == parent.getChildAt(i)) {
                index = i;
                break;
            }
        }

        currentView = view;
    }

    @Override
    public void showLayout(@LayoutRes int layoutResId) {

        showView(inflateLayout(layoutResId));
    }

    @Override
    public View inflateLayout(@LayoutRes int layoutResId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutResId, null);
    }

    @Override
    public void restore() {
        showView(view);
    }



    @Override
    public void showView(View view) {
        if(parent == null) {
            captureParent();
        }

        currentView = view;

        //if control view covered by other view.
        if(parent.getChildAt(index) != view) {
            // A view still attached elsewhere must be detached first, because addView throws for a
            // child that already has a parent.
            ViewGroup p = (ViewGroup) view.getParent();
            if(p != null) {
                p.removeView(view);
            }

            parent.removeViewAt(index);
            parent.addView(view, index, layoutParams);
        }
    }

    @Override
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
}
